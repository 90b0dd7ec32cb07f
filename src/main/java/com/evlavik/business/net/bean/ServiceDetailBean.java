package com.evlavik.business.net.bean;

import com.evlavik.business.net.bean.request.AddGoodsData;

/**
 * A goods item as stored: the AddGoodsData fields plus the type's name.
 */
public class ServiceDetailBean extends AddGoodsData {

    private String goodsTypeName;

    public String getGoodsTypeName() {
        return goodsTypeName;
    }

    public void setGoodsTypeName(String goodsTypeName) {
        this.goodsTypeName = goodsTypeName;
    }
}
