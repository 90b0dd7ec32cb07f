/*
 * Holds three ints describing the app for a latest-version request; each stays 0 unless set.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body asking for the latest app version.
 */
public class VersionData {

    private int appType;
    private int appKind;
    /**
     * Version code of the app that asks, stored as given.
     */
    private int appVersionCode;

    public int getAppType() {
        return appType;
    }

    public void setAppType(int appType) {
        this.appType = appType;
    }

    public int getAppKind() {
        return appKind;
    }

    public void setAppKind(int appKind) {
        this.appKind = appKind;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int appVersionCode) {
        this.appVersionCode = appVersionCode;
    }
}
