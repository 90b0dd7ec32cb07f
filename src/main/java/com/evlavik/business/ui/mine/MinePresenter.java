/*
 * Loads the console summary and today's counters for the current shop and switches the shop
 * between open and resting, reporting back to a MineView. getConsole chooses endpoints by
 * GlobalConfig.currentShopType, and only types 0 and 1 get requests. Every call runs on the io
 * scheduler, delivers on the main thread and passes through lifeCycleCarrier. switchStatus updates
 * GlobalConfig.currentBusinessState after a successful change and posts BusinessEvent 4 so that
 * other subscribers redraw. attachView must run before any call, because every callback writes to
 * v.
 */
package com.evlavik.business.ui.mine;

import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.ListUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MinePresenter extends BasePresenter {
    /**
     * Set by attachView and used by every callback, so it must be assigned before getConsole or
     * switchStatus runs.
     */
    MineView v;

    @Override
    protected void attachView(BaseView v) {
        // The cast requires the attached view to implement MineView, which MineFragment does.
        this.v = (MineView) v;
    }


    public void getConsole() {
        // Both stay null for shop types other than 0 and 1, and the null check below then skips
        // all requests.
        Observable<HttpResult<ConsoleBean>> consoleObservable = null;
        Observable<HttpResult<List<TodayInfoBean>>> todayInfoObservable = null;
        // only pet service (0) and consignment (1) shops have console data
        switch (GlobalConfig.currentShopType) {
            case 0:
                consoleObservable = BusinessApi.getPetShopConsole(GlobalConfig.currentShopId);
                todayInfoObservable = BusinessApi.getPetShopTodayInfo(GlobalConfig.currentShopId);
                break;
            case 1:
                consoleObservable = BusinessApi.getConsignmentConsole(GlobalConfig.currentShopId);
                todayInfoObservable = BusinessApi.getConsignmentTodayInfo(GlobalConfig.currentShopId);
            default:
                break;
        }
        // The two requests are independent: either can arrive first, and either can fail without
        // affecting the other.
        if (consoleObservable != null && todayInfoObservable != null) {
            consoleObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier)
                    .subscribe(new Observer<HttpResult<ConsoleBean>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<ConsoleBean> consoleBeanHttpResult) {
                            // A response whose isSuccess is false is dropped without any message.
                            if (consoleBeanHttpResult.isSuccess()) {
                                // The cover is also stored as the user's avatar in
                                // BusinessUserManager before the screen is updated.
                                BusinessUserManager.getInstance().updateAvatar(consoleBeanHttpResult.getData().getShopCover());
                                v.showConsoleData(consoleBeanHttpResult.getData());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Network or parse failures are shown as a message produced by
                            // ErrorHandler.
                            v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        }

                        @Override
                        public void onComplete() {

                        }
                    });

            todayInfoObservable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier)
                    .subscribe(new Observer<HttpResult<List<TodayInfoBean>>>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(HttpResult<List<TodayInfoBean>> todayInfoResult) {
                            if (todayInfoResult.isSuccess()) {
                                // A list that ListUtil.isEmpty rejects leaves the counters as they
                                // were.
                                if (ListUtil.isEmpty(todayInfoResult.getData())) {
                                    return;
                                }
                                v.showTodayInfo(todayInfoResult.getData());
                            }
                        }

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
        // Both the response path and the error path below hide the loading indicator again.
        v.showLoading();
        // Asks for the opposite of the current state: 1 becomes 0, and 0 or any other value
        // becomes 1.
        int changeState = (GlobalConfig.currentBusinessState == 1) ? 0 : 1;
        BusinessApi.updateBusinessState(GlobalConfig.currentShopId, changeState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult result) {
                        if (result.isSuccess()) {
                            // The shared state changes only after the server accepts, so a refused
                            // request leaves GlobalConfig and the icon unchanged.
                            GlobalConfig.currentBusinessState = changeState;
                            if (GlobalConfig.currentBusinessState == 1) {
                                v.showBusinessStateOn();
                            } else {
                                v.showBusinessStateOff();
                            }
                            // Event 4 lets MineFragment.onEventMainThread and any other subscriber
                            // redraw from the updated GlobalConfig.
                            EventBus.getDefault().post(new BusinessEvent(4));
                        }
                        // The server's message is shown whether or not the switch succeeded.
                        v.showMsg(result.getMessage());
                        v.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

}
