package com.evlavik.business.bean;

/**
 * Payload of an order push message (JSON content of the MobPush custom message).
 */
public class PushBean {

    private String orderId;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
