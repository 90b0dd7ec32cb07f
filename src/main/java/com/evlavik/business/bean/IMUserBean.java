/*
 * Holds an IM user's id, nickname and avatar as plain mutable fields with getter and setter pairs;
 * no field is checked or defaulted, so each stays null until set.
 */
package com.evlavik.business.bean;

/**
 * IM user info.
 */
public class IMUserBean {

    private String userId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }
}
