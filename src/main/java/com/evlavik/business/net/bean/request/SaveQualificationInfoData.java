/*
 * Holds a shop id and four strings, businessLicenseUrl, licenceUrl, idPositiveUrl and idBackUrl,
 * each read and written through a plain getter and setter.
 */
package com.evlavik.business.net.bean.request;

public class SaveQualificationInfoData {
    private String shopId;
    /**
     * The setters accept any text or null. Nothing checks that a value is a well-formed URL, so
     * any such check has to happen before the set.
     */
    private String businessLicenseUrl;
    private String licenceUrl;
    private String idPositiveUrl;
    private String idBackUrl;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getBusinessLicenseUrl() {
        return businessLicenseUrl;
    }

    public void setBusinessLicenseUrl(String businessLicenseUrl) {
        this.businessLicenseUrl = businessLicenseUrl;
    }

    public String getLicenceUrl() {
        return licenceUrl;
    }

    public void setLicenceUrl(String licenceUrl) {
        this.licenceUrl = licenceUrl;
    }

    public String getIdPositiveUrl() {
        return idPositiveUrl;
    }

    public void setIdPositiveUrl(String idPositiveUrl) {
        this.idPositiveUrl = idPositiveUrl;
    }

    public String getIdBackUrl() {
        return idBackUrl;
    }

    public void setIdBackUrl(String idBackUrl) {
        this.idBackUrl = idBackUrl;
    }

}
