/*
 * Holds a shop id and a goods id naming one goods item to fetch; both stay null until set.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body asking for one goods item.
 */
public class ServiceDetailData {

    private String shopId;
    private String goodsId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }
}
