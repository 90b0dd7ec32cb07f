/*
 * Builds each request for the business-side backend and passes it to the service object returned
 * by NetWorkManager.getApiService(), returning that service's Observable unchanged. Nearly every
 * method follows the same path: it fills a request data object, or takes a bean from the caller,
 * turns it into a JSON string with fastjson, wraps that string in an OkHttp RequestBody typed
 * application/json, and calls the matching service method. Many methods read the shop id from the
 * static GlobalConfig.currentShopId instead of taking it as a parameter, so a current shop must be
 * stored there before those calls. The class keeps no state of its own, and the methods do not
 * call one another.
 */
package com.evlavik.business.net;

import com.alibaba.fastjson.JSON;
import com.evlavik.business.bean.IMUserBean;
import com.evlavik.business.bean.RCloudTokenBean;
import com.evlavik.business.bean.UserData;
import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.bean.VersionBean;
import com.evlavik.business.bean.WelComeBean;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.net.bean.ActivitiesListBean;
import com.evlavik.business.net.bean.ActivitiesUserBean;
import com.evlavik.business.net.bean.ApplyDetailBean;
import com.evlavik.business.net.bean.ApplyOverviewBean;
import com.evlavik.business.net.bean.BackDeliveryInfoBean;
import com.evlavik.business.net.bean.BankInfoBean;
import com.evlavik.business.net.bean.CertificationInfoBean;
import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.CreateShopBean;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.net.bean.FinanceTransactionListBean;
import com.evlavik.business.net.bean.FinanceTransactionTotalBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.IncomeOverviewBean;
import com.evlavik.business.net.bean.OrderCommentBean;
import com.evlavik.business.net.bean.OrderDetailBean;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.net.bean.PetShopGoodsTypeBean;
import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.net.bean.PetTradeListBean;
import com.evlavik.business.net.bean.PetTypesBean;
import com.evlavik.business.net.bean.QualificationInfoBean;
import com.evlavik.business.net.bean.ServiceBean;
import com.evlavik.business.net.bean.ServiceChargeBean;
import com.evlavik.business.net.bean.ServiceDetailBean;
import com.evlavik.business.net.bean.ShopBaseInfoBean;
import com.evlavik.business.net.bean.ShopInfoBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.net.bean.UnitBean;
import com.evlavik.business.net.bean.WalletApplyListBean;
import com.evlavik.business.net.bean.WalletIncomeListBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.net.bean.request.ActivitiesData;
import com.evlavik.business.net.bean.request.ActivitiesInfoData;
import com.evlavik.business.net.bean.request.ActivitiesUserData;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.net.bean.request.ApplyDetailData;
import com.evlavik.business.net.bean.request.ApplyOverviewData;
import com.evlavik.business.net.bean.request.CreateShopData;
import com.evlavik.business.net.bean.request.DeleteGoodsData;
import com.evlavik.business.net.bean.request.FinanceTransactionListData;
import com.evlavik.business.net.bean.request.FinanceTransactionTotalData;
import com.evlavik.business.net.bean.request.GetQualificationInfoData;
import com.evlavik.business.net.bean.request.IMUserData;
import com.evlavik.business.net.bean.request.IncomeOverviewData;
import com.evlavik.business.net.bean.request.LoginData;
import com.evlavik.business.net.bean.request.OrderDetailData;
import com.evlavik.business.net.bean.request.OrderIdData;
import com.evlavik.business.net.bean.request.OrderListData;
import com.evlavik.business.net.bean.request.OverOrderData;
import com.evlavik.business.net.bean.request.PetShopGoodsEntryData;
import com.evlavik.business.net.bean.request.PetTradeInfoData;
import com.evlavik.business.net.bean.request.PetTradeListData;
import com.evlavik.business.net.bean.request.PetTypeData;
import com.evlavik.business.net.bean.request.RefuseOrderData;
import com.evlavik.business.net.bean.request.ReplyCommentData;
import com.evlavik.business.net.bean.request.SaveCertificationData;
import com.evlavik.business.net.bean.request.SaveQualificationInfoData;
import com.evlavik.business.net.bean.request.ServiceChargeData;
import com.evlavik.business.net.bean.request.ServiceData;
import com.evlavik.business.net.bean.request.ServiceDetailData;
import com.evlavik.business.net.bean.request.ShopBaseInfoData;
import com.evlavik.business.net.bean.request.ShopIdData;
import com.evlavik.business.net.bean.request.ShopInfoData;
import com.evlavik.business.net.bean.request.UpdateBusinessStateData;
import com.evlavik.business.net.bean.request.VerifyCodeData;
import com.evlavik.business.net.bean.request.VersionData;
import com.evlavik.business.net.bean.request.WalletApplyListData;
import com.evlavik.business.net.bean.request.WalletIncomeListData;
import com.evlavik.business.utils.VersionUtil;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * All members are static helpers. The JSON text is produced during each call, so every method
 * captures the argument values and GlobalConfig.currentShopId as they are when it is invoked.
 * Later changes to those objects or to the global do not alter a body that has already been built.
 */
