/*
 * Loads the withdrawal-application overview and the paged application list for ApplyFragment. It
 * converts the picked calendars to start-of-day dates and calls BusinessApi on the io scheduler,
 * with results delivered on the main thread. Paging state lives here in index and pageSize, and
 * the fragment only says whether a call is a refresh. Both requests pass through lifeCycleCarrier
 * from the base presenter.
 */
package com.evlavik.business.ui.finance.apply;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ApplyOverviewBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.WalletApplyListBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class ApplyPresenter extends BasePresenter {

    ApplyView v;
    /**
     * Number of the next page to request. It starts at 1 and advances only after a successful
     * page.
     */
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView baseView) {
        this.v = (ApplyView) baseView;
    }

    public void getApplyOverview(Calendar startCalendar,Calendar endCalendar,int withdrawalState){
        // Both bounds go through getStartOfDay. A null calendar sends a null bound.
        Date startTime = startCalendar!=null?DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())):null;
        Date endTime = endCalendar!=null?DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())):null;
        BusinessApi.getApplyOverview(startTime,endTime,withdrawalState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ApplyOverviewBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ApplyOverviewBean> result) {
                        // On a result that is not a success, the overview is left as it was and no
                        // message is shown. Only errors raised by the request reach showMsg below.
                        if (result.isSuccess()){
                            v.showOverview(result.getData());
                        }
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

    public void loadWalletApplyList(boolean isRefresh,Calendar startCalendar,Calendar endCalendar,int withdrawalState){
        // A refresh resets to page 1 and empties the list at once, before the request returns.
        if (isRefresh){
            index = 1;
            v.clearData();
        }
        Date startTime = startCalendar!=null?DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())):null;
        Date endTime = endCalendar!=null?DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())):null;
        BusinessApi.getWalletApplyList(startTime,endTime,withdrawalState,index,pageSize)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<WalletApplyListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<WalletApplyListBean> result) {
                        if (result.isSuccess()){
                            v.showData(result.getData().getRecords());
                            // With pageSize 10 and a total of 25, page 1 gives 10 < 25 so more can
                            // load, and page 2 gives 20 < 25. Page 3 gives 30 >= 25 and ends
                            // loading. A total of 0 ends loading after the first page.
                            if (index * pageSize >= result.getData().getTotal()){
                                v.loadMoreEnd();
                            }else
                                v.loadMoreComplete();
                            // Incremented only here, so after a failure the next load-more asks
                            // for the same page again.
                            index++;
                        }else {
                            v.showMsg(result.getMessage());
                            v.loadMoreComplete();
                        }
                        // Runs on both branches so that the pull-to-refresh indicator stops
                        // whether or not the call succeeded.
                        v.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        // Errors also end the load-more and refresh indicators and leave index
                        // where it was.
                        v.loadMoreComplete();
                        v.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
