/*
 * Holds the shop id and its new business state for a switch request.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body switching a shop open (1) or resting (0).
 */
public class UpdateBusinessStateData {

    private String shopId;
    /**
     * A new instance holds 0, the resting value, until it is set to 1.
     */
    private int businessState;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getBusinessState() {
        return businessState;
    }

    public void setBusinessState(int businessState) {
        this.businessState = businessState;
    }
}
