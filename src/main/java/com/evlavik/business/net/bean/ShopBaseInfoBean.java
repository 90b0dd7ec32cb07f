/*
 * Holds a shop's base details as eight String fields: id, name, the province, city and area names,
 * street address, and contact name and phone. Every field is a plain getter and setter pair with
 * no checks, so whatever is read in is written out again unchanged.
 */
package com.evlavik.business.net.bean;

/**
 * Shop base info (creation step 1); read from and sent back to the server as is.
 */
public class ShopBaseInfoBean {

    /**
     * Null until set; the class itself does nothing to fill it.
     */
    private String shopId;
    private String shopName;
    /**
     * The place is kept as three separate names, province, city and area, with shopAddress holding
     * the rest of the address.
     */
    private String provinceName;
    private String cityName;
    private String areaName;
    private String shopAddress;
    private String contactName;
    /**
     * Held as a String, so formatting and any leading zeros are kept exactly as entered.
     */
    private String contactPhone;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getShopName() {
        return shopName;
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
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
}
