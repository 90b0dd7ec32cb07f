/*
 * Holds the latest-version fields as mutable getter and setter pairs with no logic. Nothing here
 * compares versionCode with the installed app, so hasNewVersion is read as given rather than
 * derived.
 */
package com.evlavik.business.bean;

/**
 * Latest app version.
 */
public class VersionBean {

    private int versionCode;
    private String versionName;
    private String downloadUrl;
    /**
     * Booleans default to false, so both forceUpdate and hasNewVersion read false unless a value
     * is assigned.
     */
    private boolean forceUpdate;
    private String updateContent;
    private boolean hasNewVersion;

    public int getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(int versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public boolean isForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * The "isHas" name follows the JavaBeans is-prefix for a boolean field named hasNewVersion.
     */
    public boolean isHasNewVersion() {
        return hasNewVersion;
    }

    public void setHasNewVersion(boolean hasNewVersion) {
        this.hasNewVersion = hasNewVersion;
    }
}
