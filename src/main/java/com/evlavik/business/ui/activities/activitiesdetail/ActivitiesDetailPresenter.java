/*
 * Loads one activity for the detail screen. getActivitiesInfo sends the request on an IO thread
 * and gets the result back on the main thread. It then passes either the bean or a message to the
 * view that attachView stored, so attachView must run before a result arrives.
 */
package com.evlavik.business.ui.activities.activitiesdetail;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ActivitiesDetailPresenter extends BasePresenter {
    ActivitiesDetailView v;

    @Override
    protected void attachView(BaseView view) {
        v = (ActivitiesDetailView) view;
    }

    public void getActivitiesInfo(String activtyId) {
        BusinessApi.getActivitiesInfo(activtyId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ActivitiesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ActivitiesBean> result) {
                        // A response that arrives but reports failure shows the server's message;
                        // only a successful one reaches showData.
                        if (result.isSuccess()){
                            v.showData(result.getData());
                        }else {
                            v.showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse failures come here instead, and ErrorHandler turns
                        // their text into a message.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
