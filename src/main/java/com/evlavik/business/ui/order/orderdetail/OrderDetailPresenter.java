/*
 * Loads one order's detail and drives the order detail screen through OrderDetailView, then runs
 * the order actions (accept, start, back delivery) against BusinessApi. Every request runs on the
 * io scheduler, delivers its callbacks on the Android main thread and passes through the inherited
 * lifeCycleCarrier transformer. Callbacks read the orderDetailView field, so attachView must run
 * before any request method is called. Business failures show the server message and transport
 * errors show the ErrorHandler text, both through showMsg.
 */
package com.evlavik.business.ui.order.orderdetail;

import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.bean.OrderDetailBean;
import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;
import com.evlavik.business.utils.ErrorHandler;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

public class OrderDetailPresenter extends BasePresenter {

    /**
     * Set only by attachView; it stays null until then, and every callback below dereferences it.
     */
    OrderDetailView orderDetailView;

    @Override
    protected void attachView(BaseView view) {
        this.orderDetailView = (OrderDetailView) view;
    }

    /**
     * Unlike the action methods, this load shows no loading indicator; it renders the data first,
     * then the specs, then one status area, then the delivery areas.
     */
    public void loadOrderDetail(String orderId) {
        BusinessApi.getOrderDetail(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<OrderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<OrderDetailBean> result) {
                        if (result.isSuccess()) {
                            orderDetailView.showOrderData(result.getData());
                            // Specs come from the goods entry, which is read only when the order
                            // reports that it has one.
                            if (result.getData().isHasEntry()){
                                orderDetailView.showSpecs(result.getData().getGoodsEntry().getSpuSkuList());
                            }

                            // pick the action area by order status code
                            switch (result.getData().getOrderStatus()) {
                                case 0:
                                    orderDetailView.showToBePaid();
                                    break;
                                case 1:
                                    orderDetailView.showPaid();
                                    break;
                                case 2:
                                    orderDetailView.showToBeUsed();
                                    break;
                                case 3:
                                    orderDetailView.showOrderGoing();
                                    break;
                                case 4:
                                    orderDetailView.showToBeEvaluated();
                                    break;
                                case 5:
                                    orderDetailView.showComplete();
                                    break;
                                // Codes 6 to 8 share the fallback below, so these codes and any
                                // other value all end in showOther.
                                case 6:
                                case 7:
                                case 8:
                                    orderDetailView.showOther();
                                    break;
                                default:
                                    orderDetailView.showOther();
                            }


                            if (result.getData().isHasDelivery()){
                                orderDetailView.showHasDelivery();
                                // unknown back delivery states leave both areas untouched
                                switch (result.getData().getBackDeliveryState()){
                                    // Codes 0, 1 and 2 have no statements and fall through into
                                    // case 3, so codes 0 to 3 all hide the return area and show
                                    // the delivery area.
                                    case 0:
                                    case 1:
                                    case 2:

                                    case 3:
                                        orderDetailView.hideReturn();
                                        orderDetailView.showDelivery();
                                        break;
                                    case -2:
                                        orderDetailView.showReturn();
                                        orderDetailView.hideDelivery();
                                        break;
                                    case -3:
                                        orderDetailView.hideReturn();
                                        orderDetailView.hideDelivery();
                                        break;
                                }
                            }else {
                                orderDetailView.showNotHasDelivery();
                            }

                        } else {
                            // A non-success result renders nothing from the data; only the message
                            // is shown.
                            orderDetailView.showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shows the loading indicator before the request, and each callback that ends it hides the
     * indicator first.
     */
    public void acceptOrder(String orderId) {
        orderDetailView.showLoading();
        BusinessApi.acceptOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        orderDetailView.hideLoading();
                        if (result.isSuccess()) {
                            // On success, posts a BusinessEvent of type 18 on the default bus so
                            // that subscribers elsewhere can react.
                            EventBus.getDefault().post(new BusinessEvent(18));
                        }
                        // The server message is shown on success and on failure alike.
                        orderDetailView.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.hideLoading();
                        orderDetailView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Follows the same flow as acceptOrder: loading indicator, an event of type 18 on success, and
     * the server message in every case.
     */
    public void startOrder(String orderId) {
        orderDetailView.showLoading();
        BusinessApi.startOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        orderDetailView.hideLoading();
                        if (result.isSuccess()) {
                            EventBus.getDefault().post(new BusinessEvent(18));
                        }
                        orderDetailView.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.hideLoading();
                        orderDetailView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Fetches the delivery system info and, on success, hides the return area before opening the
     * back delivery dialog with that data.
     */
    public void getDeliverySysInfo() {
        BusinessApi.getDeliverySysInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult<DeliverySysInfoBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult<DeliverySysInfoBean> result) {
                        if (result.isSuccess()) {
                            orderDetailView.hideReturn();
                            orderDetailView.showBackDeliveryDialog(result.getData());
                        } else {
                            orderDetailView.showMsg(result.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Posts no event and re-renders nothing; it only hides the loading indicator and shows the
     * server message, whatever the outcome.
     */
    public void backDelivery(String orderId) {
        orderDetailView.showLoading();
        BusinessApi.backDelivery(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(lifeCycleCarrier)
                .subscribe(new Observer<HttpResult>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(HttpResult result) {
                        orderDetailView.hideLoading();
                        orderDetailView.showMsg(result.getMessage());
                    }

                    @Override
                    public void onError(Throwable e) {
                        orderDetailView.hideLoading();
                        orderDetailView.showMsg(ErrorHandler.getMessage(e.getMessage()));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