public class BusinessApi {

    /**
     * 获取验证码
     */
    public static Observable<HttpResult> getSmsCode(String phone) {
        // The payload carries only the phone number. No format or emptiness check happens here, so
        // whatever string is passed is sent.
        VerifyCodeData verifyCodeData = new VerifyCodeData();
        verifyCodeData.setPhone(phone);
        // fastjson builds the JSON from the data object's getters and public fields, so a value
        // the object does not expose that way does not appear in the body.
        String json = JSON.toJSONString(verifyCodeData);
        // With OkHttp 3, a media type without a charset makes create encode the string as UTF-8
        // and append that charset to the content type, so non-ASCII text such as Chinese
        // descriptions reaches the server intact. Every body in this class is built with this same
        // call.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // No scheduling, retry or error mapping is added here. Callers pick threads and handle
        // failures on the returned Observable themselves.
        return NetWorkManager.getApiService().getSmsCode(requestBody);
    }

    /**
     * 登录
     */
    public static Observable<HttpResult<UserData>> loginByVerifyCode(String phone, String code) {
        // The phone and code arguments are copied as given, with no trimming or length check.
        LoginData loginData = new LoginData();
        loginData.setPhone(phone);
        loginData.setCode(code);
        // The login type is fixed at 0 for every call from this method, so each phone-and-code
        // pair is sent with that same type value.
        loginData.setType(0);
        String json = JSON.toJSONString(loginData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        // The result is typed as UserData, but nothing here stores the returned user, so keeping
        // the login state is up to the subscriber.
        return NetWorkManager.getApiService().login(requestBody);
    }

    /**
     * 获取用户的店铺列表
     */
    public static Observable<HttpResult<List<UserShopBean>>> getUserShops() {
        // No body is sent, so this class adds no shop id or user id to the request.
        return NetWorkManager.getApiService().getUserShops();
    }

    /**
     * 创建店铺
     */
    public static Observable<HttpResult<CreateShopBean>> createShop(int shopType) {
        CreateShopData createShopData = new CreateShopData();
        // shopType is an int and is sent exactly as given, with no range check here.
        createShopData.setShopType(shopType);
        String json = JSON.toJSONString(createShopData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().createShop(requestBody);
    }

    /**
     * 获取店铺基础信息
     */
    public static Observable<HttpResult<ShopBaseInfoBean>> getShopBaseInfo(String shopId) {
        ShopBaseInfoData shopBaseInfoData = new ShopBaseInfoData();
        // The shop id comes from the parameter rather than from GlobalConfig, so this call does
        // not depend on currentShopId having been set.
        shopBaseInfoData.setShopId(shopId);
        String json = JSON.toJSONString(shopBaseInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getShopBaseInfo(requestBody);
    }

    /**
     * 保存店铺基础信息
     */
    public static Observable<HttpResult> saveShopBaseInfo(ShopBaseInfoBean shopBaseInfoBean) {
        // The caller's bean is serialized whole, so every field it holds, including its shop id,
        // goes to the server. Nothing is added or overwritten here.
        String json = JSON.toJSONString(shopBaseInfoBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().saveShopBaseInfo(requestBody);
    }

    /**
     * 保存资质信息
     */
    public static Observable<HttpResult> saveQualificationInfo(String shopId,
                                                               String businessLicenseUrl,
                                                               String licenceUrl,
                                                               String idPositiveUrl,
                                                               String idBackUrl) {
        // All four URL arguments are copied into the payload as given. Passing null for one of
        // them leaves that field unset in the data object.
        SaveQualificationInfoData saveQualificationInfoData = new SaveQualificationInfoData();
        saveQualificationInfoData.setShopId(shopId);
        saveQualificationInfoData.setBusinessLicenseUrl(businessLicenseUrl);
        saveQualificationInfoData.setLicenceUrl(licenceUrl);
        saveQualificationInfoData.setIdPositiveUrl(idPositiveUrl);
        saveQualificationInfoData.setIdBackUrl(idBackUrl);
        String json = JSON.toJSONString(saveQualificationInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().saveQualificationInfo(requestBody);
    }

    /**
     * 获取资质信息
     */
    public static Observable<HttpResult<QualificationInfoBean>> getQualificationInfo(String shopId) {
        GetQualificationInfoData getQualificationInfoData = new GetQualificationInfoData();
        getQualificationInfoData.setShopId(shopId);
        String json = JSON.toJSONString(getQualificationInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getQualificationInfo(requestBody);
    }

    /**
     * 保存认证信息
     */
    public static Observable<HttpResult> saveCertificationInfo(SaveCertificationData saveCertificationData) {
        // The caller's SaveCertificationData is sent unchanged. Any shop id the server needs must
        // already be in it, because none is filled in here.
        String json = JSON.toJSONString(saveCertificationData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().saveCertificationInfo(requestBody);
    }

    /**
     * 获取认证信息
     */
    public static Observable<HttpResult<CertificationInfoBean>> getCertificationInfo(String shopId) {
        // Reuses GetQualificationInfoData because this request needs the same single shop id
        // field. Only the service method differs from getQualificationInfo.
        GetQualificationInfoData getQualificationInfoData = new GetQualificationInfoData();
        getQualificationInfoData.setShopId(shopId);
        String json = JSON.toJSONString(getQualificationInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getCertificationInfo(requestBody);
    }

    /**
     * 获取宠物店铺的数据统计
     */
    public static Observable<HttpResult<ConsoleBean>> getPetShopConsole(String shopId) {
        // The pet-shop and consignment console and today-info methods build an identical
        // ShopIdData payload from the shopId argument. They differ only in which service method
        // receives it.
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(shopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopConsole(requestBody);
    }

    /**
     * Sends the same payload as getPetShopConsole to the consignment service method and returns
     * the same ConsoleBean type.
     */
    public static Observable<HttpResult<ConsoleBean>> getConsignmentConsole(String shopId) {
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(shopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getConsignmentConsole(requestBody);
    }

    /**
     * 获取宠物店铺的当日信息
     */
    public static Observable<HttpResult<List<TodayInfoBean>>> getPetShopTodayInfo(String shopId) {
        // Uses the shopId argument, not GlobalConfig, just like the console calls above.
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(shopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopTodayInfo(requestBody);
    }

    /**
     * Mirrors getPetShopTodayInfo but calls the consignment service method. Both return a list of
     * TodayInfoBean.
     */
    public static Observable<HttpResult<List<TodayInfoBean>>> getConsignmentTodayInfo(String shopId) {
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(shopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getConsignmentTodayInfo(requestBody);
    }


    /**
     * 切换营业状态
     */
    public static Observable<HttpResult> updateBusinessState(String shopId, int businessState) {
        // businessState is passed through as an int. Which values are accepted is not checked
        // here.
        UpdateBusinessStateData updateBusinessStateData = new UpdateBusinessStateData();
        updateBusinessStateData.setShopId(shopId);
        updateBusinessStateData.setBusinessState(businessState);
        String json = JSON.toJSONString(updateBusinessStateData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().updateBusinessState(requestBody);
    }

    /**
     * 获取店铺信息
     */
    public static Observable<HttpResult<ShopInfoBean>> getShopInfo(String shopId) {
        // Takes the shop id as an argument, so it can target a shop other than the one stored in
        // GlobalConfig.
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(shopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getShopInfo(requestBody);
    }

    /**
     * 保存店铺信息
     */
    public static Observable<HttpResult> saveShopInfo(String shopId, String shopCover, String description, List<String> shopPictures) {
        // shopPictures is passed to the shopPictureArr setter. Because the JSON string is produced
        // within this call, edits the caller makes to the list afterwards do not change this
        // request.
        ShopInfoData shopInfoData = new ShopInfoData();
        shopInfoData.setShopId(shopId);
        shopInfoData.setShopCover(shopCover);
        shopInfoData.setDescription(description);
        shopInfoData.setShopPictureArr(shopPictures);
        String json = JSON.toJSONString(shopInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().saveShopInfo(requestBody);
    }


    /**
     * 查询宠物店商品的类型
     */
    public static Observable<HttpResult<List<PetShopGoodsTypeBean>>> getPetShopGoodsTypes() {
        // Fetches the goods type list with no body and no shop id.
        return NetWorkManager.getApiService().getPetShopGoodsTypes();
    }

    /**
     * 查询宠物类型
     */
    public static Observable<HttpResult<List<PetTypesBean>>> getPetShopPetTypes(String shopId, int typeCode) {
        // PetTypeData pairs the given shop id with a type code. getPetShopUnits sends the same
        // payload to a different service method.
        PetTypeData petTypeData = new PetTypeData();
        petTypeData.setShopId(shopId);
        petTypeData.setTypeCode(typeCode);
        String json = JSON.toJSONString(petTypeData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopPetTypes(requestBody);
    }

    /**
     * Sends the same shopId and typeCode payload as getPetShopPetTypes, but calls getPetShopUnit
     * and is typed as a list of UnitBean.
     */
    public static Observable<HttpResult<List<UnitBean>>> getPetShopUnits(String shopId, int typeCode) {
        PetTypeData petTypeData = new PetTypeData();
        petTypeData.setShopId(shopId);
        petTypeData.setTypeCode(typeCode);
        String json = JSON.toJSONString(petTypeData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopUnit(requestBody);
    }

    /**
     * The caller's AddGoodsData is sent unchanged, so it must already carry any shop id it needs.
     * No GlobalConfig value is added here.
     */
    public static Observable<HttpResult> addGoods(AddGoodsData addGoodsData) {
        String json = JSON.toJSONString(addGoodsData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().addGoods(requestBody);
    }

    /**
     * Uses the same AddGoodsData type as addGoods, and only the service method differs. One filled
     * object can therefore drive either an add or an update.
     */
    public static Observable<HttpResult> updateGoods(AddGoodsData addGoodsData) {
        String json = JSON.toJSONString(addGoodsData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().updateGoods(requestBody);
    }


    /**
     * 删除宠物商品
     */
    public static Observable<HttpResult> deleteGoods(String goodsId) {
        DeleteGoodsData deleteGoodsData = new DeleteGoodsData();
        deleteGoodsData.setGoodsId(goodsId);
        // goodsId comes from the argument, but the shop id comes from GlobalConfig.currentShopId.
        // Whatever that global holds at call time is sent.
        deleteGoodsData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(deleteGoodsData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().deleteGoods(requestBody);
    }

    /**
     * Pages through the current shop's goods. pageIndex and pageSize are copied as given: for
     * example, (1, 20) is sent as pageIndex 1 and pageSize 20, with no check that either is
     * positive.
     */
    public static Observable<HttpResult<ServiceBean>> getPetShopGoodsList(int pageIndex, int pageSize) {
        ServiceData serviceData = new ServiceData();
        serviceData.setShopId(GlobalConfig.currentShopId);
        serviceData.setPageIndex(pageIndex);
        serviceData.setPageSize(pageSize);
        String json = JSON.toJSONString(serviceData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopGoodsList(requestBody);
    }

    /**
     * 获取宠物商品详情
     */
    public static Observable<HttpResult<ServiceDetailBean>> getGoodsDetail(String shopId, String goodsId) {
        // Unlike deleteGoods, both the shop id and the goods id here come from the arguments.
        ServiceDetailData serviceDetailData = new ServiceDetailData();
        serviceDetailData.setShopId(shopId);
        serviceDetailData.setGoodsId(goodsId);
        String json = JSON.toJSONString(serviceDetailData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getGoodsDetail(requestBody);
    }

    /**
     * 获取商品UUid
     */
    public static Observable<HttpResult<String>> getPetShopGoodsUuid() {
        // Requests a generated id with no body. The result is a plain String inside HttpResult.
        return NetWorkManager.getApiService().getPetShopGoodsUuid();
    }

    /**
     * 获取活动列表
     */
    public static Observable<HttpResult<ActivitiesListBean>> getActivitiesList(int pageIndex, int pageSize, String title, int activityTypeCode,
                                                                               Integer activityState, Date startTime, Date endTime) {
        // activityTypeCode is an int, so a number is always supplied, while activityState is an
        // Integer, so a caller can pass null. The title and the two Date bounds are also object
        // types that may be null.
        ActivitiesData activitiesData = new ActivitiesData();
        activitiesData.setShopId(GlobalConfig.currentShopId);
        activitiesData.setPageIndex(pageIndex);
        activitiesData.setPageSize(pageSize);
        activitiesData.setTitle(title);
        activitiesData.setActivityTypeCode(activityTypeCode);
        activitiesData.setActivityState(activityState);
        activitiesData.setStartTime(startTime);
        activitiesData.setEndTime(endTime);
        String json = JSON.toJSONString(activitiesData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getActivitiesList(requestBody);
    }

    /**
     * 创建活动
     */
    public static Observable<HttpResult<ActivitiesBean>> createActivities(ActivitiesBean activitiesBean) {
        // Sends the whole caller-built ActivitiesBean. Unlike the other activity calls, no shop id
        // is filled in from GlobalConfig, so any shop id must already be in the bean.
        String json = JSON.toJSONString(activitiesBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().createActivities(requestBody);
    }

    /**
     * 获取活动详情
     */
    public static Observable<HttpResult<ActivitiesBean>> getActivitiesInfo(String activityId) {
        // getActivitiesInfo, publishActivities and cancelActivities all send the same activity id
        // plus current shop id pair. Only the service method called differs.
        ActivitiesInfoData activitiesInfoData = new ActivitiesInfoData();
        activitiesInfoData.setShopId(GlobalConfig.currentShopId);
        activitiesInfoData.setActivityId(activityId);
        String json = JSON.toJSONString(activitiesInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getActivitiesInfo(requestBody);
    }

    /**
     * 更新活动
     */
    public static Observable<HttpResult> updateActivities(ActivitiesBean activitiesBean) {
        // Like createActivities, the bean is sent as is with no shop id added. The result carries
        // no typed data.
        String json = JSON.toJSONString(activitiesBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().updateActivities(requestBody);
    }

    /**
     * 发布活动
     */
    public static Observable<HttpResult> publishActivities(String activityId) {
        // The payload matches getActivitiesInfo, so the same activity id can be read, published or
        // cancelled with identical request bodies.
        ActivitiesInfoData activitiesInfoData = new ActivitiesInfoData();
        activitiesInfoData.setShopId(GlobalConfig.currentShopId);
        activitiesInfoData.setActivityId(activityId);
        String json = JSON.toJSONString(activitiesInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().publishActivities(requestBody);
    }

    /**
     * 撤销活动
     */
    public static Observable<HttpResult> cancelActivities(String activityId) {
        // Sends the same activity id and current shop id pair as publishActivities.
        ActivitiesInfoData activitiesInfoData = new ActivitiesInfoData();
        activitiesInfoData.setShopId(GlobalConfig.currentShopId);
        activitiesInfoData.setActivityId(activityId);
        String json = JSON.toJSONString(activitiesInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().cancelActivities(requestBody);
    }

    /**
     * 活动参与用户列表
     */
    public static Observable<HttpResult<ActivitiesUserBean>> getJoinedUserList(String activityId, int pageIndex, int pageSize) {
        // Paged like the other list calls: the page index and size are copied from the arguments
        // and sent with the activity id and the current shop id.
        ActivitiesUserData activitiesUserData = new ActivitiesUserData();
        activitiesUserData.setPageIndex(pageIndex);
        activitiesUserData.setPageSize(pageSize);
        activitiesUserData.setShopId(GlobalConfig.currentShopId);
        activitiesUserData.setActivityId(activityId);
        String json = JSON.toJSONString(activitiesUserData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getJoinedUserList(requestBody);
    }

    /**
     * 创建宠物交易
     */
    public static Observable<HttpResult<PetTradeBean>> createPetTrade(PetTradeBean petTradeBean) {
        // Writes GlobalConfig.currentShopId into the caller's bean before serializing. The passed
        // object is therefore changed, and any shop id it already held is replaced.
        petTradeBean.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(petTradeBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().createPetTrade(requestBody);
    }

    /**
     * 获取宠物交易列表
     */
    public static Observable<HttpResult<PetTradeListBean>> getPetTradeList(int pageIndex, int pageSize, String petName, int petTradeType, int saleState, Date startTime, Date endTime) {
        // Copies every filter, including the two int states that always carry a number, then adds
        // the current shop id. petName and the dates may be null.
        PetTradeListData petTradeListData = new PetTradeListData();
        petTradeListData.setPageIndex(pageIndex);
        petTradeListData.setPageSize(pageSize);
        petTradeListData.setPetName(petName);
        petTradeListData.setPetTradeType(petTradeType);
        petTradeListData.setSaleState(saleState);
        petTradeListData.setStartTime(startTime);
        petTradeListData.setEndTime(endTime);
        petTradeListData.setShopId(GlobalConfig.currentShopId);

        String json = JSON.toJSONString(petTradeListData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetTradeList(requestBody);
    }

    /**
     * publishPetTrade, soldPetTrade and cancelPetTrade all build the same trade id plus current
     * shop id payload and differ only in the service method.
     */
    public static Observable<HttpResult> publishPetTrade(String petTradeId) {
        PetTradeInfoData petTradeInfoData = new PetTradeInfoData();
        petTradeInfoData.setPetTradeId(petTradeId);
        petTradeInfoData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(petTradeInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().publishPetTrade(requestBody);
    }

    /**
     * Unlike createPetTrade, this does not set the shop id. The bean is sent with whatever shop id
     * the caller left in it.
     */
    public static Observable<HttpResult> updatePetTrade(PetTradeBean petTradeBean) {
        String json = JSON.toJSONString(petTradeBean);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().updatePetTrade(requestBody);
    }

    public static Observable<HttpResult> soldPetTrade(String petTradeId) {
        // Reads the shop id from GlobalConfig at call time, like the other trade state changes.
        PetTradeInfoData petTradeInfoData = new PetTradeInfoData();
        petTradeInfoData.setPetTradeId(petTradeId);
        petTradeInfoData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(petTradeInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().soldPetTrade(requestBody);
    }

    public static Observable<HttpResult> cancelPetTrade(String petTradeId) {
        PetTradeInfoData petTradeInfoData = new PetTradeInfoData();
        petTradeInfoData.setPetTradeId(petTradeId);
        petTradeInfoData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(petTradeInfoData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().cancelPetTrade(requestBody);
    }

    /**
     * 获取融云TOKEN
     */
    public static Observable<HttpResult<RCloudTokenBean>> getRCloudToken() {
        // Sends no body, so this class contributes nothing to the token request.
        return NetWorkManager.getApiService().getRCloudToken();
    }

    /**
     * 获取用户信息
     */
    public static Observable<HttpResult<List<IMUserBean>>> getIMUserBeans(List<String> userIds) {
        // Sends the whole list of user ids in one request and expects a list of IMUserBean back.
        // The list's order and contents go out as given.
        IMUserData imUserData = new IMUserData();
        imUserData.setUserIds(userIds);
        String json = JSON.toJSONString(imUserData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getIMUserBeans(requestBody);
    }

    /**
     * 获取账户明细统计
     */
    public static Observable<HttpResult<FinanceTransactionTotalBean>> getFinanceTransactionTotal(Date createTime1, Date createTime2, int transactionType) {
        // The two Date arguments are sent as createTime1 and createTime2 along with the current
        // shop id. getFinanceTransactionList takes the same filters and adds paging.
        FinanceTransactionTotalData financeTransactionTotalData = new FinanceTransactionTotalData();
        financeTransactionTotalData.setShopId(GlobalConfig.currentShopId);
        financeTransactionTotalData.setCreateTime1(createTime1);
        financeTransactionTotalData.setCreateTime2(createTime2);
        financeTransactionTotalData.setTransactionType(transactionType);
        String json = JSON.toJSONString(financeTransactionTotalData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getFinanceTransactionTotal(requestBody);
    }

    public static Observable<HttpResult<FinanceTransactionListBean>> getFinanceTransactionList(int transactionType, Date createTime1, Date createTime2, int pageIndex, int pageSize) {
        // The parameter order differs from getFinanceTransactionTotal: transactionType comes first
        // here but last there. Check call sites when switching between the two.
        FinanceTransactionListData financeTransactionListData = new FinanceTransactionListData();
        financeTransactionListData.setTransactionType(transactionType);
        financeTransactionListData.setCreateTime1(createTime1);
        financeTransactionListData.setCreateTime2(createTime2);
        financeTransactionListData.setPageIndex(pageIndex);
        financeTransactionListData.setPageSize(pageSize);
        financeTransactionListData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(financeTransactionListData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getFinanceTransactionList(requestBody);
    }

    public static Observable<HttpResult<WalletInfoBean>> getWalletInfo() {
        // Only the current shop id is sent. This is the same ShopIdData shape as the console
        // calls, but the id is taken from GlobalConfig instead of an argument.
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getWalletInfo(requestBody);
    }


    public static Observable<HttpResult<IncomeOverviewBean>> getIncomeOverview(Date orderOverTimeStart, Date orderOverTimeEnd) {
        // The start and end of the order-over time range are sent with the current shop id.
        // getWalletIncomeList uses the same range and adds paging.
        IncomeOverviewData incomeOverviewData = new IncomeOverviewData();
        incomeOverviewData.setOrderOverTimeStart(orderOverTimeStart);
        incomeOverviewData.setOrderOverTimeEnd(orderOverTimeEnd);
        incomeOverviewData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(incomeOverviewData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getIncomeOverview(requestBody);
    }

    public static Observable<HttpResult<WalletIncomeListBean>> getWalletIncomeList(Date orderOverTimeStart, Date orderOverTimeEnd, int pageIndex, int pageSize) {
        // Uses the same range filter as getIncomeOverview plus page index and size, so an overview
        // and its list can be requested with matching bounds.
        WalletIncomeListData walletIncomeListData = new WalletIncomeListData();
        walletIncomeListData.setOrderOverTimeStart(orderOverTimeStart);
        walletIncomeListData.setOrderOverTimeEnd(orderOverTimeEnd);
        walletIncomeListData.setShopId(GlobalConfig.currentShopId);
        walletIncomeListData.setPageIndex(pageIndex);
        walletIncomeListData.setPageSize(pageSize);
        String json = JSON.toJSONString(walletIncomeListData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getWalletIncomeList(requestBody);
    }

    /**
     * withdrawalState is an int, so a state value is always sent. getWalletApplyList shares these
     * filters and adds paging.
     */
    public static Observable<HttpResult<ApplyOverviewBean>> getApplyOverview(Date applyTimeStart, Date applyTimeEnd, int withdrawalState) {
        ApplyOverviewData applyOverviewData = new ApplyOverviewData();
        applyOverviewData.setApplyTimeStart(applyTimeStart);
        applyOverviewData.setApplyTimeEnd(applyTimeEnd);
        applyOverviewData.setShopId(GlobalConfig.currentShopId);
        applyOverviewData.setWithdrawalState(withdrawalState);
        String json = JSON.toJSONString(applyOverviewData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getApplyOverview(requestBody);
    }


    public static Observable<HttpResult<WalletApplyListBean>> getWalletApplyList(Date applyTimeStart, Date applyTimeEnd, int withdrawalState, int pageIndex, int pageSize) {
        // Sends the same date range and state as getApplyOverview, with the page index and size
        // copied from the arguments.
        WalletApplyListData walletApplyListData = new WalletApplyListData();
        walletApplyListData.setApplyTimeStart(applyTimeStart);
        walletApplyListData.setApplyTimeEnd(applyTimeEnd);
        walletApplyListData.setWithdrawalState(withdrawalState);
        walletApplyListData.setPageIndex(pageIndex);
        walletApplyListData.setPageSize(pageSize);
        walletApplyListData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(walletApplyListData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getWalletApplyList(requestBody);
    }


    public static Observable<HttpResult<BankInfoBean>> getApplyBankInfo() {
        // Like getWalletInfo, the payload is only the current shop id.
        ShopIdData shopIdData = new ShopIdData();
        shopIdData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(shopIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getApplyBankInfo(requestBody);
    }

    /**
     * The amount travels as a String, exactly as the caller formatted it. No parsing or rounding
     * happens here, so "100.50" is sent as that text.
     */
    public static Observable<HttpResult<ServiceChargeBean>> getWalletServiceCharge(String withdrawalAmount) {
        ServiceChargeData serviceChargeData = new ServiceChargeData();
        serviceChargeData.setShopId(GlobalConfig.currentShopId);
        serviceChargeData.setWithdrawalAmount(withdrawalAmount);
        String json = JSON.toJSONString(serviceChargeData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getWalletServiceCharge(requestBody);
    }

    /**
     * Builds the same ServiceChargeData payload as getWalletServiceCharge, so a charge preview and
     * the actual withdrawal can use the same amount string.
     */
    public static Observable<HttpResult> applyWallet(String withdrawalAmount) {
        ServiceChargeData serviceChargeData = new ServiceChargeData();
        serviceChargeData.setShopId(GlobalConfig.currentShopId);
        serviceChargeData.setWithdrawalAmount(withdrawalAmount);
        String json = JSON.toJSONString(serviceChargeData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().applyWallet(requestBody);
    }

    public static Observable<HttpResult<ApplyDetailBean>> getApplyDetail(String withdrawalId) {
        // The withdrawal id comes from the argument and the shop id from GlobalConfig.
        ApplyDetailData applyDetailData = new ApplyDetailData();
        applyDetailData.setWithdrawalId(withdrawalId);
        applyDetailData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(applyDetailData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getApplyDetail(requestBody);
    }

    public static Observable<HttpResult<OrderListBean>> getOrderList(String orderId, Integer orderType, int orderStatus,
                                                                     Date createTime1, Date createTime2,
                                                                     int pageIndex, int pageSize) {
        // orderType is an Integer, so null is allowed, while orderStatus is an int and always
        // carries a number. orderId may be passed to narrow the list.
        OrderListData orderListData = new OrderListData();
        orderListData.setOrderId(orderId);
        orderListData.setOrderType(orderType);
        orderListData.setOrderStatus(orderStatus);
        orderListData.setCreateTime1(createTime1);
        orderListData.setCreateTime2(createTime2);
        orderListData.setPageIndex(pageIndex);
        orderListData.setPageSize(pageSize);
        orderListData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(orderListData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getOrderList(requestBody);
    }

    public static Observable<HttpResult<OrderDetailBean>> getOrderDetail(String orderId) {
        // The order id is paired with the current shop id, the same pair the order actions below
        // send.
        OrderDetailData orderDetailData = new OrderDetailData();
        orderDetailData.setOrderId(orderId);
        orderDetailData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(orderDetailData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getOrderDetail(requestBody);
    }

    public static Observable<HttpResult> refuseOrder(String orderId, String description) {
        // RefuseOrderData holds an order id, a shop id and a description. refuseOrder is the only
        // method here that sets all three.
        RefuseOrderData refuseOrderData = new RefuseOrderData();
        refuseOrderData.setDescription(description);
        refuseOrderData.setOrderId(orderId);
        refuseOrderData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(refuseOrderData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().refuseOrder(requestBody);
    }

    public static Observable<HttpResult> acceptOrder(String orderId) {
        // Reuses RefuseOrderData but never calls setDescription. acceptOrder and startOrder send
        // identical payloads and differ only in the service method.
        RefuseOrderData refuseOrderData = new RefuseOrderData();
        refuseOrderData.setOrderId(orderId);
        refuseOrderData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(refuseOrderData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().acceptOrder(requestBody);
    }

    public static Observable<HttpResult> startOrder(String orderId) {
        RefuseOrderData refuseOrderData = new RefuseOrderData();
        refuseOrderData.setOrderId(orderId);
        refuseOrderData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(refuseOrderData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().startOrder(requestBody);
    }

    public static Observable<HttpResult> overOrder(String orderId, String orderCode) {
        // overOrder adds an order code alongside the order and shop ids. The code is passed
        // through as given, with no local check.
        OverOrderData overOrderData = new OverOrderData();
        overOrderData.setOrderCode(orderCode);
        overOrderData.setOrderId(orderId);
        overOrderData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(overOrderData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().overOrder(requestBody);
    }

    public static Observable<HttpResult<DeliverySysInfoBean>> getDeliverySysInfo() {
        // Fetched with no body and no order or shop id.
        return NetWorkManager.getApiService().getDeliverySysInfo();
    }

    public static Observable<HttpResult<BackDeliveryInfoBean>> getBackDeliverySysInfo(String orderId) {
        // The payload here is only the order id, with no shop id set. getOrderComment uses the
        // same OrderIdData type and also sets the current shop id.
        OrderIdData orderIdData = new OrderIdData();
        orderIdData.setOrderId(orderId);
        String json = JSON.toJSONString(orderIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getBackDeliverySysInfo(requestBody);
    }

    public static Observable<HttpResult<OrderCommentBean>> getOrderComment(String orderId) {
        OrderIdData orderIdData = new OrderIdData();
        orderIdData.setOrderId(orderId);
        orderIdData.setShopId(GlobalConfig.currentShopId);
        String json = JSON.toJSONString(orderIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getOrderComment(requestBody);
    }

    public static Observable<HttpResult> replyComment(String orderId, String reply) {
        // Sends the reply text with the order id and the current shop id. Empty or null reply
        // strings are not filtered here.
        ReplyCommentData replyCommentData = new ReplyCommentData();
        replyCommentData.setShopId(GlobalConfig.currentShopId);
        replyCommentData.setOrderId(orderId);
        replyCommentData.setReply(reply);
        String json = JSON.toJSONString(replyCommentData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().replyComment(requestBody);
    }

    public static Observable<HttpResult> backDelivery(String orderId) {
        // Like getBackDeliverySysInfo, only the order id is set on OrderIdData.
        OrderIdData orderIdData = new OrderIdData();
        orderIdData.setOrderId(orderId);
        String json = JSON.toJSONString(orderIdData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().backDelivery(requestBody);
    }

    public static Observable<HttpResult<WelComeBean>> getWelcomePicture() {
        // No body is sent. The WelComeBean result comes directly from the service.
        return NetWorkManager.getApiService().getWelcomePicture();
    }

    public static Observable<HttpResult<VersionBean>> lastVersion() {
        VersionData versionData = new VersionData();
        // appType and appKind are fixed at 1 for every call. The installed version code is read
        // from VersionUtil at call time.
        versionData.setAppType(1);
        versionData.setAppKind(1);
        versionData.setAppVersionCode(VersionUtil.getVersionCode());
        String json = JSON.toJSONString(versionData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().lastVersion(requestBody);
    }

    public static Observable<HttpResult<List<AddGoodsData.EntryListBean>>> getPetShopGoodsEntry(List<AddGoodsData.SpuListBean> spuList) {
        // Wraps the given SPU list and returns a list of AddGoodsData.EntryListBean, a type nested
        // inside AddGoodsData. The list is sent in the caller's order with no filtering.
        PetShopGoodsEntryData petShopGoodsEntryData = new PetShopGoodsEntryData();
        petShopGoodsEntryData.setSpuList(spuList);
        String json = JSON.toJSONString(petShopGoodsEntryData);
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), json);
        return NetWorkManager.getApiService().getPetShopGoodsEntry(requestBody);
    }
}
