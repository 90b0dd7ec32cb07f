/*
 * Sends an order refusal to the server for RefuseOrderFragment and reports the outcome through
 * RefuseOrderView. attachView must run before refuseOrder, since every callback goes through the
 * cast view field. The request runs on an io thread and delivers its result on the main thread,
 * after passing through lifeCycleCarrier.
 */
package com.evlavik.business.ui.order.refuseorder;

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

public class RefuseOrderPresenter extends BasePresenter{
    RefuseOrderView refuseView;
    @Override
    protected void attachView(BaseView baseView) {
        this.refuseView = (RefuseOrderView) baseView;
    }

    /**
     * 拒单
     * @param orderId
     * @param reason
     */
    public void refuseOrder(String orderId, String reason) {

        // An empty or null reason stops here with a prompt, and no request is made or loading
        // shown.
        if (TextUtils.isEmpty(reason)){
            refuseView.showMsg("请输入拒单原因");
            return;
        }
        refuseView.showLoading();
        BusinessApi.refuseOrder(orderId,reason).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {

                    }

                    @Override
                    public void onNext(HttpResult result) {
                        // Loading is hidden before the result is judged, so the indicator stops on
                        // success and failure alike, and the server message is shown in both
                        // cases.
                        refuseView.hideLoading();
                        if (result.isSuccess()){
                            // On success a BusinessEvent of type 18 is posted on the default bus
                            // before the screen is popped.
                            EventBus.getDefault().post(new BusinessEvent(18));
                            refuseView.backToDetail();
                        }
                        refuseView.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        refuseView.hideLoading();
                        refuseView.showMsg(ErrorHandler.getMessage(throwable.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
