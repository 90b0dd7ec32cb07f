/*
 * Callbacks the delivery presenter uses to push contact data to the screen; messages come from
 * BaseView.
 */
package com.evlavik.business.ui.order.delivery;

import com.evlavik.business.net.bean.BackDeliveryInfoBean;
import com.evlavik.business.net.bean.DeliverySysInfoBean;
import com.evlavik.business.ui.base.BaseView;

public interface DeliveryView extends BaseView {

    void showDeliverySysInfo(DeliverySysInfoBean bean);

    void showBackDeliveryInfo(BackDeliveryInfoBean bean);
}
