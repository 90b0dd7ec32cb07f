/*
 * Screen callbacks the shop center presenter uses to show the profile, a new cover and the grid
 * pictures.
 */
package com.evlavik.business.ui.mine.shopcenter;

import com.evlavik.business.net.bean.ShopInfoBean;
import com.evlavik.business.ui.base.BaseView;

import java.util.List;

public interface ShopCenterView extends BaseView {

    void showData(ShopInfoBean bean);

    void showCover(String cover);

    void showInside(List<String> pics);
}
