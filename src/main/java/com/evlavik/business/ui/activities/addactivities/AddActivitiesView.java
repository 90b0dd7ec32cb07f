/*
 * Callbacks the presenter uses to show the cover and inside pictures, open the pickers and open
 * the new activity's details.
 */
package com.evlavik.business.ui.activities.addactivities;

import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface AddActivitiesView extends BaseView {
    void showCover(String coverPath);

    void showInside(List<String> pics);

    void showTimePicker();

    void showTypePicker();

    void jumpToActivitiesDetail(String activityId);
}
