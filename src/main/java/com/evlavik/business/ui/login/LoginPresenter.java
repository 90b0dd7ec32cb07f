/*
 * Checks phone and code input and then calls BusinessApi, reporting results to LoginView. A
 * successful SMS request starts a countdown that disables resending until it finishes. A
 * successful login stores the user data through BusinessUserManager and then moves to the shop
 * list.
 */
package com.evlavik.business.ui.login;

import android.text.TextUtils;

import com.evlavik.business.bean.UserData;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.StringUtil;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

public class LoginPresenter extends BasePresenter {
    LoginView v;
    /**
     * Countdown length in seconds; it is also the number of ticks emitted.
     */
    private final int MAX_COUNT = 60;
    private final String TAG = "LoginPresenter";

    @Override
    protected void attachView(BaseView view) {
        v = (LoginView) view;
    }

    public void getVerifyCode(String phone) {
        // Checks run in order, empty and then phone format; the first failure shows a message and
        // sends no request.
        if (TextUtils.isEmpty(phone)) {
            v.showMsg("手机号不能为空");
        } else if (!StringUtil.isPhoneNumber(phone)) {
            v.showMsg("请输入正确的手机号");
        } else {
            BusinessApi.getSmsCode(phone).subscribeOn
                    (Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .filter(result -> {
                        // Runs on the main thread for every response and shows the server message
                        // whether or not it succeeded; only a success goes on to the countdown.
                        v.focusVerifyCode();
                        v.showMsg(result.getMessage());
                        return result.isSuccess();
                    })
                    .flatMap(result -> Observable.interval(0, 1, TimeUnit.SECONDS)
                            .take(MAX_COUNT))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier)
                    .subscribe(new Observer<Long>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Long elapsedSeconds) {
                            // Tick 0 shows 60s and tick 59 shows 1s; the long result is
                            // concatenated into the text.
                            v.showCountDown(MAX_COUNT - elapsedSeconds + "s");
                        }

                        @Override
                        public void onError(Throwable e) {
                            v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        }

                        @Override
                        public void onComplete() {
                            // Runs after the countdown and also when the filter rejected the
                            // response, since the stream then completes with no ticks; either way
                            // it restores the button.
                            v.showSendVerifyCode();
                        }
                    });
        }
    }

    public void login(String phone, String verifyCode) {
        if (TextUtils.isEmpty(phone)) {
            v.showMsg("手机号不能为空");
        } else if (!StringUtil.isPhoneNumber(phone)) {
            v.showMsg("请输入正确的手机号");
        } else if (TextUtils.isEmpty(verifyCode)) {
            v.showMsg("验证码不能为空");
        } else {
            // Each path below calls hideLoading, so the indicator never stays on.
            v.showLoading();
            BusinessApi.loginByVerifyCode(phone, verifyCode).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(lifeCycleCarrier).subscribe(new Observer<HttpResult<UserData>>() {
                @Override
                public void onSubscribe(Disposable d) {

                }

                @Override
                public void onNext(HttpResult<UserData> httpResult) {
                    if (httpResult.isSuccess()) {
                        // Stores the user data before navigating, so the next screen can read it.
                        BusinessUserManager.getInstance().login(httpResult.getData());
                        v.jumpToShopList();
                    }
                    // Shows the server message for both success and failure.
                    v.showMsg(httpResult.getMessage());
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
}
