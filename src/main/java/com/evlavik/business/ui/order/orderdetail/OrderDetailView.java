/*
 * Callbacks the order detail presenter drives: one data render, one area per order status code,
 * and paired show and hide calls for the return and delivery areas, plus a dialog.
 */
package com.evlavik.business.ui.order.orderdetail;

import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.net.bean.OrderDetailBean;
import com.evlavik.business.net.bean.request.AddGoodsData;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface OrderDetailView extends BaseView {
    void showOrderData(OrderDetailBean bean);

    void showToBePaid();

    void showPaid();

    void showToBeUsed();

    void showOrderGoing();

    void showToBeEvaluated();

    void showComplete();

    void showOther();

    void showSpecs(List<AddGoodsData.EntryListBean.SpuSkuListBean> spuSkuArray);

    void showBackDeliveryDialog(DeliverySysInfoBean backDeliverySysBean);

    /**
     * The presenter calls these in pairs, so one of the two areas, or neither, is left visible.
     */
    void hideReturn();
    void showReturn();
    void hideDelivery();
    void showDelivery();

    void showHasDelivery();

    void showNotHasDelivery();
}
