/*
 * Holds the order and shop ids plus a free-text description for an order action request; each
 * setter only stores its string.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body refusing (with a reason), accepting or starting an order.
 */
public class RefuseOrderData {

    /**
     * The reason text; stays null when a caller does not set it.
     */
    private String description;
    private String orderId;
    private String shopId;

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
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
