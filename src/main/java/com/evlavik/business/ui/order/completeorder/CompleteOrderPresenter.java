/*
 * Sends a complete-order request for an id and a code, and reports the outcome to the view. An
 * empty code stops it with a message before any network call. Otherwise a loading indicator shows
 * while the request runs on the io scheduler, and the results are handled on the main thread.
 */
package com.evlavik.business.ui.order.completeorder;

import android.text.TextUtils;

import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class CompleteOrderPresenter extends BasePresenter {
    CompleteOrderView v;

    @Override
    protected void attachView(BaseView v) {
        this.v = (CompleteOrderView) v;
    }

    public void overOrder(String orderId, String code) {
        if (TextUtils.isEmpty(code)) {
            v.showMsg("请输入订单码");
            return;
        }
        v.showLoading();
        BusinessApi.overOrder(orderId, code)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResult result) {
                        v.hideLoading();
                        // On success an event with code 18 is posted and the view closes; the
                        // server message is shown in both cases.
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(18));
                            v.backToDetail();

                        }
                        v.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        v.hideLoading();
                        v.showMsg(ErrorHandler.getMessage(throwable.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
