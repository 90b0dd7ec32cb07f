/*
 * Holds a service name and phone number as plain strings with getter and setter pairs and no
 * validation; unset values stay null.
 */
package com.evlavik.business.net.bean;

/**
 * Contact of the platform's delivery service.
 */
public class DeliverySysInfoBean {

    private String sysName;
    private String sysPhone;

    public String getSysName() {
        return sysName;
    }

    public void setSysName(String sysName) {
        this.sysName = sysName;
    }

    public String getSysPhone() {
        return sysPhone;
    }

    public void setSysPhone(String sysPhone) {
        this.sysPhone = sysPhone;
    }
}
