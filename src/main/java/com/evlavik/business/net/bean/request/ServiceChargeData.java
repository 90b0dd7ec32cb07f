/*
 * Pairs a shop id with a withdrawal amount through plain accessors.
 */
package com.evlavik.business.net.bean.request;

/**
 * 提现申请获取手续费
 */
public class ServiceChargeData {

    private String shopId;
    /**
     * The amount is kept as text and never parsed here, so "100.50" stays exactly "100.50" with no
     * rounding.
     */
    private String withdrawalAmount;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWithdrawalAmount() {
        return withdrawalAmount;
    }

    public void setWithdrawalAmount(String withdrawalAmount) {
        this.withdrawalAmount = withdrawalAmount;
    }
}
