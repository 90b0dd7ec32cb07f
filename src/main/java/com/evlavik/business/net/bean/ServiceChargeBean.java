/*
 * Wraps one service charge value as text, with no parsing or checks.
 */
package com.evlavik.business.net.bean;

public class ServiceChargeBean {

    private String serviceCharge;

    public String getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(String serviceCharge) {
        this.serviceCharge = serviceCharge;
    }
}
