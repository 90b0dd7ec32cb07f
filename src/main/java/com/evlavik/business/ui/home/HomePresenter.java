/*
 * Loads and changes the data behind the home tab and pushes the results to the HomeView it is
 * attached to. getConsole fetches header and today data for the current shop, switchStatus toggles
 * the open state on the server, and getOrderList pages through orders. Requests run on the io
 * scheduler, deliver results on the main thread and pass through lifeCycleCarrier from the base
 * class. Shop id, shop type and business state are read from GlobalConfig, and business state is
 * also written there, so switchStatus relies on getConsole having set it.
 */
package com.evlavik.business.ui.home;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.DateUtil;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HomePresenter extends BasePresenter {

    /**
     * Set by attachView; every callback calls into it.
     */
    HomeView view;

    /**
     * Next page to request, starting at 1; a refresh resets it and each successful page advances
     * it.
     */
    int index = 1;
    int pageSize = 10;

    @Override
    protected void attachView(BaseView baseView) {
        this.view = (HomeView) baseView;
    }

    public void getConsole() {
        Observable<HttpResult<ConsoleBean>> consoleObservable = null;
        Observable<HttpResult<List<TodayInfoBean>>> todayInfoBeanObservable = null;
        // Only shop types 0 and 1 have endpoints here; for 2, 3 or any other value both
        // observables stay null and no request is made.
        switch (GlobalConfig.currentShopType) {
            case 0:
                consoleObservable = BusinessApi.getPetShopConsole(GlobalConfig.currentShopId);
                todayInfoBeanObservable = BusinessApi.getPetShopTodayInfo(GlobalConfig.currentShopId);
                break;
            case 1:
                consoleObservable = BusinessApi.getConsignmentConsole(GlobalConfig.currentShopId);
                todayInfoBeanObservable = BusinessApi.getConsignmentTodayInfo(GlobalConfig.currentShopId);
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                break;
        }
        // The two requests are independent, so the header and the today cards can arrive in either
        // order.
        if(consoleObservable != null && todayInfoBeanObservable != null) {
            consoleObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier)
                    .subscribe(new Observer<HttpResult<ConsoleBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<ConsoleBean> consoleBeanHttpResult) {
                            if(consoleBeanHttpResult.isSuccess()) {
                                // Stores the state globally before showing it, so switchStatus and
                                // the fragment's event handler read the server's value.
                                GlobalConfig.currentBusinessState = consoleBeanHttpResult.getData().getBusinessState();
                                view.showConsoleData(consoleBeanHttpResult.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            view.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
            todayInfoBeanObservable
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier)
                    .subscribe(new Observer<HttpResult<List<TodayInfoBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<List<TodayInfoBean>> todayInfoHttpResult) {
                            if(todayInfoHttpResult.isSuccess()) {
                                // An empty list leaves the today cards as they were.
                                if(ListUtil.isEmpty(todayInfoHttpResult.getData())) return;
                                view.showTodayInfo(todayInfoHttpResult.getData());
                            }

                        }

                        // Errors here show nothing, unlike errors from the console request.
                        @Override
                        public void onError(Throwable e) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

    }

    public void switchStatus() {
        view.showLoading();
        // Requests the opposite state: 1 becomes 0, and any other value becomes 1.
        int changeState = GlobalConfig.currentBusinessState == 1 ? 0 : 1;
        BusinessApi.updateBusinessState(GlobalConfig.currentShopId, changeState).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            // The global state changes only after the server reports success; on
                            // failure the icon stays as it was.
                            GlobalConfig.currentBusinessState = changeState;
                            if (GlobalConfig.currentBusinessState == 1) {
                                view.showBusinessStateOn();
                            } else {
                                view.showBusinessStateOff();
                            }
                            // Event type 4 lets HomeFragment and any other subscriber redraw from
                            // the new global state.
                            EventBus.getDefault().post(new BusinessEvent(4));
                        }
                        // The server's message is shown on success and on failure alike.
                        view.showMsg(httpResult.getMessage());
                        view.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        view.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getOrderList(boolean isRefresh, String orderId, Integer orderType, int orderState, Calendar startCalendar, Calendar endCalendar) {
        // A refresh resets to page one and empties the list before sending, so the old rows vanish
        // while the request runs.
        if (isRefresh) {
            index = 1;
            view.clearData();
        }
        // Both calendars are turned into the start of their day; a null calendar sends null.
        BusinessApi.getOrderList(orderId, orderType, orderState, startCalendar != null ? DateUtil.getStartOfDay(new Date(startCalendar.getTimeInMillis())) : null, endCalendar != null ? DateUtil.getStartOfDay(new Date(endCalendar.getTimeInMillis())) : null, index, pageSize).compose(lifeCycleCarrier)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<HttpResult<OrderListBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<OrderListBean> orderListBeanHttpResult) {
                        if (orderListBeanHttpResult.isSuccess()) {
                            view.showData(orderListBeanHttpResult.getData().getRecords());
                            // Stops paging once the fetched pages cover the total. With a total of
                            // 25 and page size 10, page 1 gives 10 < 25 and page 3 gives 30 >= 25,
                            // so load-more ends there.
                            if (index * pageSize >= orderListBeanHttpResult.getData().getTotal()) {
                                view.loadMoreEnd();
                            } else {
                                view.loadMoreComplete();
                            }
                            // Only a successful page advances index, so after a failure the next
                            // load-more asks for the same page.
                            index++;
                        } else {
                            view.showMsg(orderListBeanHttpResult.getMessage());
                            view.loadMoreComplete();
                        }
                        // Stops the refresh spinner after every response, load-more responses
                        // included.
                        view.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        view.loadMoreComplete();
                        view.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
