package com.evlavik.business.bean;

/**
 * RongCloud IM token for the logged-in user.
 */
public class RCloudTokenBean {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
