/*
 * Callbacks ActivitiesUserPresenter uses to append a page of users, clear the list, and stop the
 * refresh and load-more indicators.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesuser;

import com.evlavik.business.net.bean.ActivitiesUserBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ActivitiesUserView extends BaseView {
    void showData(List<ActivitiesUserBean.RecordsBean> records);

    void refreshComplete();

    void loadMoreComplete();

    void loadMoreEnd();

    void clearData();
}
