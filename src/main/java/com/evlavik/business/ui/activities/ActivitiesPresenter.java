/*
 * Loads pages of activity records for ActivitiesView and tracks the page number between calls. A
 * refresh resets to page 1 and clears the view before the request is sent. Each successful
 * response appends records, advances the page and tells the view whether more pages remain. The
 * request runs on the IO scheduler and results arrive on the main thread, so all view calls happen
 * there.
 */
package com.evlavik.business.ui.activities;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ActivitiesListBean;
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

public class ActivitiesPresenter extends BasePresenter {
    ActivitiesView activitiesView;

    /**
     * Next page to request, counting from 1. It advances only after a successful response, so a
     * failed load-more asks for the same page again.
     */
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView view) {
        activitiesView = (ActivitiesView) view;
    }

    public void loadActivitiesList(boolean isRefresh, String keyWords, int type, Integer state, Calendar startDate, Calendar endDate) {
        if (isRefresh) {
            index = 1;
            activitiesView.clearData();
        }
        Date startDay = null;
        Date endDay = null;
        // A missing calendar is sent as a null date, and both bounds pass through
        // DateUtil.getStartOfDay.
        if(startDate != null){
            startDay = DateUtil.getStartOfDay(new Date(startDate.getTimeInMillis()));
        }
        if(endDate != null){
            endDay = DateUtil.getStartOfDay(new Date(endDate.getTimeInMillis()));
        }
        BusinessApi.getActivitiesList(index, pageSize, keyWords,type, state, startDay, endDay)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<ActivitiesListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ActivitiesListBean> listBeanHttpResult) {
                        if (listBeanHttpResult.isSuccess()) {
                            activitiesView.showData(listBeanHttpResult.getData().getRecords());
                            // Paging ends once the pages fetched cover the total. For example,
                            // with a total of 25 and a page size of 10: page 1 gives 10 < 25 and
                            // page 2 gives 20 < 25, then page 3 gives 30 >= 25, so loadMoreEnd is
                            // called.
                            if (index * pageSize >= listBeanHttpResult.getData().getTotal()) {
                                activitiesView.loadMoreEnd();
                            } else {
                                activitiesView.loadMoreComplete();
                            }
                            index++;
                        } else {
                            activitiesView.showMsg(listBeanHttpResult.getMessage());
                            activitiesView.loadMoreComplete();
                        }
                        // refreshComplete is called on success, on failure and in onError, so the
                        // refresh spinner stops in each case.
                        activitiesView.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        activitiesView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        activitiesView.loadMoreComplete();
                        activitiesView.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
