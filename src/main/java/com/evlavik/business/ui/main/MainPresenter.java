/*
 * Fetches a chat token from BusinessApi and uses it to connect to RongIM. The request runs on the
 * io scheduler and its results arrive on the main thread, where a failure or error is shown
 * through the attached MainView. A successful connection stores the returned user id and refreshes
 * the IM user cache from the stored user data; a rejected token starts the fetch again.
 */
package com.evlavik.business.ui.main;

import android.net.Uri;

import com.evlavik.business.bean.RCloudTokenBean;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.LogPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.rong.imkit.RongIM;
import io.rong.imkit.provider.ConversationTextMessageItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.UserInfo;

public class MainPresenter extends BasePresenter {
    MainView v;

    @Override
    protected void attachView(BaseView baseView) {
        // Callbacks below use v, so the view must be attached before loadChatToken is called.
        v = (MainView) baseView;
    }

    public void loadChatToken() {
        BusinessApi.getRCloudToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<RCloudTokenBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<RCloudTokenBean> httpResult) {
                        if (httpResult.isSuccess()) {
                            connectIM(httpResult.getData().getToken());
                        } else {
                            v.showMsg(httpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Network or parsing errors become a user message through ErrorHandler,
                        // built from the exception's text.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void connectIM(String token) {
        RongIM.connect(token, new RongIMClient.ConnectCallback() {
            @Override
            public void onSuccess(String id) {
                // The id returned by the connection is stored first; the cache entry below reads
                // the IM id from userData instead.
                BusinessUserManager.getInstance().setImUserId(id);
                RongIM.registerMessageTemplate(new ConversationTextMessageItemProvider());
                RongIM.getInstance().refreshUserInfoCache(
                        new UserInfo(
                                BusinessUserManager.getInstance().userData.getUser().getImUserId(),
                                BusinessUserManager.getInstance().userData.getUser().getNickName(),
                                Uri.parse(BusinessUserManager.getInstance().userData.getUser().getAvatar() == null ? "" : BusinessUserManager.getInstance().userData.getUser().getAvatar())
                        )
                );
            }

            @Override
            public void onError(RongIMClient.ConnectionErrorCode errorCode) {
                // token失效时重新获取token
                if (errorCode == RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT) {
                    LogPrint.i("IM : token incorrect");
                    loadChatToken();
                }
            }

            @Override
            public void onDatabaseOpened(RongIMClient.DatabaseOpenStatus status) {
            }
        });
    }
}
