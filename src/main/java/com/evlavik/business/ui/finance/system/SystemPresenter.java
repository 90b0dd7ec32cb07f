/*
 * Fetches the totals and one page of the transaction list for a date range and type on the io
 * scheduler, delivering results to SystemView on the main thread. attachView must run first, since
 * both methods use systemView. index is the next page to request and is shared by every list call.
 * A refresh resets it to 1, and each successful page advances it.
 */
package com.evlavik.business.ui.finance.system;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.FinanceTransactionListBean;
import com.evlavik.business.net.bean.FinanceTransactionTotalBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class SystemPresenter extends BasePresenter {
    SystemView systemView;
    int index = 1;
    /**
     * Rows per page. It is also used with index to decide when the last page has been reached.
     */
    int pageSize = 10;

    @Override
    protected void attachView(BaseView view) {
        systemView = (SystemView) view;
    }

    public void getFinanceTransactionTotal(Calendar startDate, Calendar endDate, int transactionType) {
        systemView.showLoading();
        // Each non-null calendar becomes a Date from its milliseconds and goes through
        // DateUtil.getStartOfDay; a null calendar is passed on as null.
        Date formatStartDate = startDate == null ? null : DateUtil.getStartOfDay(new Date(startDate.getTimeInMillis()));
        Date formatEndDate = endDate == null ? null : DateUtil.getStartOfDay(new Date(endDate.getTimeInMillis()));
        BusinessApi.getFinanceTransactionTotal(formatStartDate, formatEndDate, transactionType).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                compose(lifeCycleCarrier).
                subscribe(new Observer<HttpResult<FinanceTransactionTotalBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<FinanceTransactionTotalBean> result) {
                        // Loading is shown before the request and hidden in both onNext and
                        // onError, so either outcome clears it.
                        systemView.hideLoading();
                        systemView.showTotal(result.getData());

                    }

                    @Override
                    public void onError(Throwable e) {
                        systemView.hideLoading();
                        systemView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadFinanceTransaction(boolean refresh, Calendar startDate, Calendar endDate, int transactionType) {
        // A refresh restarts at page one and empties the list before the request, so the
        // response's rows replace the old ones.
        if (refresh) {
            index = 1;
            systemView.clearData();
        }
        Date formatStartDate = startDate == null ? null : DateUtil.getStartOfDay(new Date(startDate.getTimeInMillis()));
        Date formatEndDate = endDate == null ? null : DateUtil.getStartOfDay(new Date(endDate.getTimeInMillis()));
        BusinessApi.getFinanceTransactionList(transactionType, formatStartDate, formatEndDate, index, pageSize).
                compose(lifeCycleCarrier).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Observer<HttpResult<FinanceTransactionListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<FinanceTransactionListBean> result) {
                        if (result.isSuccess()) {
                            systemView.showData(result.getData().getRecords());
                            // Example: with pageSize 10 and total 25, page 1 gives 10 < 25, so
                            // loadMoreComplete is called; page 3 gives 30 >= 25, so loadMoreEnd is
                            // called. With total 0, the first page already ends paging and leaves
                            // an empty list.
                            if (index * pageSize >= result.getData().getTotal()) {
                                systemView.loadMoreEnd();
                            } else {
                                systemView.loadMoreComplete();
                            }
                            ++index;
                        } else {
                            systemView.showMsg(result.getMessage());
                            systemView.loadMoreComplete();
                        }
                        // Runs on success and on failure, so the pull-to-refresh spinner stops
                        // either way.
                        systemView.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Same recovery as a failed result: index is not advanced.
                        systemView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        systemView.loadMoreComplete();
                        systemView.refreshComplete();
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }
}
