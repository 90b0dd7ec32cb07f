/*
 * Carries a single int shop type through a getter and setter; it reads 0 until set.
 */
package com.evlavik.business.net.bean.request;

public class CreateShopData {

    private int shopType;
  
    public int getShopType() {
        return shopType;
    }

    public void setShopType(int shopType) {
        this.shopType = shopType;
    }
}
