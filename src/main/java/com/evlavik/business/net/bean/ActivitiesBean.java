package com.evlavik.business.net.bean;

import com.evlavik.business.net.bean.request.ActivtiesCreateData;

/**
 * An activity: the create/update body plus its id, state (0 not published, 1 preparing, 2
 * started, 3 done, 4 cancelled) and number of joined users.
 */
public class ActivitiesBean extends ActivtiesCreateData {

    private String activityId;
    private int activityState;
    private int joinPersonNum;

    public String getActivityId() {
        return activityId;
    }

    public void setActivityId(String activityId) {
        this.activityId = activityId;
    }

    public int getActivityState() {
        return activityState;
    }

    public void setActivityState(int activityState) {
        this.activityState = activityState;
    }

    public int getJoinPersonNum() {
        return joinPersonNum;
    }

    public void setJoinPersonNum(int joinPersonNum) {
        this.joinPersonNum = joinPersonNum;
    }
}
