/*
 * The callbacks DetailPresenter uses to drive DetailFragment. Fetched data is pushed in through
 * the show methods, a refresh clears the list first, and the completion methods end the load-more
 * and pull-to-refresh states after each page request.
 */
package com.evlavik.business.ui.finance.detail;

import com.evlavik.business.net.bean.IncomeOverviewBean;
import com.evlavik.business.net.bean.WalletIncomeListBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface DetailView extends BaseView {
    void jumpToCalendar();

    void jumpToWithdrawalApply();

    void showWalletInfo(WalletInfoBean bean);

    void showIncomeOverview(IncomeOverviewBean bean);

    void showActivity();

    void hideActivity();

    void showData(List<WalletIncomeListBean.RecordsBean> records);

    void loadMoreComplete();

    void loadMoreEnd();

    void refreshComplete();

    void clearData();
}
