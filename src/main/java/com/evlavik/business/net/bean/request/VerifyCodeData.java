package com.evlavik.business.net.bean.request;

/**
 * Body asking for an SMS login code.
 */
public class VerifyCodeData {

    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
