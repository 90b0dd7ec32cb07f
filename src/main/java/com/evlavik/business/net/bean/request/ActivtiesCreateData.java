/*
 * Holds the input for creating an activity as a Serializable bean: a shop id, the activity's
 * title, type code and name, cover, start time, capacity, location, description, remark, leader
 * name and phone, and a list of picture strings. Every field is private and is reached only
 * through a plain getter and setter pair, with no validation or derived values. Whatever a caller
 * sets is read back unchanged, and unset fields stay null, or 0 for the int fields.
 */
package com.evlavik.business.net.bean.request;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Serializable lets instances go through Java object serialization. That succeeds only if the List
 * stored in activityPictureArr is itself serializable, since String and Date already are.
 */
public class ActivtiesCreateData implements Serializable {
    private String shopId;

    public String getShopId() {
        return shopId;
    }

    public void setShopId(String shopId) {
        this.shopId = shopId;
    }

    private String activityOrganization;//活动使用方
    private String activityTitle;//活动名称
    /**
     * The code and the name are set separately, and nothing here keeps them matching each other.
     */
    private int activityTypeCode;
    private String activityTypeName;
    private String activityCover;
    /**
     * The getter and setter hand over the same Date object, so changing it with setTime after the
     * set also changes this field.
     */
    private Date activityStartTime;
    private int activityCapacity;
    private String activityLocation;
    private String activityDescription;
    private String activityRemark;
    private String leaderUserName;
    private String leaderUserPhone;
    /**
     * The setter stores the caller's list reference, so items added or removed afterwards show up
     * here; the getter returns null until a list is set.
     */
    private List<String> activityPictureArr;

    public String getActivityOrganization() {
        return activityOrganization;
    }

    public void setActivityOrganization(String activityOrganization) {
        this.activityOrganization = activityOrganization;
    }


    public String getActivityTitle() {
        return activityTitle;
    }

    public void setActivityTitle(String activityTitle) {
        this.activityTitle = activityTitle;
    }



    public int getActivityTypeCode() {
        return activityTypeCode;
    }

    public void setActivityTypeCode(int activityTypeCode) {
        this.activityTypeCode = activityTypeCode;
    }

    public String getActivityTypeName() {
        return activityTypeName;
    }

    public void setActivityTypeName(String activityTypeName) {
        this.activityTypeName = activityTypeName;
    }

    public String getActivityCover() {
        return activityCover;
    }

    public void setActivityCover(String activityCover) {
        this.activityCover = activityCover;
    }



    public Date getActivityStartTime() {
        return activityStartTime;
    }

    public void setActivityStartTime(Date activityStartTime) {
        this.activityStartTime = activityStartTime;
    }

    public int getActivityCapacity() {
        return activityCapacity;
    }

    public void setActivityCapacity(int activityCapacity) {
        this.activityCapacity = activityCapacity;
    }

    public String getActivityLocation() {
        return activityLocation;
    }

    public void setActivityLocation(String activityLocation) {
        this.activityLocation = activityLocation;
    }

    public String getActivityDescription() {
        return activityDescription;
    }

    public void setActivityDescription(String activityDescription) {
        this.activityDescription = activityDescription;
    }

    public String getActivityRemark() {
        return activityRemark;
    }

    public void setActivityRemark(String activityRemark) {
        this.activityRemark = activityRemark;
    }

    public String getLeaderUserName() {
        return leaderUserName;
    }

    public void setLeaderUserName(String leaderUserName) {
        this.leaderUserName = leaderUserName;
    }

    public String getLeaderUserPhone() {
        return leaderUserPhone;
    }

    public void setLeaderUserPhone(String leaderUserPhone) {
        this.leaderUserPhone = leaderUserPhone;
    }

    public List<String> getActivityPictureArr() {
        return activityPictureArr;
    }

    public void setActivityPictureArr(List<String> activityPictureArr) {
        this.activityPictureArr = activityPictureArr;
    }
}
