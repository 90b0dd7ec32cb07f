/*
 * Contract MainFragment implements: BaseView's messages plus opening an order detail.
 */
package com.evlavik.business.ui.main;

import com.evlavik.business.ui.base.BaseView;

public interface MainView extends BaseView {
    void jumpToOrderDetail(String orderId);
}
