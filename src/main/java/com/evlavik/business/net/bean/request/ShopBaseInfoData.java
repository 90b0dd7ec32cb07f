package com.evlavik.business.net.bean.request;

/**
 * Body asking for a shop's base info.
 */
public class ShopBaseInfoData {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
