/*
 * Drives the first shop-creation screen with two server calls, one loading and one saving the
 * shop's base info. Each call does its network work on the io scheduler, delivers on the main
 * thread and passes through lifeCycleCarrier. The view's loading indicator is shown first and
 * hidden on both result and error. The view is held in v, which is null until attachView runs, so
 * neither method may be called before it.
 */
package com.evlavik.business.ui.shopcreate.shopcreate1;

import android.text.TextUtils;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.ShopBaseInfoBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopCreate1Presenter extends BasePresenter {
    ShopCreate1View v;

    @Override
    protected void attachView(BaseView baseView) {
        this.v = (ShopCreate1View) baseView;
    }


    public void getShopBaseInfo(String shopId) {
        v.showLoading();
        // A result marked unsuccessful leaves the form unfilled, and errors only hide the loading
        // indicator without showing any message.
        BusinessApi.getShopBaseInfo(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ShopBaseInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ShopBaseInfoBean> httpResult) {
                        if (httpResult.isSuccess()) {
                            v.showData(httpResult.getData());
                        }
                        v.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Checks run in form order and stop at the first empty field with a message, so no request is
     * sent. An empty province and an empty city share one message, and areaName is never checked.
     * For example, a name with an empty province shows the region message and returns.
     */
    public void saveShopBaseInfo(String shopId, String shopName, String provinceName, String cityName, String areaName, String shopAddress, String contactName, String contactPhone) {
        if (TextUtils.isEmpty(shopName)) {
            v.showMsg("商铺名称不能为空");
            return;
        }
        if (TextUtils.isEmpty(provinceName)) {
            v.showMsg("商铺区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(cityName)) {
            v.showMsg("商铺区域不能为空");
            return;
        }
        if (TextUtils.isEmpty(shopAddress)) {
            v.showMsg("详细地址不能为空");
            return;
        }
        if (TextUtils.isEmpty(contactName)) {
            v.showMsg("联系人姓名不能为空");
            return;
        }
        if (TextUtils.isEmpty(contactPhone)) {
            v.showMsg("联系人电话不能为空");
            return;
        }

        v.showLoading();
        // All eight values are copied into one bean that is passed to the save call.
        ShopBaseInfoBean bean = new ShopBaseInfoBean();
        bean.setShopId(shopId);
        bean.setShopName(shopName);
        bean.setProvinceName(provinceName);
        bean.setCityName(cityName);
        bean.setAreaName(areaName);
        bean.setShopAddress(shopAddress);
        bean.setContactName(contactName);
        bean.setContactPhone(contactPhone);
        BusinessApi.saveShopBaseInfo(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // On success the next step opens first; the server's message is shown
                        // either way.
                        if (httpResult.isSuccess()) {
                            v.jumpToShopCreate2();
                        }
                        v.showMsg(httpResult.getMessage());
                        v.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The raw exception message is mapped through ErrorHandler before it is
                        // shown.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }
}
