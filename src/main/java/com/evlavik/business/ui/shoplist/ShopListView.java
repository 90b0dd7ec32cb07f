/*
 * Callbacks the shop list presenter uses to drive its screen: show rows, stop refreshing, and
 * navigate to login, main, a creation step or an order detail.
 */
package com.evlavik.business.ui.shoplist;

import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ShopListView extends BaseView {
    void jumpToLogin();

    void jumpToMain();

    void showData(List<UserShopBean> list);

    void refreshComplete();

    void jumpToShopCreate1(String shopId);

    void jumpToShopCreate2(String shopId);

    void jumpToShopCreate3(String shopId);

    void jumpToShopCreate4(String shopId);

    void jumpToOrderDetail(String orderId);
}
