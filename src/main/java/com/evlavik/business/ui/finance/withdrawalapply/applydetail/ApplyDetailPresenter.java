/*
 * Loads one withdrawal record for the detail screen. It shows loading, fetches on the io scheduler
 * and delivers on the main thread through lifeCycleCarrier. It then hides loading and either
 * passes the bean to showData or shows the response or error message.
 */
package com.evlavik.business.ui.finance.withdrawalapply.applydetail;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ApplyDetailBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ApplyDetailPresenter extends BasePresenter {
    /**
     * Set by attachView. getApplyDetail reads it before the request starts, so attachView must run
     * first.
     */
    ApplyDetailView view;

    @Override
    protected void attachView(BaseView view) {
        this.view = (ApplyDetailView) view;
    }

    public void getApplyDetail(String withdrawalId) {
        // Loading is shown before subscribing and hidden at the start of both onNext and onError.
        view.showLoading();
        BusinessApi.getApplyDetail(withdrawalId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ApplyDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ApplyDetailBean> httpResult) {
                        view.hideLoading();
                        if (httpResult.isSuccess()) {
                            // The bean reaches showData only when the success flag is set, so the
                            // view never formats a failed response's data.
                            view.showData(httpResult.getData());
                        } else {
                            view.showMsg(httpResult.getMessage());
                        }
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
