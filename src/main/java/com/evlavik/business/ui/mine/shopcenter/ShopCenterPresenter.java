/*
 * Loads, uploads and saves the profile of the shop in GlobalConfig.currentShopId, and reports to
 * the attached ShopCenterView. getShopInfo seeds coverUrl, and through the view it seeds the
 * picture list. The two upload methods send local files to OSS and record the returned URLs.
 * saveShopInfo posts whatever coverUrl and pics hold at that moment. Network calls run on the io
 * scheduler and report on the main thread, while the upload listeners call the view directly.
 */
package com.evlavik.business.ui.mine.shopcenter;

import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.ShopInfoBean;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.LogPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCenterPresenter extends BasePresenter {

    /**
     * Set by attachView. Every callback uses it without a null check, so a view must be attached
     * before any request.
     */
    ShopCenterView v;

    /**
     * The cover URL sent on save: empty until info loads, then the server's cover, then the URL
     * from the latest successful cover upload.
     */
    private String coverUrl = "";
    /**
     * Picture URLs sent on save. showInside may replace this with the list the server returned.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();

    @Override
    protected void attachView(BaseView view) {
        v = (ShopCenterView)view;
    }

    public void getShopInfo(){
        BusinessApi.getShopInfo(GlobalConfig.currentShopId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ShopInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ShopInfoBean> result) {
                        // A result that is not a success shows the server's message.
                        if (result.isSuccess()) {
                            // Storing the cover here lets a save without a new cover send the
                            // current one again.
                            coverUrl = result.getData().getShopCover();
                            v.showData(result.getData());
                        } else {
                            v.showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures become a user message through ErrorHandler. No loading state is
                        // shown or hidden in this request.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void uploadCoverToOss(String path) {
        //上传到oss
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadCover success : "+ url);
                coverUrl = url;
                // The view gets the local path, while coverUrl keeps the uploaded URL for saving.
                v.showCover(path);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadCover failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    public void uploadInsideToOss(String path) {
        //上传到oss
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : "+ url);
                // URLs are appended in the order successes are reported. The urls map lets the
                // fragment find this URL again when the grid picture at path is deleted.
                pics.add(url);
                urls.put(path, url);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadLicense failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }

    public void saveShopInfo(String description){
        v.showLoading();
        BusinessApi.saveShopInfo(GlobalConfig.currentShopId, coverUrl, description, pics)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult result) {
                        v.hideLoading();
                        // The server's message is shown for any reply, whether it succeeded or
                        // not.
                        v.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Both outcomes end the loading state started at the top of this method.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
