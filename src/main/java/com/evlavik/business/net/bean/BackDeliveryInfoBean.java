/*
 * Holds a name and phone as string getter and setter pairs with no checks, so either may be null
 * when unset.
 */
package com.evlavik.business.net.bean;

/**
 * Person delivering an order's return.
 */
public class BackDeliveryInfoBean {

    private String deliveryPersonName;
    /**
     * Kept as a string, so the number's formatting survives as given.
     */
    private String deliveryPersonPhone;

    public String getDeliveryPersonName() {
        return deliveryPersonName;
    }

    public void setDeliveryPersonName(String deliveryPersonName) {
        this.deliveryPersonName = deliveryPersonName;
    }

    public String getDeliveryPersonPhone() {
        return deliveryPersonPhone;
    }

    public void setDeliveryPersonPhone(String deliveryPersonPhone) {
        this.deliveryPersonPhone = deliveryPersonPhone;
    }
}
