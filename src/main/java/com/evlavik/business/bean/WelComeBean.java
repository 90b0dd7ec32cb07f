/*
 * Stores a welcome picture's image URL, link URL and display time as mutable getter and setter
 * pairs; showSeconds is a plain int, so it reads 0 when never set.
 */
package com.evlavik.business.bean;

/**
 * Welcome picture.
 */
public class WelComeBean {

    private String pictureUrl;
    private String linkUrl;
    private int showSeconds;

    public String getPictureUrl() {
        return pictureUrl;
    }

    public void setPictureUrl(String pictureUrl) {
        this.pictureUrl = pictureUrl;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public int getShowSeconds() {
        return showSeconds;
    }

    public void setShowSeconds(int showSeconds) {
        this.showSeconds = showSeconds;
    }
}
