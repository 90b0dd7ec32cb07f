/*
 * Loads wallet info, the income overview and pages of income records for DetailFragment. Each
 * request runs on an io thread, delivers on the main thread and is composed with the base
 * presenter's lifeCycleCarrier. Results return through DetailView: successful data goes to the
 * show methods, and errors go to showMsg. The list request also owns the paging state in index and
 * pageSize, and only this class changes that state.
 */
package com.evlavik.business.ui.finance.detail;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.IncomeOverviewBean;
import com.evlavik.business.net.bean.WalletIncomeListBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class DetailPresenter extends BasePresenter {
    DetailView v;
    /**
     * The one-based number of the next page to fetch. A refresh resets it to 1, and it advances
     * after each successful page.
     */
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView v) {
        this.v = (DetailView) v;
    }

    public void getWalletInfo() {
        BusinessApi.getWalletInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<WalletInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<WalletInfoBean> walletInfoHttpResult) {
                        // A non-success result is dropped without a message, so the previous
                        // balances stay on screen.
                        if (walletInfoHttpResult.isSuccess())
                            v.showWalletInfo(walletInfoHttpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getIncomeOverview(Calendar startCalendar, Calendar endCalendar) {
        // A null calendar becomes a null bound. A set calendar is passed through
        // DateUtil.getStartOfDay, and this applies to the end date as well as the start.
        BusinessApi.getIncomeOverview(startCalendar != null ? DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())) : null,
                endCalendar != null ? DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())) : null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<IncomeOverviewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<IncomeOverviewBean> incomeOverviewBeanHttpResult) {
                        if (incomeOverviewBeanHttpResult.isSuccess())
                            v.showIncomeOverview(incomeOverviewBeanHttpResult.getData());
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadWalletIncomeList(boolean refresh, Calendar startCalendar, Calendar endCalendar) {
        // A refresh resets to page 1 and empties the list before the request, so the first page
        // does not append to old rows.
        if (refresh) {
            index = 1;
            v.clearData();
        }
        BusinessApi.getWalletIncomeList(
                startCalendar != null ? DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())) : null,
                endCalendar != null ? DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())) : null, index, pageSize)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<WalletIncomeListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<WalletIncomeListBean> incomeListHttpResult) {
                        if (incomeListHttpResult.isSuccess()) {
                            v.showData(incomeListHttpResult.getData().getRecords());
                            // Paging ends once the pages fetched cover the total. With pageSize 10
                            // and a total of 25, pages 1 and 2 give 10 and 20, which are below 25,
                            // so loading continues; page 3 gives 30 and calls loadMoreEnd. A total
                            // of 0 ends after the first page.
                            if ((index * pageSize) >= incomeListHttpResult.getData().getTotal()) v.loadMoreEnd();
                            else v.loadMoreComplete();
                            // index advances only on success, so the next load-more requests a
                            // failed page again.
                            index++;
                        } else {
                            // Failure paths still call loadMoreComplete so that the adapter leaves
                            // its loading state and can ask again.
                            v.showMsg(incomeListHttpResult.getMessage());
                            v.loadMoreComplete();
                        }

                        // Reached after both success and failure, so the pull-to-refresh spinner
                        // stops in either case.
                        v.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.loadMoreComplete();
                        v.refreshComplete();

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
