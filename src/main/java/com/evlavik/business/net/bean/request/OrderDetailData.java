/*
 * Names one order and its shop by two String ids.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body asking for one order.
 */
public class OrderDetailData {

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
