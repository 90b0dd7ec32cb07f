/*
 * Callbacks the presenter uses to fill the first shop-creation form and move to step two.
 */
package com.evlavik.business.ui.shopcreate.shopcreate1;

import com.evlavik.business.net.bean.ShopBaseInfoBean;
import com.evlavik.business.ui.base.BaseView;

public interface ShopCreate1View extends BaseView {
    void showData(ShopBaseInfoBean data);

    void jumpToShopCreate2();

    void showPickerView();
}
