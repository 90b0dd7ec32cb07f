/*
 * Fetches ids from the server for the spec editor and delivers them to AddSpecsView on the main
 * thread. Both methods call the same getPetShopGoodsUuid request, subscribe on the io scheduler
 * and compose with lifeCycleCarrier from BasePresenter. getUuidForSpecs stores the id as the
 * spec's own id, while getUuid turns it into a new value row.
 */
package com.evlavik.business.ui.commodity.specs.addspecs;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public  class AddSpecsPresenter extends BasePresenter {

    /**
     * Set by attachView. The cast means the attached view must implement AddSpecsView, or a
     * ClassCastException is thrown.
     */
    AddSpecsView specsView;

    @Override
    protected void attachView(BaseView view) {
        specsView = (AddSpecsView) view;
    }


    /**
     * 获取某个规格的id
     */
    public void getUuidForSpecs() {
        BusinessApi.getPetShopGoodsUuid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // A failed result or an error (see onError) leaves the view unchanged and
                        // shows the message.
                        if(result.isSuccess()){
                            specsView.setSpecsId(result.getData());
                        } else {
                            specsView.showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The exception's message is passed through ErrorHandler before it is
                        // shown.
                        specsView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取每一个规格的uuid
     */
    public void getUuid() {
        BusinessApi.getPetShopGoodsUuid()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<String>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<String> result) {
                        // Only a successful result adds a row. A failed result or an error adds
                        // nothing and shows no message.
                        if(result.isSuccess()){
                            specsView.addData(result.getData());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
