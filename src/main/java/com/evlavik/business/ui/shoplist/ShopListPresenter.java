/*
 * Fetches the user's shops and creates new shops through BusinessApi. Each request runs on an IO
 * thread, delivers its result on the main thread, and is tied to the screen's lifecycle through
 * lifeCycleCarrier. Results go back only through the ShopListView kept by attachView, so
 * attachView must run before either request method. Each request ends by clearing its refresh or
 * loading indicator, whether the server accepts, refuses or the call fails.
 */
package com.evlavik.business.ui.shoplist;

import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.CreateShopBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class ShopListPresenter extends BasePresenter {
    ShopListView v;

    @Override
    protected void attachView(BaseView view) {
        v = (ShopListView) view;
    }


    /**
     * Called when the view is built and on each pull-down.
     */
    public void loadShopList() {
        BusinessApi.getUserShops()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<List<UserShopBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<UserShopBean>> listHttpResult) {
                        // When isSuccess is false, the reply's message is shown and the current
                        // rows stay unchanged.
                        if (listHttpResult.isSuccess()) {
                            v.showData(listHttpResult.getData());
                        } else {
                            v.showMsg(listHttpResult.getMessage());
                        }
                        // Called after both branches, as in onError, so the spinner stops on every
                        // outcome.
                        v.refreshComplete();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Shows the raw exception message, whereas createShop passes it through
                        // ErrorHandler first.
                        v.showMsg(e.getMessage());
                        v.refreshComplete();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    public void createShop(int shopType) {
        // Loading is shown before subscribing and hidden in either onNext or onError, so every
        // outcome clears it.
        v.showLoading();
        BusinessApi.createShop(shopType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<CreateShopBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<CreateShopBean> createShopBeanHttpResult) {
                        if (createShopBeanHttpResult.isSuccess()) {
                            // On success, opens creation step 1 with the newly created shop's id.
                            v.jumpToShopCreate1(createShopBeanHttpResult.getData().getShopId());
                        } else {
                            v.showMsg(createShopBeanHttpResult.getMessage());
                        }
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
