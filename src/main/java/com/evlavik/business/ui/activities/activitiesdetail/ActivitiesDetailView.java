/*
 * View contract through which the detail presenter hands a loaded activity bean to its screen.
 */
package com.evlavik.business.ui.activities.activitiesdetail;

import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.base.BaseView;

public interface ActivitiesDetailView extends BaseView {
    void showData(ActivitiesBean data);
}
