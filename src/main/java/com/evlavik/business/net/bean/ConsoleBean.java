/*
 * Holds a shop's state, cover, name and score for display, with plain accessors and no logic.
 */
package com.evlavik.business.net.bean;

public class ConsoleBean {

    private int businessState;
    private String shopCover;
    private String shopName;
    /**
     * businessState and shopScore are both int, so they read 0 when unset and a score cannot hold
     * a fractional part.
     */
    private int shopScore;

    public int getBusinessState() {
        return businessState;
    }

    public void setBusinessState(int businessState) {
        this.businessState = businessState;
    }

    public String getShopCover() {
        return shopCover;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public int getShopScore() {
        return shopScore;
    }

    public void setShopScore(int shopScore) {
        this.shopScore = shopScore;
    }
}
