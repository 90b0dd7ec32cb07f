/*
 * Plain holder of three strings sent as a request body; each getter returns what its setter last
 * stored, and a field never set stays null.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body finishing an order with the customer's order code.
 */
public class OverOrderData {

    /**
     * The code the customer presents; orderId and shopId name which order of which shop it
     * finishes.
     */
    private String orderCode;
    private String orderId;
    private String shopId;

    public String getOrderCode() {
        return orderCode;
    }

    public void setOrderCode(String orderCode) {
        this.orderCode = orderCode;
    }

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
