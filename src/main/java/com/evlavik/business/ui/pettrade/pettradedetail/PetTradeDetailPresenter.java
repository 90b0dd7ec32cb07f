/*
 * Holds the editable state of one pet-trade listing and drives its detail screen. initData copies
 * a loaded PetTradeBean into fields and tells the view which sale state, price row, cover and
 * pictures to show. The upload methods replace coverUrl or add to pics as each upload succeeds,
 * and updatePetTrade validates these fields together with the form text before sending them.
 * publishPetTrade, cancelPetTrade and soldPetTrade change the sale state on the server and switch
 * the view to match. attachView must run first, because every other method calls into v.
 */
package com.evlavik.business.ui.pettrade.pettradedetail;

import android.text.TextUtils;

import com.evlavik.business.bean.TypeBean;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.PetTradeBean;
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

public class PetTradeDetailPresenter extends BasePresenter {

    /**
     * The view cast in attachView; it stays null until then, so any other method called earlier
     * throws NullPointerException.
     */
    PetTradeDetailView v;

    /**
     * Remote cover URL. It starts empty, which updatePetTrade rejects, and is set by initData or
     * by a successful cover upload.
     */
    String coverUrl = "";
    /**
     * Remote URLs of the inside pictures, which updatePetTrade requires to be non-empty. initData
     * replaces this list with the bean's, and each successful inside upload appends to it.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();
    Date birthday = null;

    /**
     * -99 marks a choice not yet made; updatePetTrade refuses to send while any of these four
     * still holds it.
     */
    int petTradeType = -99;
    int petKind = -99;
    int petGender = -99;
    int petVaccine = -99;

    List<TypeBean> petTradeTypeList = new ArrayList<>();
    List<TypeBean> petKindList = new ArrayList<>();
    List<TypeBean> petGenderList = new ArrayList<>();
    List<TypeBean> petVaccineList = new ArrayList<>();


    @Override
    protected void attachView(BaseView baseView) {
        v = (PetTradeDetailView) baseView;
    }

    public void initData(PetTradeBean bean) {

        // A null bean returns before the view is touched, so the fields keep their defaults: empty
        // cover, empty picture list, null birthday and -99 choices.
        if (bean == null) return;

        coverUrl = bean.getPetTradeCover();
        pics = bean.getPetPictureArr();
        petTradeType = bean.getPetTradeType();
        petKind = bean.getPetKind();
        petGender = bean.getPetGender();
        petVaccine = bean.getPetVaccine();
        birthday = bean.getPetBirthday();

        // Sale states 0, 1 and 2 each pick one view method; any other value matches no case and
        // calls none of them.
        switch (bean.getSaleState()) {
            case 0:
                v.showSaleState0();
                break;
            case 1:
                v.showSaleState1();
                break;
            case 2:
                v.showSaleState2();
                break;
        }

        // The price row is shown only when the trade type is exactly 1; every other value hides
        // it.
        if (bean.getPetTradeType() == 1) {
            v.showPrice();
        } else {
            v.hidePrice();
        }

        // Here the view gets the bean's stored cover and picture URLs, whereas after a cover
        // upload it is given the local file path.
        v.showCover(coverUrl);
        v.showInside(pics);
        v.showData(bean);
    }

    public void uploadCoverToOss(String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String picUrl) {
                v.hideLoading();
                LogPrint.i("uploadCover success : " + picUrl);
                // coverUrl keeps the uploaded URL for updatePetTrade to send, while the view is
                // pointed at the local file at path.
                coverUrl = picUrl;
                v.showCover(path);
            }

