/*
 * Holds a phone number, the code sent to it, and an int login type.
 */
package com.evlavik.business.net.bean.request;

/**
 * Login body; type is always 0 (SMS code).
 */
public class LoginData {

    private String phone;
    private String code;
    /**
     * An int defaults to 0, so a new instance already has the SMS code type without calling
     * setType.
     */
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
