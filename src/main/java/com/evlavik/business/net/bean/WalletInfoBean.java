/*
 * Holds a shop id with its withdrawable and unavailable amounts as text behind plain accessors; no
 * total or balance is computed from the two amounts, and both are null until set.
 */
package com.evlavik.business.net.bean;

public class WalletInfoBean {

    private String shopId;
    private String withdrawableAmount;
    private String unavailableAmount;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWithdrawableAmount() {
        return withdrawableAmount;
    }

    public void setWithdrawableAmount(String withdrawableAmount) {
        this.withdrawableAmount = withdrawableAmount;
    }

    public String getUnavailableAmount() {
        return unavailableAmount;
    }

    public void setUnavailableAmount(String unavailableAmount) {
        this.unavailableAmount = unavailableAmount;
    }
}
