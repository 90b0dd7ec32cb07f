package com.evlavik.business.net.bean;

/**
 * One of today's counters on the home and mine headers.
 */
public class TodayInfoBean {

    private String name;
    private int counts;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getCounts() {
        return counts;
    }

    public void setCounts(int counts) {
        this.counts = counts;
    }
}
