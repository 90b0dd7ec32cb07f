/*
 * Fetches a uuid from the server and passes it to the view, which appends a new spec built from
 * it. getUuid shows a loading state, runs the request on an IO thread and handles the reply on the
 * main thread. It hides the loading state on success, on an unsuccessful reply and on error alike.
 * attachView must have run first, because getUuid uses the stored view.
 */
package com.evlavik.business.ui.commodity.specs;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SpecsPresenter extends BasePresenter {
    SpecsView v;

    @Override
    protected void attachView(BaseView view) {
        v = (SpecsView) view;
    }

    public void getUuid() {
        v.showLoading();
        BusinessApi.getPetShopGoodsUuid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> data) {
                        // An unsuccessful reply adds nothing, but the loading state below is still
                        // hidden.
                        if (data.isSuccess()) {
                            v.addData(data.getData());
                        }
                        v.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request adds no row and only clears the loading state.
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
