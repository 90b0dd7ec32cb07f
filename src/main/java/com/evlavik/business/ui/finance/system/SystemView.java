/*
 * Callbacks SystemPresenter uses to push totals, appended rows, list clearing and the end state of
 * refresh and load-more, plus the three navigation actions the fragment binds to clicks.
 */
package com.evlavik.business.ui.finance.system;

import com.evlavik.business.net.bean.FinanceTransactionListBean;
import com.evlavik.business.net.bean.FinanceTransactionTotalBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface SystemView extends BaseView {

    void showTotal(FinanceTransactionTotalBean data);

    void jumpToCalendar();

    void jumpToWithdrawalApply();

    void showScreenWindow();

    void showData(List<FinanceTransactionListBean.RecordsBean> data);

    void refreshComplete();

    void loadMoreComplete();

    void loadMoreEnd();

    void clearData();
}
