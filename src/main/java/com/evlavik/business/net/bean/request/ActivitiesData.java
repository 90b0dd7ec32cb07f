/*
 * Carries the filter for a paged activity list: shop, page index and size, a title, an activity
 * type code, an optional state and a time range. Because of Java defaults, a new instance already
 * means "all types" and "all states", and only the fields that are set narrow the list.
 */
package com.evlavik.business.net.bean.request;

import java.util.Date;

/**
 * Activity list filter; activityTypeCode 0 = all, a null activityState = all.
 */
public class ActivitiesData {

    private String shopId;
    /**
     * Both paging ints default to 0 and are sent as 0 unless set.
     */
    private int pageIndex;
    private int pageSize;
    private String title;
    /**
     * As an int it defaults to 0, so leaving it unset already selects every type.
     */
    private int activityTypeCode;
    /**
     * A boxed Integer, unlike the type code, so null can stand for "any state" while 0 stays a
     * real state value.
     */
    private Integer activityState;
    /**
     * Null on both ends until set; the class does not check that startTime comes before endTime.
     */
    private Date startTime;
    private Date endTime;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(int activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public Integer getActivityState() {
        return activityState;
    }

    public void setActivityState(Integer activityState) {
        this.activityState = activityState;
    }

    public Date getStartTime() {
        return startTime;
    }

    public void setStartTime(Date startTime) {
        this.startTime = startTime;
    }

    public Date getEndTime() {
        return endTime;
    }

    public void setEndTime(Date endTime) {
        this.endTime = endTime;
    }
}
