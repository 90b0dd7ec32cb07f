/*
 * Callbacks that ToBeAcceptOrderPresenter uses to add records, clear the list, stop refresh or
 * load-more indicators, and open an order's detail.
 */
package com.evlavik.business.ui.home.tobeacceptorder;

import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ToBeAcceptOrderView extends BaseView {
    void showData(List<OrderListBean.RecordsBean> records);

    void refreshComplete();

    void loadMoreComplete();

    void loadMoreEnd();

    void clearData();

    void jumpToOrderDetail(String orderId);
}
