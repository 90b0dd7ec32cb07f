package com.evlavik.business.net.bean.request;

/**
 * Body holding only a shop id.
 */
public class ShopIdData {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
