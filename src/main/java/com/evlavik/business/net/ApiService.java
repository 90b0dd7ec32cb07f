/*
 * Declares the backend's HTTP endpoints as a Retrofit interface. Every method is a POST to a path
 * relative to the base URL set in NetWorkManager, and the returned RxJava Observable sends the
 * request only when subscribed. Callers build the JSON RequestBody themselves. The FastJson
 * converter decodes each reply into HttpResult, typed with a payload bean where data comes back
 * and left raw where only the outcome matters. Endpoints fall into groups for version check,
 * community activities, pet trades, login, shops, consoles, wallet, shop profile, and pet-shop
 * orders and goods.
 */
package com.evlavik.business.net;

import com.evlavik.business.bean.IMUserBean;
import com.evlavik.business.bean.RCloudTokenBean;
import com.evlavik.business.bean.UserData;
import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.bean.VersionBean;
import com.evlavik.business.bean.WelComeBean;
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
import com.evlavik.business.net.bean.request.AddGoodsData;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * NetWorkManager.getApiService caches the instance Retrofit creates, so all callers share one
 * client configuration. No method declares query or path parameters, so every value a call needs,
 * paging included, has to travel in the body.
 */
public interface ApiService {

    /**
     * Uses the v1 common path, while the activity and trade calls below use v2 business paths.
     */
    @POST("api/v1/app/common/lastVersion")
    Observable<HttpResult<VersionBean>> lastVersion(@Body RequestBody body);

    /**
     * 创建社交
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/create")
    Observable<HttpResult<ActivitiesBean>> createActivities(@Body RequestBody body);

    /**
     * 修改社交
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/update")
    Observable<HttpResult> updateActivities(@Body RequestBody body);

    /**
     * 发布社交
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/publish")
    Observable<HttpResult> publishActivities(@Body RequestBody body);

    /**
     * 取消社交
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/cancel")
    Observable<HttpResult> cancelActivities(@Body RequestBody body);

    /**
     * 获取社交详情
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/info")
    Observable<HttpResult<ActivitiesBean>> getActivitiesInfo(@Body RequestBody body);

    /**
     * 获取社交列表
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/list")
    Observable<HttpResult<ActivitiesListBean>> getActivitiesList(@Body RequestBody body);

    /**
     * 获取参与社交的用户列表
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/community/activity/joinedUserList")
    Observable<HttpResult<ActivitiesUserBean>> getJoinedUserList(@Body RequestBody body);


    /**
     * 创建宠物交易
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/create")
    Observable<HttpResult<PetTradeBean>> createPetTrade(@Body RequestBody body);

    /**
     * 更新宠物交易
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/update")
    Observable<HttpResult> updatePetTrade(@Body RequestBody body);

    /**
     * 发布宠物交易
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/publish")
    Observable<HttpResult> publishPetTrade(@Body RequestBody body);


    /**
     * 宠物交易已售出
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/sold")
    Observable<HttpResult> soldPetTrade(@Body RequestBody body);

    /**
     * 取消宠物交易
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/cancel")
    Observable<HttpResult> cancelPetTrade(@Body RequestBody body);

    /**
     * 获取宠物交易列表
     *
     * @param body
     * @return
     */
    @POST("api/v2/business/petTrade/list")
    Observable<HttpResult<PetTradeListBean>> getPetTradeList(@Body RequestBody body);

    /**
     * Decodes the payload into UserData, so a change to that bean's fields changes what FastJson
     * fills from the login reply.
     */
    @POST("api/v1/login")
    Observable<HttpResult<UserData>> login(@Body RequestBody body);

    /**
     * Returns raw HttpResult, so the reply carries no typed payload and callers can only act on
     * the wrapper itself.
     */
    @POST("api/v1/verifyCode/get")
    Observable<HttpResult> getSmsCode(@Body RequestBody body);

    @POST("api/v1/shop/create")
    Observable<HttpResult<CreateShopBean>> createShop(@Body RequestBody body);

    /**
     * Takes no parameter, so Retrofit sends the POST with an empty body. The payload is a List, so
     * the converter needs a JSON array there and yields a list of UserShopBean.
     */
    @POST("api/v1/shop/userShops/get")
    Observable<HttpResult<List<UserShopBean>>> getUserShops();


    @POST("api/v1/user/rCloud/token")
    Observable<HttpResult<RCloudTokenBean>> getRCloudToken();

