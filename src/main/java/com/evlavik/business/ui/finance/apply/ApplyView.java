/*
 * Callbacks that ApplyPresenter uses to update ApplyFragment's overview, list and paging
 * indicators, plus the fragment's user actions for filtering and navigation.
 */
package com.evlavik.business.ui.finance.apply;

import com.evlavik.business.net.bean.ApplyOverviewBean;
import com.evlavik.business.net.bean.WalletApplyListBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ApplyView extends BaseView {

    void showOverview(ApplyOverviewBean bean);

    void showScreenWindow();

    void jumpToCalendar();

    void showData(List<WalletApplyListBean.RecordsBean> records);

    void loadMoreComplete();

    void loadMoreEnd();

    /**
     * Called at the start of a refresh, before the first page arrives.
     */
    void clearData();

    void refreshComplete();

    void jumpToApplyDetail(String withdrawalId);

    void jumpToWithdrawalApply();
}
