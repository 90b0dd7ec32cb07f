/*
 * Holds the form's state for a new activity and does the work behind the form. It uploads the
 * cover and inside pictures through UploadPic, checks the entered fields and sends the create
 * request. Upload callbacks record their results in coverUrl, pics and the path-to-URL map urls,
 * then report back to the view. createActivities therefore passes only once a cover URL exists and
 * pics is not empty. The fragment writes type and startTime from its pickers and reads
 * typeDataList, pics and urls directly. A successful create posts a BusinessEvent and hands the
 * new activity's id to the view.
 */
package com.evlavik.business.ui.activities.addactivities;

import android.text.TextUtils;

import com.evlavik.business.bean.TypeData;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.LogPrint;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddActivitiesPresenter extends BasePresenter {
    /**
     * Set in attachView; every callback here reaches the screen through it.
     */
    AddActivitiesView v;

    /**
     * Empty until a cover upload succeeds, and createActivities rejects an empty value.
     */
    String coverUrl = "";
    /**
     * Uploaded inside URLs in the order their uploads finished, which need not be the order they
     * were picked; this list is sent as the picture array.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();
    List<TypeData> typeDataList = new ArrayList<>();
    /**
     * Stays -99 until a type is picked; createActivities checks the type name, not this code.
     */
    int type = -99;
    /**
     * Null until the time picker sets it; createActivities rejects null.
     */
    Date startTime;

    @Override
    protected void attachView(BaseView view) {
        v = (AddActivitiesView) view;
    }

    /**
     * Uploads asynchronously; on failure the message is shown and coverUrl keeps any earlier
     * value.
     */
    public void uploadCoverToOss(String imgPath) {
        UploadPic.uploadImage(imgPath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadCover success : " + url);
                coverUrl = url;
                // the cover preview shows the local file
                v.showCover(imgPath);
            }

            @Override
            public void onFailure(String simpleMessage, String verboseMessage) {
                v.hideLoading();
                v.showMsg(simpleMessage);
                LogPrint.e("uploadCover failed : " + simpleMessage + "/" + verboseMessage);
            }
        });
    }

    /**
     * Each success appends its URL to pics and records it under its local path, which the
     * fragment's delete callback uses to find it; a failure leaves both untouched, so the picture
     * stays shown with no URL.
     */
    public void uploadInsideToOss(String imgPath) {
        UploadPic.uploadImage(imgPath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String url) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + url);
                pics.add(url);
                urls.put(imgPath, url);
            }

            @Override
            public void onFailure(String simpleMessage, String verboseMessage) {
                v.hideLoading();
                v.showMsg(simpleMessage);
                LogPrint.e("uploadLicense failed : " + simpleMessage + "/" + verboseMessage);
            }
        });
    }

    /**
     * Checks run in a fixed order and stop at the first failure with its own message, so only one
     * problem shows at a time; remarks is never checked and may be empty.
     */
    public void createActivities(String plan, String theme, int type, String typeName, String count, String place,
                                 String description, String remarks, String charge, String chargePhone) {
        if (TextUtils.isEmpty(plan)) {
            v.showMsg("请输入策划方");
            return;
        }
        if (TextUtils.isEmpty(theme)) {
            v.showMsg("请输入活动主题");
            return;
        }
        if (TextUtils.isEmpty(typeName)) {
            v.showMsg("请选择活动类型");
            return;
        }
        if (TextUtils.isEmpty(charge)) {
            v.showMsg("请输入负责人");
            return;
        }
        if (TextUtils.isEmpty(chargePhone)) {
            v.showMsg("请输入负责人手机号");
            return;
        }
        if (TextUtils.isEmpty(coverUrl)) {
            v.showMsg("请选择活动封面");
            return;
        }
        if (ListUtil.isEmpty(pics)) {
            v.showMsg("请选择活动图片");
            return;
        }
        if (startTime == null) {
            v.showMsg("请选择开始时间");
            return;
        }
        // count has to be an integer string such as "30" for Integer.parseInt below.
        if (TextUtils.isEmpty(count)) {
            v.showMsg("请输入期望来访人数");
            return;
        }
        try {
            // A value such as "3.5" or "99999999999" throws here; the count is parsed again when
            // the bean is built.
            Integer.parseInt(count);
        } catch (NumberFormatException e) {
            v.showMsg("请输入正确的期望来访人数");
            return;
        }
        if (TextUtils.isEmpty(place)) {
            v.showMsg("请输入活动地点");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            v.showMsg("请输入活动描述");
            return;
        }

        ActivitiesBean bean = new ActivitiesBean();
        // The shop id comes from global state, not from the form.
        bean.setShopId(GlobalConfig.currentShopId);
        bean.setActivityOrganization(plan);
        bean.setActivityTitle(theme);
        // The code comes from the parameter, which the fragment fills from this presenter's type
        // field.
        bean.setActivityTypeCode(type);
        bean.setActivityTypeName(typeName);
        bean.setActivityStartTime(startTime);
        bean.setActivityCapacity(Integer.parseInt(count));
        bean.setActivityLocation(place);
        bean.setActivityDescription(description);
        bean.setActivityRemark(remarks);
        bean.setLeaderUserName(charge);
        bean.setLeaderUserPhone(chargePhone);
        bean.setActivityCover(coverUrl);
        bean.setActivityPictureArr(pics);

        v.showLoading();
        // The request runs on the io scheduler and delivers on the main thread, with the base
        // presenter's lifeCycleCarrier applied before subscribing.
        BusinessApi.createActivities(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ActivitiesBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ActivitiesBean> result) {
                        v.hideLoading();
                        // On success an event built with 10 is posted and the detail screen
                        // opened; the server's message is shown in either case.
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(10));
                            v.jumpToActivitiesDetail(result.getData().getActivityId());
                        }
                        v.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The throwable's message goes through ErrorHandler before it is shown.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
