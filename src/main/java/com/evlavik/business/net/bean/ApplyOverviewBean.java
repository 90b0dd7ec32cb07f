/*
 * Both totals are kept as strings, so any sum or count arithmetic needs parsing by the caller;
 * nothing here converts them.
 */
package com.evlavik.business.net.bean;

/**
 * Totals of the withdrawal applications matching a filter.
 */
public class ApplyOverviewBean {

    private String totalAmount;
    private String num;

    public String getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
