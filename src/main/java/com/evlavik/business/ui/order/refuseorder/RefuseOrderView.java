/*
 * View contract for the refuse-order screen, adding one navigation callback to BaseView.
 */
package com.evlavik.business.ui.order.refuseorder;

import com.evlavik.business.ui.base.BaseView;

public interface RefuseOrderView extends BaseView {

    /**
     * 返回订单详情
     */
    void backToDetail();
}
