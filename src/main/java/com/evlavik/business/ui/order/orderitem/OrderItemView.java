/*
 * Callbacks the order list presenter drives to append pages, end refresh or load more, clear, and
 * open a detail.
 */
package com.evlavik.business.ui.order.orderitem;

import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface OrderItemView extends BaseView {
    void showData(List<OrderListBean.RecordsBean> list);
    void refreshComplete();
    void loadMoreComplete();
    void loadMoreEnd();
    void clearData();
    void jumpToOrderDetail(String orderId);
}
