/*
 * Fetches the two sets of delivery contact data and hands them to the attached DeliveryView. Each
 * request runs on the io scheduler, delivers on the main thread, and passes through the base
 * class's lifeCycleCarrier before reaching its observer. On a successful result the observer shows
 * the data; otherwise it shows a message. attachView must run before either request, since the
 * observers call v directly.
 */
package com.evlavik.business.ui.order.delivery;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.BackDeliveryInfoBean;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DeliveryPresenter extends BasePresenter {

    /**
     * Set only by attachView, and null until then.
     */
    DeliveryView v;

    @Override
    protected void attachView(BaseView baseView) {
        v = (DeliveryView) baseView;
    }


    public void getDeliverySysInfo() {
        // The order of these calls matters. subscribeOn moves the network call off the main
        // thread, and observeOn brings the callbacks back to the main thread so they can touch
        // views.
        BusinessApi.getDeliverySysInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<DeliverySysInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<DeliverySysInfoBean> httpResult) {
                        // A response that reaches onNext can still carry a failed result. In that
                        // case the server's message is shown instead of data.
                        if (httpResult.isSuccess()) {
                            v.showDeliverySysInfo(httpResult.getData());
                        } else {
                            v.showMsg(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport and parsing errors end up here. ErrorHandler turns the raw
                        // exception message into display text.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void getBackDeliveryInfo(String orderId) {
        // Same pipeline as getDeliverySysInfo, but keyed by order id. Its success path calls
        // showBackDeliveryInfo.
        BusinessApi.getBackDeliverySysInfo(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<BackDeliveryInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<BackDeliveryInfoBean> httpResult) {
                        if (httpResult.isSuccess()) {
                            v.showBackDeliveryInfo(httpResult.getData());
                        } else {
                            v.showMsg(httpResult.getMessage());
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
}
