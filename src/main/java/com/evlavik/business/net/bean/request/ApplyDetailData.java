/*
 * Pairs a shop id with a withdrawal id; both strings pass through plain accessors unchecked and
 * stay null until set.
 */
package com.evlavik.business.net.bean.request;

public class ApplyDetailData {
    private String shopId;
    private String withdrawalId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getWithdrawalId() {
        return withdrawalId;
    }

    public void setWithdrawalId(String withdrawalId) {
        this.withdrawalId = withdrawalId;
    }

}
