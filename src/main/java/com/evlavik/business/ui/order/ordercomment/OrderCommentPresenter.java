/*
 * Loads an order's comment and posts the business's reply, driving an OrderCommentView. Both
 * requests run on the io scheduler, deliver on the main thread, and pass through lifeCycleCarrier.
 * After a successful reply, getOrderComment runs again so the view redraws from server data.
 * Because the reply field is then non-empty, the view shows the reply instead of the input.
 */
package com.evlavik.business.ui.order.ordercomment;

import android.text.TextUtils;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.OrderCommentBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class OrderCommentPresenter extends BasePresenter {

    /**
     * Set by attachView. It must be set before either method is called, because every callback
     * uses it directly.
     */
    OrderCommentView v;

    @Override
    protected void attachView(BaseView baseView) {
        v = (OrderCommentView) baseView;
    }

    public void getOrderComment(String orderId) {
        BusinessApi.getOrderComment(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<OrderCommentBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<OrderCommentBean> httpResult) {
                        if (httpResult.isSuccess()) {

                            // On success the user's comment is always shown first. The reply text
                            // then decides which business-side callback runs.
                            v.showUserComment(httpResult.getData());

                            // TextUtils.isEmpty treats null and "" alike, so a missing reply and
                            // an empty one both show the input box. A reply of "Thanks" shows the
                            // reply block instead.
                            if (TextUtils.isEmpty(httpResult.getData().getReply())) {
                                v.showBusinessReply();
                            } else {
                                v.showBusinessComment(httpResult.getData());
                            }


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

    /**
     * Validation happens before any network call. An empty or null reply shows a prompt and
     * returns without showing loading.
     */
    public void replyComment(String orderId, String reply) {
        if (TextUtils.isEmpty(reply)) {
            v.showMsg("请输入回复内容");
            return;
        }
        // onNext and onError each call hideLoading first, so this indicator is cleared on either
        // outcome.
        v.showLoading();
        BusinessApi.replyComment(orderId, reply)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        v.hideLoading();
                        if (httpResult.isSuccess()) {

                            // Refetches the comment so the stored reply and its time reach the
                            // view through the normal showBusinessComment path.
                            getOrderComment(orderId);

                        }
                        // This runs on both success and failure, so the server's message is always
                        // shown. On success it appears while the reload is still in flight.
                        v.showMsg(httpResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.hideLoading();
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
