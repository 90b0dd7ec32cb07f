/*
 * Fetches orders from BusinessApi one page at a time and pushes each page to the view. The index
 * field is the state shared between refresh and load-more calls. A refresh resets it and clears
 * the view before requesting; each successful page advances it. Every response or error ends with
 * the refresh indicator stopped.
 */
package com.evlavik.business.ui.home.tobeacceptorder;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;

public class ToBeAcceptOrderPresenter extends BasePresenter {
    ToBeAcceptOrderView v;
    /**
     * Next page to request, 1-based; it advances only after a successful response.
     */
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView view) {
        v = (ToBeAcceptOrderView) view;
    }

    public void getOrderList(boolean refresh, String orderId, Integer orderType, int orderState, Calendar
            startDay, Calendar endDay) {
        if (refresh) {
            index = 1;
            v.clearData();
        }
        // Both dates are reduced to the start of their day, and a null day is sent as null. The
        // request runs on the io scheduler, and the observer runs on the Android main thread.
        BusinessApi.getOrderList(orderId, orderType, orderState, startDay != null ? DateUtil.getStartOfDay(new
                Date(startDay.getTimeInMillis())) : null, endDay != null ? DateUtil.getStartOfDay(new Date
                (endDay.getTimeInMillis())) : null, index, pageSize).compose(lifeCycleCarrier).subscribeOn
                (Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<HttpResult<OrderListBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(HttpResult<OrderListBean> httpResult) {
                if (httpResult.isSuccess()) {
                    v.showData(httpResult.getData().getRecords());
                    // Decides whether more pages exist: with pageSize 10 and total 25, page 2
                    // gives 20 < 25, so loading can continue, and page 3 gives 30 >= 25, so it
                    // ends. A total of 0 ends at once, since 10 >= 0.
                    if (index * pageSize >= httpResult.getData().getTotal()) {
                        v.loadMoreEnd();
                    } else {
                        v.loadMoreComplete();
                    }
                    // Advances only after the page is shown, so the next load-more asks for the
                    // following page.
                    index++;
                } else {
                    v.showMsg(httpResult.getMessage());
                    // On a failed result the index stays put, so the next load-more retries the
                    // same page; loadMoreComplete resets the footer.
                    v.loadMoreComplete();
                }
                // Runs on every path, so the refresh spinner stops even when the call was a
                // load-more.
                v.refreshComplete();
            }

            @Override
            public void onError(Throwable e) {
                // A transport error also leaves the index unchanged and stops both indicators.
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
