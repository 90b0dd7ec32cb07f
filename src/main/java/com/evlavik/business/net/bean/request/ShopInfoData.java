/*
 * Holds a shop's id, cover, description and picture list for a save request, with plain accessors.
 */
package com.evlavik.business.net.bean.request;

import java.util.List;

/**
 * Body saving the shop cover, description and pictures.
 */
public class ShopInfoData {

    private String shopId;
    private String shopCover;
    private String description;
    /**
     * The setter keeps the caller's list itself, not a copy, so later changes to that list show up
     * in this body; null when unset.
     */
    private List<String> shopPictureArr;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopCover() {
        return shopCover;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public List<String> getShopPictureArr() {
        return shopPictureArr;
    }

    public void setShopPictureArr(List<String> shopPictureArr) {
        this.shopPictureArr = shopPictureArr;
    }
}