    /**
     * Returns one IMUserBean per user in the reply; which users are looked up is decided entirely
     * by the caller's body.
     */
    @POST("api/v1/user/basicInfo/list")
    Observable<HttpResult<List<IMUserBean>>> getIMUserBeans(@Body RequestBody body);


    /**
     * The pet-shop and transport-shop variants differ only in the path segment and share
     * TodayInfoBean, so a caller can pick the path by shop kind and handle both replies with the
     * same code.
     */
    @POST("api/v2/business/petShop/console/todayInfo")
    Observable<HttpResult<List<TodayInfoBean>>> getPetShopTodayInfo(@Body RequestBody body);

    @POST("api/v2/business/transportShop/console/todayInfo")
    Observable<HttpResult<List<TodayInfoBean>>> getConsignmentTodayInfo(@Body RequestBody body);

    /**
     * Same pattern as the today-info pair: two paths, one ConsoleBean type.
     */
    @POST("api/v2/business/petShop/console/shopInfo")
    Observable<HttpResult<ConsoleBean>> getPetShopConsole(@Body RequestBody body);

    @POST("api/v2/business/transportShop/console/shopInfo")
    Observable<HttpResult<ConsoleBean>> getConsignmentConsole(@Body RequestBody body);


    /**
     * The wallet calls all live under the petShop path; none has a transport-shop counterpart in
     * this interface.
     */
    @POST("api/v2/business/petShop/wallet/walletInfo")
    Observable<HttpResult<WalletInfoBean>> getWalletInfo(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/serviceCharge")
    Observable<HttpResult<ServiceChargeBean>> getWalletServiceCharge(@Body RequestBody body);

    /**
     * Only the wrapper comes back, so the details of an application have to be fetched separately
     * through the apply detail call.
     */
    @POST("api/v2/business/petShop/wallet/apply")
    Observable<HttpResult> applyWallet(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/income/overview")
    Observable<HttpResult<IncomeOverviewBean>> getIncomeOverview(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/apply/overview")
    Observable<HttpResult<ApplyOverviewBean>> getApplyOverview(@Body RequestBody body);


    /**
     * The page endpoints take their paging values in the body and each returns a list bean rather
     * than a bare List.
     */
    @POST("api/v2/business/petShop/wallet/apply/page")
    Observable<HttpResult<WalletApplyListBean>> getWalletApplyList(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/apply/detail")
    Observable<HttpResult<ApplyDetailBean>> getApplyDetail(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/apply/bankInfo")
    Observable<HttpResult<BankInfoBean>> getApplyBankInfo(@Body RequestBody body);

    @POST("api/v2/business/petShop/wallet/income/page")
    Observable<HttpResult<WalletIncomeListBean>> getWalletIncomeList(@Body RequestBody body);


    /**
     * Shop profile data comes in get/save pairs. Each get decodes a typed bean, while each save
     * returns raw HttpResult, so a caller has to get again to see stored values.
     */
    @POST("api/v1/shop/baseInfo/get")
    Observable<HttpResult<ShopBaseInfoBean>> getShopBaseInfo(@Body RequestBody body);

    @POST("api/v1/shop/baseInfo/save")
    Observable<HttpResult> saveShopBaseInfo(@Body RequestBody body);

    @POST("api/v1/shop/shopInfo/get")
    Observable<HttpResult<ShopInfoBean>> getShopInfo(@Body RequestBody body);

    @POST("api/v1/shop/shopInfo/save")
    Observable<HttpResult> saveShopInfo(@Body RequestBody body);

    @POST("api/v1/shop/qualificationInfo/get")
    Observable<HttpResult<QualificationInfoBean>> getQualificationInfo(@Body RequestBody body);

    @POST("api/v1/shop/qualificationInfo/save")
    Observable<HttpResult> saveQualificationInfo(@Body RequestBody body);

    @POST("api/v1/shop/certificationInfo/get")
    Observable<HttpResult<CertificationInfoBean>> getCertificationInfo(@Body RequestBody body);

    @POST("api/v1/shop/certificationInfo/save")
    Observable<HttpResult> saveCertificationInfo(@Body RequestBody body);

    /**
     * Like the saves, this returns no typed payload.
     */
    @POST("api/v1/shop/businessState/update")
    Observable<HttpResult> updateBusinessState(@Body RequestBody body);

    /**
     * Sends an empty body, since no parameter is declared.
     */
    @POST("api/v1/shop/app/welcome/get")
    Observable<HttpResult<WelComeBean>> getWelcomePicture();


    //pet

    @POST("api/v2/business/petShop/order/over")
    Observable<HttpResult> overOrder(@Body RequestBody body);

    /**
     * backDelivery below posts to the matching delivery path and returns only the wrapper.
     */
    @POST("api/v2/business/petShop/order/backDelivery/info")
    Observable<HttpResult<BackDeliveryInfoBean>> getBackDeliverySysInfo(@Body RequestBody body);

    @POST("api/v2/business/petShop/order/delivery/back")
    Observable<HttpResult> backDelivery(@Body RequestBody body);

    /**
     * No body: the delivery system info is requested with no caller input.
     */
    @POST("api/v2/business/petShop/order/delivery/sys/info")
    Observable<HttpResult<DeliverySysInfoBean>> getDeliverySysInfo();

    @POST("api/v2/business/petShop/order/start")
    Observable<HttpResult> startOrder(@Body RequestBody body);

    @POST("api/v2/business/petShop/order/refuse")
    Observable<HttpResult> refuseOrder(@Body RequestBody body);

    /**
     * The leading slash makes Retrofit resolve this path from the host root instead of appending
     * it to the base URL's path. With a base URL that has no path of its own, both give the same
     * address.
     */
    @POST("/api/v2/business/petShop/finance/transaction/page")
    Observable<HttpResult<FinanceTransactionListBean>> getFinanceTransactionList(@Body RequestBody body);

    @POST("api/v2/business/petShop/finance/transaction/total")
    Observable<HttpResult<FinanceTransactionTotalBean>> getFinanceTransactionTotal(@Body RequestBody body);

    /**
     * Sends no body and decodes a JSON array of goods types.
     */
    @POST("api/v2/business/petShop/goods/types/get")
    Observable<HttpResult<List<PetShopGoodsTypeBean>>> getPetShopGoodsTypes();

    @POST("api/v2/business/petShop/goods/petTypes")
    Observable<HttpResult<List<PetTypesBean>>> getPetShopPetTypes(@Body RequestBody body);

    @POST("api/v2/business/petShop/goods/units/get")
    Observable<HttpResult<List<UnitBean>>> getPetShopUnit(@Body RequestBody body);

    /**
     * Reuses the nested AddGoodsData.EntryListBean as its element type, so changing that request
     * class also changes what this reply decodes into.
     */
    @POST("api/v2/business/petShop/goods/common/entryGet")
    Observable<HttpResult<List<AddGoodsData.EntryListBean>>> getPetShopGoodsEntry(@Body RequestBody body);

    /**
     * No body; the payload decodes into a String rather than a bean.
     */
    @POST("api/v2/business/petShop/goods/uuid/get")
    Observable<HttpResult<String>> getPetShopGoodsUuid();

    @POST("api/v2/business/petShop/goods/add")
    Observable<HttpResult> addGoods(@Body RequestBody body);

    /**
     * Details come back as ServiceDetailBean and the goods page below as ServiceBean, so goods are
     * read through the service bean types.
     */
    @POST("api/v2/business/petShop/goods/details")
    Observable<HttpResult<ServiceDetailBean>> getGoodsDetail(@Body RequestBody body);

    @POST("api/v2/business/petShop/goods/update")
    Observable<HttpResult> updateGoods(@Body RequestBody body);

    @POST("api/v2/business/petShop/goods/delete")
    Observable<HttpResult> deleteGoods(@Body RequestBody body);

    @POST("api/v2/business/petShop/goods/page")
    Observable<HttpResult<ServiceBean>> getPetShopGoodsList(@Body RequestBody body);

    /**
     * Order list and detail mirror the goods calls: a page bean for lists, and a detail bean for
     * the one order the body selects.
     */
    @POST("api/v2/business/petShop/order/page")
    Observable<HttpResult<OrderListBean>> getOrderList(@Body RequestBody body);

    @POST("api/v2/business/petShop/order/detail")
    Observable<HttpResult<OrderDetailBean>> getOrderDetail(@Body RequestBody body);

    /**
     * The order state changes here and above (accept, start, refuse, over) all return raw
     * HttpResult, so a caller must fetch detail again to see the new state.
     */
    @POST("api/v2/business/petShop/order/accept")
    Observable<HttpResult> acceptOrder(@Body RequestBody body);

    @POST("api/v2/business/petShop/order/comment/get")
    Observable<HttpResult<OrderCommentBean>> getOrderComment(@Body RequestBody body);

    /**
     * Replying returns only the wrapper; the comment itself is read through getOrderComment.
     */
    @POST("api/v2/business/petShop/order/comment/reply")
    Observable<HttpResult> replyComment(@Body RequestBody body);

}
