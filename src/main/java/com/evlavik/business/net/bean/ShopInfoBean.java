/*
 * Holds the shop details shown in the shop center: name, address, contact, description, an expiry
 * time, a cover and a list of pictures. Every field is a plain getter and setter pair, with no
 * checks or conversions.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * Shop details shown in the shop center.
 */
public class ShopInfoBean {

    private String shopName;
    private String shopAddress;
    private String contactName;
    private String contactPhone;
    private String description;
    /**
     * The expiry time is kept as text, not as a Date, so its format is whatever was received and
     * nothing here parses or compares it.
     */
    private String expiresTime;
    /**
     * A single cover image, separate from the picture list below; the class does not check whether
     * the cover also appears in that list.
     */
    private String shopCover;
    private List<String> shopPictureArr;

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getShopAddress() {
        return shopAddress;
    }

    public void setShopAddress(String shopAddress) {
        this.shopAddress = shopAddress;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName) {
        this.contactName = contactName;
    }

    public String getContactPhone() {
        return contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone = contactPhone;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getExpiresTime() {
        return expiresTime;
    }

    public void setExpiresTime(String expiresTime) {
        this.expiresTime = expiresTime;
    }

    public String getShopCover() {
        return shopCover;
    }

    public void setShopCover(String shopCover) {
        this.shopCover = shopCover;
    }

    public List<String> getShopPictureArr() {
        return shopPictureArr;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setShopPictureArr(List<String> shopPictureArr) {
        this.shopPictureArr = shopPictureArr;
    }
}
