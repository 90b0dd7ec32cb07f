/*
 * Names one activity of one shop by two String ids, for calls that act on a single activity.
 */
package com.evlavik.business.net.bean.request;

/**
 * Body naming one activity.
 */
public class ActivitiesInfoData {

    private String shopId;
    private String activityId;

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
