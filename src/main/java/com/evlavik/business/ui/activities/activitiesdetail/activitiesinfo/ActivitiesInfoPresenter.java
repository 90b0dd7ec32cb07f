/*
 * Holds the editable state of one activity and drives its detail screen: initData copies an
 * existing ActivitiesBean into the presenter and picks which action buttons the view shows, image
 * uploads fill coverUrl and pics, and updateActivities checks the form against that state before
 * sending the update. publishActivties and cancelActivities send only an id and switch the buttons
 * on success. Each network result is handled on the Android main thread, hides the loading
 * indicator and shows the server message, and each success also posts BusinessEvent(10) on the
 * default EventBus. attachView must run before any of these, because every callback uses v.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesinfo;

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

public class ActivitiesInfoPresenter extends BasePresenter {

    /**
     * Set only by attachView and used by every method here, so it must be attached before any
     * call.
     */
    ActivitiesInfoView v;

    @Override
    protected void attachView(BaseView view) {
        // Throws ClassCastException if the attached view does not implement ActivitiesInfoView.
        this.v = (ActivitiesInfoView) view;
    }

    /**
     * Remote cover URL; it starts empty, so updateActivities rejects the form until an upload
     * succeeds or initData copies the bean's cover.
     */
    String coverUrl = "";
    /**
     * Remote URLs of inside pictures in the order their uploads succeeded; initData replaces this
     * list with the bean's own, and later uploads append to that list.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();

    /**
     * Uploads the chosen cover image; on success the returned URL replaces coverUrl while the view
     * is shown the local path. Both callbacks hide the loading indicator, which this method does
     * not show itself.
     */
    public void uploadCoverToOss(final String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {

            @Override
            public void onSuccess(String ossUrl) {
                v.hideLoading();
                LogPrint.i("uploadCover success : " + ossUrl);
                coverUrl = ossUrl;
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

    /**
     * Uploads one inside picture and on success appends its URL to pics and records it in urls;
     * uploading the same path twice adds two entries to pics while urls keeps only the later URL.
     */
    public void uploadInsideToOss(final String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {

            @Override
            public void onSuccess(String ossUrl) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + ossUrl);
                pics.add(ossUrl);
                urls.put(path, ossUrl);
            }

            @Override
            public void onFailure(String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadLicense failed : " + clientMessage + "/" + serviceMessage);
            }

        });
    }

    ActivitiesBean data;

    /**
     * A null bean returns without touching the view. Cover, picture list, type code and start time
     * are copied into the fields that updateActivities reads, then the state code picks the
     * buttons: 0 shows all, 1 shows cancel only, and 2 to 5 or any other value show none.
     */
    public void initData(ActivitiesBean bean) {
        if (bean == null) return;
        coverUrl = bean.getActivityCover();
        pics = bean.getActivityPictureArr();
        type = bean.getActivityTypeCode();
        startTime = bean.getActivityStartTime();
        switch (bean.getActivityState()) {
            case 0:
                v.showALlBtn();
                break;
            case 1:
                v.showCancel();
                break;
            case 2:
                v.showNotBtn();
                break;
            case 3:
                v.showNotBtn();
                break;
            case 4:
                v.showNotBtn();
                break;
            case 5:
            default:
                v.showNotBtn();
                break;
        }
        // Shows the stored remote cover URL, unlike uploadCoverToOss, which shows the local path.
        v.showCover(coverUrl);
        v.showInside(pics);
        v.showData(bean);
    }

    List<TypeData> typeDataList = new ArrayList<>();
    /**
     * Starts at -99 until initData copies the bean's type code.
     */
    int type = -99;

    /**
     * Must be non-null before updateActivities sends anything; in this class only initData assigns
     * it.
     */
    Date startTime;

    /**
     * Checks the inputs in a fixed order and stops at the first failure, showing a message for
     * that field and sending nothing; remark is the only text argument allowed to be empty. Cover,
     * pictures and start time come from presenter state rather than arguments. Once every check
     * passes it builds a new bean, shows loading and sends it.
     */
    public void updateActivities(String id, String organizer, String title, int typeId, String typeName, String capacity, String location,
                                 String description, String remark, String name, String phone) {
        if (TextUtils.isEmpty(organizer)) {
            v.showMsg("请输入策划方");
            return;
        }
        if (TextUtils.isEmpty(title)) {
            v.showMsg("请输入活动主题");
            return;
        }
        if (TextUtils.isEmpty(typeName)) {
            v.showMsg("请选择活动类型");
            return;
        }
        if (TextUtils.isEmpty(name)) {
            v.showMsg("请输入负责人");
            return;
        }
        if (TextUtils.isEmpty(phone)) {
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
        if (TextUtils.isEmpty(capacity)) {
            v.showMsg("请输入期望来访人数");
            return;
        }
        // Parsed here only to validate: "12a", " 12" and "3000000000" (above Integer.MAX_VALUE)
        // all throw NumberFormatException and stop here, so the second parseInt below cannot fail.
        try {
            Integer.parseInt(capacity);
        } catch (NumberFormatException e) {
            v.showMsg("请输入正确的期望来访人数");
            return;
        }
        if (TextUtils.isEmpty(location)) {
            v.showMsg("请输入活动地点");
            return;
        }
        if (TextUtils.isEmpty(description)) {
            v.showMsg("请输入活动描述");
            return;
        }

        ActivitiesBean bean = new ActivitiesBean();
        bean.setActivityId(id);
        // The shop comes from GlobalConfig, not from the loaded bean.
        bean.setShopId(GlobalConfig.currentShopId);
        bean.setActivityOrganization(organizer);
        bean.setActivityTitle(title);
        bean.setActivityTypeCode(typeId);
        bean.setActivityTypeName(typeName);
        bean.setActivityStartTime(startTime);
        bean.setActivityCapacity(Integer.parseInt(capacity));
        bean.setActivityLocation(location);
        bean.setActivityDescription(description);
        bean.setActivityRemark(remark);
        bean.setLeaderUserName(name);
        bean.setLeaderUserPhone(phone);
        bean.setActivityCover(coverUrl);
        bean.setActivityPictureArr(pics);
        v.showLoading();
        BusinessApi.updateActivities(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ActivitiesBean>>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ActivitiesBean> data) {
                        v.hideLoading();
                        // Only success posts the event, but the server message is shown either
                        // way, so a rejected update still reaches the user through showMsg.
                        if (data.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(10));
                        }
                        v.showMsg(data.getMessage());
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

    /**
     * Publishes the activity by id; on success the view switches to the cancel-only buttons, the
     * same ones initData shows for state 1.
     */
    public void publishActivties(String id) {
        v.showLoading();
        BusinessApi.publishActivities(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult data) {
                        v.hideLoading();
                        if (data.isSuccess()) {
                            v.showCancel();
                            EventBus.getDefault().post(new BusinessEvent(10));
                        }
                        v.showMsg(data.getMessage());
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

    /**
     * Cancels the activity by id; on success no action buttons remain, matching what initData
     * shows for states 2 to 5.
     */
    public void cancelActivities(String id) {
        v.showLoading();
        BusinessApi.cancelActivities(id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult data) {
                        v.hideLoading();
                        if (data.isSuccess()) {
                            v.showNotBtn();
                            EventBus.getDefault().post(new BusinessEvent(10));
                        }
                        v.showMsg(data.getMessage());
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
