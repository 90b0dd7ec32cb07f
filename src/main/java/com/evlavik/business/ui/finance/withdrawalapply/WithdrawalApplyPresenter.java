/*
 * Fetches the data for the withdrawal screen and submits the request, and every call goes through
 * the same pipeline. The remote call runs on the io scheduler, results are delivered on the main
 * thread, and the stream passes through lifeCycleCarrier before subscribing. A response flagged as
 * successful goes to the matching view method; otherwise its message is shown, and ErrorHandler
 * turns a thrown error into text. The view field is set by attachView and must be set before any
 * request method runs.
 */
package com.evlavik.business.ui.finance.withdrawalapply;

import android.text.TextUtils;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.BankInfoBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.ServiceChargeBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class WithdrawalApplyPresenter extends BasePresenter {
    /**
     * Holds the attached view cast to this screen's interface. Every callback here uses it on the
     * main thread.
     */
    WithdrawalApplyView view;

    @Override
    protected void attachView(BaseView view) {
        // The cast throws ClassCastException if the view does not implement WithdrawalApplyView.
        this.view = (WithdrawalApplyView) view;
    }

    public void getApplyBankInfo() {
        BusinessApi.getApplyBankInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<BankInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<BankInfoBean> httpResult) {
                        // On success the bank bean is passed straight to the view. Unlike
                        // applyWallet, this request shows no loading indicator.
                        if (httpResult.isSuccess()) {
                            view.showBankInfo(httpResult.getData());
                        } else {
                            view.showMsg(httpResult.getMessage());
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
                    public void onNext(HttpResult<WalletInfoBean> httpResult) {
                        if (httpResult.isSuccess()) {
                            view.showWalletInfo(httpResult.getData());
                        } else {
                            view.showMsg(httpResult.getMessage());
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
    }

    public void getServiceCharge(String withdrawableAmount) {
        // An empty or null amount skips the network and shows a fee of "0", which covers the field
        // being cleared.
        if (TextUtils.isEmpty(withdrawableAmount)) {
            view.showServiceCharge("0");
            return;
        }
        BusinessApi.getWalletServiceCharge(withdrawableAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ServiceChargeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ServiceChargeBean> httpResult) {
                        if (httpResult.isSuccess()) {
                            // The amount goes out as typed, with no local format check, and the
                            // returned fee string is shown unchanged.
                            view.showServiceCharge(httpResult.getData().getServiceCharge());
                        } else {
                            view.showMsg(httpResult.getMessage());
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
    }

    public void applyWallet(String withdrawableAmount) {
        // An empty amount is rejected locally with a message and no loading indicator, so no
        // request is made.
        if (TextUtils.isEmpty(withdrawableAmount)) {
            view.showMsg("提现金额不能为空");
            return;
        }
        // Loading is shown before the request and hidden in both onNext and onError, so either a
        // response or an error clears it.
        view.showLoading();
        BusinessApi.applyWallet(withdrawableAmount)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        view.hideLoading();
                        if (httpResult.isSuccess()) {
                            // On success the view moves to the success page and the server message
                            // is still shown afterwards; on failure only the message is shown.
                            view.jumpToApplySuccess();
                        }
                        view.showMsg(httpResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.hideLoading();
                        view.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
