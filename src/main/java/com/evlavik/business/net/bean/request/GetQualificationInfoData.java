package com.evlavik.business.net.bean.request;

/**
 * Body asking for a shop's qualification or certification info.
 */
public class GetQualificationInfoData {

    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
