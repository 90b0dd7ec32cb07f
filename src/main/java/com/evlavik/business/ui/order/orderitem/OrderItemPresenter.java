/*
 * Pages orders for OrderItemFragment from BusinessApi using the filters passed in on each call,
 * keeping the page number in index between calls. A refresh resets the page and clears the view
 * before the request. Each response appends records and ends the spinner, and it also ends load
 * more once index times pageSize reaches the server total.
 */
package com.evlavik.business.ui.order.orderitem;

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

public class OrderItemPresenter extends BasePresenter {

    /**
     * Next page to request, counting from 1; it grows only after a successful page, so a failed
     * page is requested again.
     */
    int index = 1;
    int pageSize = 10;
    OrderItemView orderItemView;

    @Override
    protected void attachView(BaseView view) {
        this.orderItemView = (OrderItemView) view;
    }

    public void getOrderList(boolean isRefresh, String orderId,  Integer orderType, int orderState, Calendar startCalendar, Calendar endCalendar) {
        if (isRefresh) {
            index = 1;
            // The view is emptied before the request, so the list stays empty if the refresh
            // fails.
            orderItemView.clearData();
        }

        // Each non-null calendar is turned into a Date from its millis and passed through
        // DateUtil.getStartOfDay, and each null calendar is sent as null.
        BusinessApi.getOrderList(orderId, orderType, orderState,
                startCalendar== null?null: DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())),
                endCalendar== null?null: DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())),
                index, pageSize)
                .compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<OrderListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<OrderListBean> result) {
                        if (result.isSuccess()) {
                            orderItemView.showData(result.getData().getRecords());
                            // all records loaded once the pages cover the total
                            if (index * pageSize >= result.getData().getTotal()) {
                                orderItemView.loadMoreEnd();
                            } else {
                                orderItemView.loadMoreComplete();
                            }
                            index++;
                        } else {
                            orderItemView.showMsg(result.getMessage());
                            orderItemView.loadMoreComplete();
                        }
                        // Called on success and on failure so that the refresh spinner always
                        // stops.
                        orderItemView.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderItemView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        orderItemView.loadMoreComplete();

                        orderItemView.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
