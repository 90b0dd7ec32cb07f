/*
 * Asks for one page of an activity's users, scoped by shop and activity id.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body asking for one page of an activity's users.
 */
public class ActivitiesUserData {

    /**
     * Both paging values are ints defaulting to 0, so an unset index or size is sent as 0.
     */
    private int pageIndex;
    private int pageSize;
    private String shopId;
    private String activityId;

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

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }
}