            @Override
            public void onFailure(String error, String description) {
                // On failure coverUrl keeps its previous value, so an earlier cover still
                // satisfies updatePetTrade.
                v.hideLoading();
                v.showMsg(error);
                LogPrint.e("uploadCover failed : " + error + "/" + description);
            }
        });
    }

    public void uploadInsideToOss(String localPath) {
        UploadPic.uploadImage(localPath, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String picUrl) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + picUrl);
                // The remote URL goes into pics, which updatePetTrade sends; the local path serves
                // only as the key in urls. Pictures are appended in the order their success
                // callbacks run.
                pics.add(picUrl);
                urls.put(localPath, picUrl);
            }

            @Override
            public void onFailure(String error, String description) {
                // A failed upload adds nothing to pics or urls, so that picture is left out of
                // what updatePetTrade sends.
                v.hideLoading();
                v.showMsg(error);
                LogPrint.e("uploadLicense failed : " + error + "/" + description);
            }
        });
    }

    public void publishPetTrade(String id) {

        v.showLoading();
        BusinessApi.publishPetTrade(id)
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
                        // On success the view switches to sale state 1 with the cancel controls,
                        // and a BusinessEvent with code 11 is posted on the default EventBus; a
                        // failed result leaves the view as it was. The server's message is shown
                        // either way.
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(11));
                            v.showSaleState1();
                            v.showCancelLayout();
                        }
                        v.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.hideLoading();
                        // Errors thrown by the request are turned into display text by
                        // ErrorHandler from the throwable's message.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void updatePetTrade(String petTradeId, String petName, String petGrade, String petTypeName, String petDeworming,
                               boolean petSterilized, String petDescription, String petPrice) {

        // Checks run in a fixed order and stop at the first failure, so only one prompt is shown
        // per attempt; for example, an empty name with no kind chosen reports only the name.
        if (TextUtils.isEmpty(petName)) {
            v.showMsg("请输入宠物名称");
            return;
        }
        if (petTradeType == -99) {
            v.showMsg("请选择领养方式");
            return;
        }
        if (petKind == -99) {
            v.showMsg("请选择宠物类型");
            return;
        }
        // coverUrl and pics are filled only by initData or by finished uploads, so an upload still
        // in progress does not count yet.
        if (TextUtils.isEmpty(coverUrl)) {
            v.showMsg("请选择宠物封面");
            return;
        }
        if (ListUtil.isEmpty(pics)) {
            v.showMsg("请选择宠物图片");
            return;
        }
        if (TextUtils.isEmpty(petGrade)) {
            v.showMsg("请输入宠物品级");
            return;
        }
        if (TextUtils.isEmpty(petTypeName)) {
            v.showMsg("请输入宠物品种");
            return;
        }
        if (petGender == -99) {
            v.showMsg("请选择宠物性别");
            return;
        }
        if (birthday == null) {
            v.showMsg("请选择宠物出生日期");
            return;
        }
        if (petVaccine == -99) {
            v.showMsg("请选择疫苗针数");
            return;
        }
        if (TextUtils.isEmpty(petDeworming)) {
            v.showMsg("请输入驱虫次数");
            return;
        }
        // parseInt accepts an optional sign and decimal digits within int range: "3" and "-2"
        // pass, while "3.5", "three" and "3000000000" (above Integer.MAX_VALUE) fail and show the
        // correction prompt.
        try {
            Integer.parseInt(petDeworming);
        } catch (NumberFormatException e) {
            v.showMsg("请输入正确的驱虫次数");
            return;
        }
        if (TextUtils.isEmpty(petDescription)) {
            v.showMsg("请输入宠物描述");
            return;
        }

        // Loading is shown only after every check passes, so a rejected form never starts the
        // spinner.
        v.showLoading();

        // The bean combines the form text passed in with the choices, cover, pictures and birthday
        // held in this presenter's fields.
        PetTradeBean bean = new PetTradeBean();
        bean.setPetName(petName);
        bean.setPetGrade(petGrade);
        bean.setPetTypeName(petTypeName);
        // petDeworming was checked above to be a decimal integer.
        bean.setPetDeworming(Integer.parseInt(petDeworming));
        bean.setPetSterilized(petSterilized);
        bean.setPetPrice(petPrice);
        bean.setPetDescription(petDescription);

        bean.setPetTradeType(petTradeType);
        bean.setPetKind(petKind);
        bean.setPetGender(petGender);
        bean.setPetVaccine(petVaccine);

        bean.setPetTradeCover(coverUrl);
        bean.setPetPictureArr(pics);
        bean.setPetBirthday(birthday);

        // The shop id is read from GlobalConfig at send time, not taken from the loaded bean.
        bean.setShopId(GlobalConfig.currentShopId);
        bean.setPetTradeId(petTradeId);

        BusinessApi.updatePetTrade(bean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<PetTradeBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<PetTradeBean> result) {
                        v.hideLoading();
                        // Unlike the publish, cancel and sold calls, a successful update changes
                        // no view state; it only posts BusinessEvent 11, and the server message is
                        // shown as in the others.
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(11));
                        }
                        v.showMsg(result.getMessage());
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

    public void cancelPetTrade(String petTradeId) {
        v.showLoading();
        BusinessApi.cancelPetTrade(petTradeId)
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
                        // A successful cancel returns the view to sale state 0 and swaps in the
                        // publish controls, the reverse of publishPetTrade.
                        if (result.isSuccess()) {
                            v.showSaleState0();
                            EventBus.getDefault().post(new BusinessEvent(11));
                            v.showPublishLayout();
                        }
                        v.showMsg(result.getMessage());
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

    public void soldPetTrade(String petTradeId) {
        v.showLoading();
        BusinessApi.soldPetTrade(petTradeId)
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
                        // A successful sale sets sale state 2 and, unlike publish and cancel,
                        // switches no action layout.
                        if (result.isSuccess()) {
                            v.showSaleState2();
                            EventBus.getDefault().post(new BusinessEvent(11));
                        }
                        v.showMsg(result.getMessage());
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
