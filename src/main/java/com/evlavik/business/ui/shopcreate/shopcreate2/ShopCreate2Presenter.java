/*
 * Holds the four uploaded image URLs for a shop's qualification step and sits between the screen
 * and the network. Each upload method sends a local file through UploadPic and, on success,
 * records the returned URL while telling the view to show the local file. getQualificationInfo
 * seeds the URLs from the server, and saveQualificationInfo sends all four once none is empty.
 * attachView must run before any call, because every callback reaches the screen through v.
 * Network calls run on the io scheduler, deliver on the main thread and pass through the base
 * presenter's lifeCycleCarrier.
 */
package com.evlavik.business.ui.shopcreate.shopcreate2;

import android.text.TextUtils;

import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.QualificationInfoBean;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.LogPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ShopCreate2Presenter extends BasePresenter {
    /**
     * Set in attachView; every callback reports through it.
     */
    ShopCreate2View v;
    /**
     * An empty string means the image is not yet supplied; saveQualificationInfo refuses to send
     * while any of the four is empty.
     */
    private String businessLicenseUrl = "";
    private String licenseUrl = "";
    private String card1Url = "";
    private String card2Url = "";

    @Override
    protected void attachView(BaseView view) {
        v = (ShopCreate2View) view;
    }

    /**
     * Uploads one image and, on success, stores the returned URL. On failure the stored URL keeps
     * its earlier value and the user sees only the OSS client's message.
     */
    public void uploadBusinessLicenseToOss(final String filePath) {
        UploadPic.uploadImage(filePath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadBusinessLicense success : " + url);
                businessLicenseUrl = url;
                // The view is handed the local file path while the field keeps the remote URL;
                // only the URL is sent on save.
                v.showBusinessLicense(filePath);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadBusinessLicense failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    /**
     * Same flow as uploadBusinessLicenseToOss, filling licenseUrl and the license image.
     */
    public void uploadLicenseToOss(final String filePath) {
        UploadPic.uploadImage(filePath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + url);
                licenseUrl = url;
                v.showLicense(filePath);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadLicense failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    /**
     * Same flow, filling card1Url and the ID front image.
     */
    public void uploadCard1ToOss(final String filePath) {
        UploadPic.uploadImage(filePath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadCard1 success : " + url);
                card1Url = url;
                v.showCard1(filePath);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadCard1 failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    /**
     * Same flow, filling card2Url and the ID back image.
     */
    public void uploadCard2ToOss(final String filePath) {
        UploadPic.uploadImage(filePath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadCard2 success : " + url);
                card2Url = url;
                v.showCard2(filePath);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadCard2 failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    public void saveQualificationInfo(String shopId) {
        // The checks run in a fixed order and stop at the first gap: with both the license and the
        // ID back missing, only the license message appears.
        if (TextUtils.isEmpty(businessLicenseUrl)) {
            v.showMsg("营业执照不能为空");
            return;
        }
        if (TextUtils.isEmpty(licenseUrl)) {
            v.showMsg("许可证不能为空");
            return;
        }
        if (TextUtils.isEmpty(card1Url)) {
            v.showMsg("身份证正面照片不能为空");
            return;
        }
        if (TextUtils.isEmpty(card2Url)) {
            v.showMsg("身份证反面照片不能为空");
            return;
        }
        // Loading shows only after validation passes, so a rejected save never leaves a spinner.
        v.showLoading();
        BusinessApi.saveQualificationInfo(shopId, businessLicenseUrl, licenseUrl, card1Url, card2Url)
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
                        // Success moves to step three; the server's message is shown in both
                        // outcomes.
                        if (httpResult.isSuccess()) {
                            v.jumpToShopCreate3();
                        }
                        v.showMsg(httpResult.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.hideLoading();
                        // Raw exception text passes through ErrorHandler.getMessage before it is
                        // shown.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Called from initView; it fills slots in the background and returns nothing to the caller.
     */
    public void getQualificationInfo(String shopId) {
        BusinessApi.getQualificationInfo(shopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<QualificationInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<QualificationInfoBean> httpResult) {
                        // An unsuccessful response or an error leaves every slot as it was.
                        if (httpResult.isSuccess()) {
                            QualificationInfoBean info = httpResult.getData();
                            // A non-empty server value overwrites any URL uploaded in the
                            // meantime.
                            businessLicenseUrl = TextUtils.isEmpty(info.getBusinessLicenseUrl()) ? businessLicenseUrl : info.getBusinessLicenseUrl();
                            licenseUrl = TextUtils.isEmpty(info.getLicenceUrl()) ? licenseUrl : info.getLicenceUrl();
                            card1Url = TextUtils.isEmpty(info.getIdPositiveUrl()) ? card1Url : info.getIdPositiveUrl();
                            card2Url = TextUtils.isEmpty(info.getIdBackUrl()) ? card2Url : info.getIdBackUrl();
                            // isEmpty also returns true for null, so images the server lacks leave
                            // their slot, and a picture already uploaded to it, untouched.
                            if (!TextUtils.isEmpty(businessLicenseUrl)) {
                                // Only filled slots are drawn, and here the view receives a URL
                                // rather than a local path.
                                v.showBusinessLicense(businessLicenseUrl);
                            }
                            if (!TextUtils.isEmpty(licenseUrl)) {
                                v.showLicense(licenseUrl);
                            }
                            if (!TextUtils.isEmpty(card1Url)) {
                                v.showCard1(card1Url);
                            }
                            if (!TextUtils.isEmpty(card2Url)) {
                                v.showCard2(card2Url);
                            }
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
