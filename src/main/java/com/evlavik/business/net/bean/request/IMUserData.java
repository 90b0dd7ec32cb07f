/*
 * Holds the list of user ids whose IM info is requested.
 */
package com.evlavik.business.net.bean.request;

import java.util.List;

/**
 * Body asking for IM users' info.
 */
public class IMUserData {

    /**
     * Stored by reference; null until set.
     */
    private List<String> userIds;

    public List<String> getUserIds() {
        return userIds;
    }

    public void setUserIds(List<String> userIds) {
        this.userIds = userIds;
    }
}
