package com.evlavik.business.net.bean;

/**
 * Result of creating a shop: the new shop's id.
 */
public class CreateShopBean {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
