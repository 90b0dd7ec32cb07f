package com.evlavik.business.net.bean.request;

/**
 * Body naming one order; shopId may be left null.
 */
public class OrderIdData {

    private String orderId;
    private String shopId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
