/*
 * Backs the add-or-edit goods screen: it loads the goods-type, pet-type and unit option lists,
 * uploads the cover and inside pictures, and submits, loads or deletes a goods entry. Loaders and
 * upload callbacks fill the presenter's fields, and addOrUpdateGoods reads those same fields to
 * build its request. getGoodsDetail overwrites them with an existing entry's values, so that a
 * later submit updates that entry. Every network call is made on the io scheduler, handled on the
 * main thread and bound through lifeCycleCarrier. Callbacks call the view, so attachView has to
 * come before any request.
 */
package com.evlavik.business.ui.commodity.addcommodity;

import android.text.TextUtils;

import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.PetShopGoodsTypeBean;
import com.evlavik.business.net.bean.PetTypesBean;
import com.evlavik.business.net.bean.ServiceDetailBean;
import com.evlavik.business.net.bean.UnitBean;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;
import com.evlavik.business.utils.ListUtil;
import com.evlavik.business.utils.LogPrint;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddCommodityPresenter extends BasePresenter {
    /**
     * Set only by attachView. Every callback here calls it, so it is null until the view is
     * attached.
     */
    AddCommodityView v;
    /**
     * Empty means no cover has been uploaded yet, and addOrUpdateGoods refuses to submit in that
     * state.
     */
    String coverUrl = "";
    /**
     * Remote URLs of the inside pictures, in the order their uploads succeeded. This list, not
     * urls, is what gets submitted.
     */
    List<String> pics = new ArrayList<>();
    /** The URL each inside picture's upload returned, by the picture's local path. */
    Map<String, String> urls = new HashMap<>();
    /**
     * A flat list of the child types of every top-level goods type.
     */
    List<PetShopGoodsTypeBean.SonTypesBean> petShopGoodsTypes = new ArrayList<>();
    List<PetTypesBean> petTypesBeans = new ArrayList<>();
    List<UnitBean> unitBeans = new ArrayList<>();

    /**
     * -99 means nothing has been chosen yet. addOrUpdateGoods stops with a message while
     * goodsType, petType or unit still holds it.
     */
    int goodsType = -99;
    int petType = -99;
    int unit = -99;
    String unitName = "";
    //商品详情
    List<AddGoodsData.GoodsDetailsBean> goodsDetails = new ArrayList<>();
    /**
     * When this list is non-empty, the request is marked as multi-spec, and getPetShopGoodsEntry
     * sends it to get the combinations.
     */
    List<AddGoodsData.SpuListBean> specsBeans = new ArrayList<>();
    /**
     * The spec combinations from getPetShopGoodsEntry, or the ones loaded by getGoodsDetail.
     */
    List<AddGoodsData.EntryListBean> entryListBeans =new ArrayList<>();

    @Override
    protected void attachView(BaseView v) {
        // The cast throws ClassCastException if the view does not implement AddCommodityView.
        this.v = (AddCommodityView)v;
    }

    /**
     * 获取商品种类
     */
    public void getPetShopGoodsType() {
        // On success the list is cleared and then filled with each top-level type's children in
        // turn. For example, two top types with 3 and 2 children give 5 entries. A failed result
        // or an error leaves the old list as it was and shows nothing.
        BusinessApi.getPetShopGoodsTypes()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<List<PetShopGoodsTypeBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<PetShopGoodsTypeBean>> listHttpResult) {
                        if(listHttpResult.isSuccess()){
                            petShopGoodsTypes.clear();
                            for (int i= 0; i< listHttpResult.getData().size(); i++) {
                                petShopGoodsTypes.addAll(listHttpResult.getData().get(i).getSonTypes());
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

    /***
     * 获取适用宠物种类
     */
    public void getPetType(int id){
        // Asks for the current shop's pet types for the given id. A success replaces
        // petTypesBeans; failures are silent and keep the previous list.
        BusinessApi.getPetShopPetTypes(GlobalConfig.currentShopId,id)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<List<PetTypesBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<PetTypesBean>> listHttpResult) {
                        if(listHttpResult.isSuccess()){
                            petTypesBeans.clear();
                            petTypesBeans.addAll(listHttpResult.getData());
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

    /**
     *获取商铺商品单位
     */
    public void getUnits(int typeId){
        // Asks for the current shop's units for the given type id. A success replaces unitBeans;
        // failures are silent and keep the previous list.
        BusinessApi.getPetShopUnits(GlobalConfig.currentShopId,typeId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<List<UnitBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<UnitBean>> listHttpResult) {
                        if(listHttpResult.isSuccess()){
                            unitBeans.clear();
                            unitBeans.addAll(listHttpResult.getData());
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

    /**
     * Both outcomes hide the loading indicator; this method does not show it. On success the
     * preview is shown from the local path, not from the remote URL.
     */
    public void uploadCoverToOss(String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
                v.hideLoading();
                LogPrint.i("uploadCover success : " + ossUrl);
                // A later successful upload overwrites this, so only the most recent cover is
                // submitted.
                coverUrl = ossUrl;
                v.showCover(path);
            }

            @Override
            public void onFailure(String error, String message) {
                // On failure coverUrl keeps its earlier value, which may still be empty.
                v.hideLoading();
                v.showMsg(error);
                LogPrint.e("uploadCover failed : " + error + "/" + message);
            }
        });
    }

    /**
     * Each successful upload appends to pics. Uploading the same path twice adds two entries to
     * pics, while urls keeps one entry holding the second URL.
     */
    public void uploadInsideToOss(String path) {
        UploadPic.uploadImage(path, new UploadPic.OssUploadListener() {
            @Override
            public void onSuccess(String ossUrl) {
                v.hideLoading();
                LogPrint.i("uploadLicense success : " + ossUrl);
                // Nothing in this presenter removes entries from pics.
                pics.add(ossUrl);
                urls.put(path, ossUrl);
            }

            @Override
            public void onFailure(String error, String message) {
                v.hideLoading();
                v.showMsg(error);
                LogPrint.e("uploadLicense failed : " + error + "/" + message);
            }
        });
    }

    /**
     * Checks run in a fixed order, and only the first failure is shown. All of them return before
     * showLoading, so no spinner appears for a rejected form. An empty goodsId creates a new goods
     * entry; otherwise the existing one is updated.
     */
    public void addOrUpdateGoods(String goodsId,String goodsName, String goodsBasePrice,boolean saleState) {
        // Each check returns after showing its own message, so the user sees only one problem per
        // tap.
        if (goodsType==-99) {
            v.showMsg("请选择商品种类");
            return;
        }
        if (petType==-99) {
            v.showMsg("请选择适用宠物");
            return;
        }

        if (TextUtils.isEmpty(goodsName)) {
            v.showMsg("请输入商品名称");
            return;
        }

        if (TextUtils.isEmpty(goodsBasePrice)) {
            v.showMsg("请输入单价");
            return;
        }

        // The unit needs both its id and its name, because the request carries both.
        if (unit==-99||TextUtils.isEmpty(this.unitName)) {
            v.showMsg("请选择单位");
            return;
        }

        if (TextUtils.isEmpty(coverUrl)) {
            v.showMsg("请选择活动封面");
            return;
        }

        if(ListUtil.isEmpty(pics)){
            v.showMsg("请选择活动图片");
            return ;
        }

        if(ListUtil.isEmpty(goodsDetails)){
            v.showMsg("请编辑服务详情");
            return ;
        }
        // The loading indicator is shown only after every check passes. Both onNext and onError
        // hide it again.
        v.showLoading();

        AddGoodsData data = new AddGoodsData();
        data.setGoodsId(goodsId);
        data.setShopId(GlobalConfig.currentShopId);
        data.setGoodsName(goodsName);
        // The live lists are handed to the request rather than copies.
        data.setPictureList(pics);
        data.setCover(coverUrl);
        data.setBasePrice(goodsBasePrice);
        data.setUnitId(unit);
        data.setUnitName(this.unitName);
        data.setGoodsType(goodsType);
        data.setPetType(petType);
        // hasEntry is true when there is at least one spec.
        data.setHasEntry(!ListUtil.isEmpty(specsBeans));//是否是多规格
        // The boolean is sent as 1 for on sale and 0 otherwise.
        data.setSaleState(saleState?1:0);
        data.setGoodsDetails(goodsDetails);
        data.setSpuList(specsBeans);
        data.setEntryList(entryListBeans);

        // A raw Observable, so the observer below receives an untyped HttpResult from either
        // endpoint.
        Observable observable = null;
        // The same data object goes to either endpoint. Only the goodsId decides which one is
        // used.
        if (TextUtils.isEmpty(goodsId)){
            observable = BusinessApi.addGoods(data);
        }else {
            observable = BusinessApi.updateGoods(data);
        }

        observable .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        // On success the view returns to main and event code 9 is posted to
                        // EventBus. A failed result keeps the user on the form.
                        if (httpResult.isSuccess()) {
                            v.jumpToMain();
                            EventBus.getDefault().post(new BusinessEvent(9));
                        }
                        // The server's message is shown whether or not the call succeeded.
                        v.showMsg(httpResult.getMessage());
                        v.hideLoading();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Transport or parse errors are turned into a display message by
                        // ErrorHandler from the exception's text.
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                        v.hideLoading();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Loads an existing entry for the current shop, so that a later addOrUpdateGoods call
     * resubmits it with the same field values.
     */
    public void getGoodsDetail(String goodsId) {
        BusinessApi.getGoodsDetail(GlobalConfig.currentShopId,goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<ServiceDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<ServiceDetailBean> detailResult) {
                        if (detailResult.isSuccess()) {
                            // urls is not filled here, so it only ever maps pictures uploaded
                            // during this screen's session.
                            coverUrl = detailResult.getData().getCover();
                            // pics now refers to the list returned by the server, so later inside
                            // uploads append to that list.
                            pics = detailResult.getData().getPictureList();
                            goodsType = detailResult.getData().getGoodsType();
                            petType = detailResult.getData().getPetType();
                            unit = detailResult.getData().getUnitId();
                            unitName = detailResult.getData().getUnitName();
                            goodsDetails = detailResult.getData().getGoodsDetails();
                            specsBeans = detailResult.getData().getSpuList();
                            entryListBeans =detailResult.getData().getEntryList();
                            // Null spec or entry lists become empty lists. That way hasEntry
                            // computes false, and the clear and addAll calls in
                            // getPetShopGoodsEntry work on a list.
                            if(specsBeans==null){
                                specsBeans = new ArrayList<>();
                            }
                            if(entryListBeans==null){
                                entryListBeans =new ArrayList<>();
                            }

                            // The view is given the whole bean only after the fields are set, so
                            // any submit it triggers sees the loaded values.
                            v.showData(detailResult.getData());
                        } else {
                            // When the result is not a success, every field keeps its previous
                            // value.
                            v.showMsg(detailResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }

                });

    }

    /**
     * 删除服务
     */
    public void deleteGoods(String goodsId) {
        // The loading indicator is shown before the request, and both onNext and onError hide it.
        v.showLoading();
        BusinessApi.deleteGoods(goodsId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult httpResult) {
                        if (httpResult.isSuccess()) {
                            // As after a save: return to main and post event code 9.
                            v.jumpToMain();
                            EventBus.getDefault().post(new BusinessEvent(9));
                        }
                        v.showMsg(httpResult.getMessage());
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

    /**
     * 根据规格获取规格组合条目
     */
    public void getPetShopGoodsEntry() {
        // Sends the current spec list. The returned combinations replace entryListBeans in place,
        // so call this again after the specs change; on a failure the old ones are dropped.
        BusinessApi.getPetShopGoodsEntry(specsBeans)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<List<AddGoodsData.EntryListBean>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(HttpResult<List<AddGoodsData.EntryListBean>> listHttpResult) {
                        if(listHttpResult.isSuccess()){
                            entryListBeans.clear();
                            entryListBeans.addAll(listHttpResult.getData());
                        } else {
                            // A failed result clears the old combinations as well, so they cannot
                            // be submitted against a spec list they no longer match.
                            entryListBeans.clear();
                            v.showMsg(listHttpResult.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        entryListBeans.clear();
                        v.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
