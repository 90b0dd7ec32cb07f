/*
 * Models a paged list of joined users: a total kept beside the page's records, each row a nickname
 * and phone stored as strings with getter and setter pairs.
 */
package com.evlavik.business.net.bean;

import java.util.List;

/**
 * One page of users who joined an activity.
 */
public class ActivitiesUserBean {

    private int total;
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
     * A joined user.
     */
    public static class RecordsBean {

        private String nickname;
        /**
         * The phone is kept as a string, so leading zeros and any formatting survive as given.
         */
        private String phone;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }
    }
}
