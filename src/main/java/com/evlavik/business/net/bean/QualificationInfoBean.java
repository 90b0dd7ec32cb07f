/*
 * Holds four document references as text (a business license, a licence, and the front and back of
 * an ID), each with a plain getter and setter.
 */
package com.evlavik.business.net.bean;

public class QualificationInfoBean {

    /**
     * The names end in Url, but nothing here checks the format, so any String, even empty or null,
     * is accepted.
     */
    private String businessLicenseUrl;
    private String licenceUrl;
    private String idPositiveUrl;
    private String idBackUrl;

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
