/*
 * Models a paged activity list: a total count kept beside the page's records, each row a flat set
 * of display fields with getter and setter pairs. Nothing here checks total against the size of
 * records.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of activities.
 */
public class ActivitiesListBean {

    /**
     * An int, so an absent value reads 0.
     */
    private int total;
    /**
     * Stays null when never set, so callers iterating it should expect that.
     */
    private List<RecordsBean> records;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<RecordsBean> getRecords() {
        return records;
    }

    public void setRecords(List<RecordsBean> records) {
        this.records = records;
    }

    /**
     * An activity row.
     */
    public static class RecordsBean {

        private String activityId;
        private String activityTitle;
        private String activityLocation;
        /**
         * The start time is kept as a string; no parsing happens in this bean.
         */
        private String activityStartTime;
        /**
         * Stored as a raw int; nothing here checks its range, and it reads 0 when unset.
         */
        private int activityState;
        private String activityCover;

        public String getActivityId() {
            return activityId;
        }

        public void setActivityId(String activityId) {
            this.activityId = activityId;
        }

        public String getActivityTitle() {
            return activityTitle;
        }

        public void setActivityTitle(String activityTitle) {
            this.activityTitle = activityTitle;
        }

        public String getActivityLocation() {
            return activityLocation;
        }

        public void setActivityLocation(String activityLocation) {
            this.activityLocation = activityLocation;
        }

        public String getActivityStartTime() {
            return activityStartTime;
        }

        public void setActivityStartTime(String activityStartTime) {
            this.activityStartTime = activityStartTime;
        }

        public int getActivityState() {
            return activityState;
        }

        public void setActivityState(int activityState) {
            this.activityState = activityState;
        }

        public String getActivityCover() {
            return activityCover;
        }

        public void setActivityCover(String activityCover) {
            this.activityCover = activityCover;
        }
    }
}
