/*
 * Holds a pet trade id and the id of the shop it belongs to, with plain accessors; a field never
 * set stays null.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body naming one pet trade.
 */
public class PetTradeInfoData {

    private String petTradeId;
    private String shopId;

    public String getPetTradeId() {
        return petTradeId;
    }

    public void setPetTradeId(String petTradeId) {
        this.petTradeId = petTradeId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
