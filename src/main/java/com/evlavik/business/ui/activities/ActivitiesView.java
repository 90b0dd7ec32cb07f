/*
 * Callbacks that ActivitiesPresenter uses to fill and page the activity list, plus the navigation
 * and filter actions ActivitiesFragment exposes.
 */
package com.evlavik.business.ui.activities;

import com.evlavik.business.net.bean.ActivitiesListBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ActivitiesView extends BaseView {
    void showData(List<ActivitiesListBean.RecordsBean> data);
    void refreshComplete();
    void loadMoreComplete();
    void loadMoreEnd();
    void clearData();
    void jumpToActivtiesDetail(String activityId);
    void showScreenWindow();
    void jumpToCalendar();
}
