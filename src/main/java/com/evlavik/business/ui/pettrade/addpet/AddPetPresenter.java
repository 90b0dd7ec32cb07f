/*
 * Collects the inputs for a new pet trade and submits them to the business API, reporting back
 * through the attached AddPetView. Cover and inside pictures are uploaded one at a time, and their
 * returned URLs are kept in fields. createPetTrade later reads these URLs together with the chosen
 * type IDs and birthday. It validates everything in a fixed order, builds a PetTradeBean, sends it
 * on an IO thread and handles the reply on the main thread.
 */
package com.evlavik.business.ui.pettrade.addpet;

import android.text.TextUtils;

import com.evlavik.business.bean.TypeBean;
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

public class AddPetPresenter extends BasePresenter {
    /**
     * Set only by attachView, so attachView must run before any upload or submit.
     */
    AddPetView v;
    
    /**
     * Remote URL of the uploaded cover, not its local path; it stays empty until an upload
     * succeeds.
     */
    String coverUrl = "";
    /**
     * Remote URLs of inside pictures in upload-completion order, one appended per successful
     * upload; this list is what gets submitted.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();
    /**
     * createPetTrade reads this as is and rejects null, so it must be assigned before submitting.
     */
    Date birthday = null;
    
    //IDs, -99 means not selected yet
    int petTradeType = -99;
    int petKind = -99;
    int petGender = -99;
    int petVaccine = -99;
    
    List<TypeBean> petTradeTypeList = new ArrayList<>();
    List<TypeBean> petKindList = new ArrayList<>();
    List<TypeBean> petGenderList = new ArrayList<>();
    List<TypeBean> petVaccineList = new ArrayList<>();
    
    @Override
    protected void attachView (BaseView view) {
        // The view passed in must implement AddPetView, or this cast throws ClassCastException.
        v = (AddPetView) view;
    }
    
    /**
     * Each successful upload replaces the stored cover URL, so the last upload to finish wins.
     */
    public void uploadCoverToOss (final String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess (String coverUrl) {
                v.hideLoading();
                LogPrint.i("uploadCover success : " + coverUrl);
                
                // Qualified because the callback parameter shadows the field of the same name.
                AddPetPresenter.this.coverUrl = coverUrl;
                // The view shows the local file, while the remote URL is what gets submitted.
                v.showCover(path);
            }
            
            @Override
            public void onFailure (String clientMessage, String serviceMessage) {
                v.hideLoading();
                // Only the client message reaches the user; the service message goes to the log.
                v.showMsg(clientMessage);
                LogPrint.e("uploadCover failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }
    
    public void uploadInsideToOss (String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess (String url) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + url);
                pics.add(url);
                // Uploading the same path twice adds a second entry to pics but overwrites the
                // entry here.
                urls.put(path, url);
            }
            
            @Override
            public void onFailure (String clientMessage, String serviceMessage) {
                v.hideLoading();
                v.showMsg(clientMessage);
                LogPrint.e("uploadLicense failed : " + clientMessage + "/" + serviceMessage);
            }
        });
    }
    
    /**
     * 发布宠物信息
     *
     * @param name petName
     * @param grade petGrade
     * @param petTypeName petTypeName
     * @param deworming petDeworming
     * @param isSterilized petSterilized
     * @param description petDescription
     * @param price petPrice
     */
    public void createPetTrade (String name, String grade, String petTypeName, String deworming,
                                boolean isSterilized, String description, String price) {
        
        // Checks stop at the first failure, show its prompt and return without sending, so a
        // missing name hides every later problem.
        if (TextUtils.isEmpty(name)) {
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
        
        // An empty coverUrl means no cover upload has succeeded yet.
        if (TextUtils.isEmpty(coverUrl)) {
            v.showMsg("请选择宠物封面");
            return;
        }
        
        if (ListUtil.isEmpty(pics)) {
            v.showMsg("请选择宠物图片");
            return;
        }
        
        if (TextUtils.isEmpty(grade)) {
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
        
        if (TextUtils.isEmpty(deworming)) {
            v.showMsg("请输入驱虫次数");
            return;
        }
        // The parsed value is discarded; this only proves the text is a whole number within int
        // range, so "3" passes while "3.5", "abc" or "9999999999" are rejected.
        try {
            Integer.parseInt(deworming);
        } catch (NumberFormatException e) {
            v.showMsg("请输入正确的驱虫次数");
            return;
        }
        
        if (TextUtils.isEmpty(description)) {
            v.showMsg("请输入宠物描述");
            return;
        }
    
        v.showLoading();
        PetTradeBean mPetTradeBean = new PetTradeBean();
        mPetTradeBean.setPetName(name);
        mPetTradeBean.setPetGrade(grade);
        mPetTradeBean.setPetTypeName(petTypeName);
        // This parse cannot throw, because the same text passed the check above.
        mPetTradeBean.setPetDeworming(Integer.parseInt(deworming));
        mPetTradeBean.setPetSterilized(isSterilized);
        mPetTradeBean.setPetDescription(description);
        // Price is the only input passed through without any check.
        mPetTradeBean.setPetPrice(price);
        
        mPetTradeBean.setPetTradeType(petTradeType);
        mPetTradeBean.setPetKind(petKind);
        mPetTradeBean.setPetGender(petGender);
        mPetTradeBean.setPetVaccine(petVaccine);
        
        mPetTradeBean.setPetTradeCover(coverUrl);
        mPetTradeBean.setPetPictureArr(pics);
        mPetTradeBean.setPetBirthday(birthday);
        
        // The request runs on an IO thread and its callbacks run on the main thread, where the
        // view may be updated.
        BusinessApi.createPetTrade(mPetTradeBean)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<PetTradeBean>>() {
                    @Override public void onSubscribe (Disposable d) {}
                    
                    @Override
                    public void onNext (HttpResult<PetTradeBean> petTradeBeanHttpResult) {
                        v.hideLoading();
                        
                        // On success, an event is posted for other subscribers before the detail
                        // screen opens.
                        if (petTradeBeanHttpResult.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(11));
                            v.jumpToPetTradeDetail(petTradeBeanHttpResult.getData());
                        }
                        // The server message is shown on both success and failure.
                        v.showMsg(petTradeBeanHttpResult.getMessage());
                    }
                    
                    @Override public void onError (Throwable e) {
                        v.hideLoading();
                        // Errors are turned into a user message by ErrorHandler from the
                        // exception's text.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }
                    
                    @Override public void onComplete () {}
                });
    }
}
