/*
 * Holds two money figures as text, a shop price and a total wallet price, with plain accessors;
 * neither is parsed or related to the other.
 */
package com.evlavik.business.net.bean;

public class IncomeOverviewBean {

    private String shopPrice;
    private String totalWalletPrice;

    public String getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(String shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getTotalWalletPrice() {
        return totalWalletPrice;
    }

    public void setTotalWalletPrice(String totalWalletPrice) {
        this.totalWalletPrice = totalWalletPrice;
    }
}
