/*
 * Names the goods item to delete and the shop it belongs to, as two String ids.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body deleting a goods item.
 */
public class DeleteGoodsData {

    private String goodsId;
    private String shopId;

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }
}
