/*
 * Presenter with no logic of its own: attachView only keeps the view, cast to ShopCreate4View.
 */
package com.evlavik.business.ui.shopcreate.shopcreate4;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class ShopCreate4Presenter extends BasePresenter {
    ShopCreate4View v;
    @Override
    protected void attachView(BaseView view) {
        v=(ShopCreate4View)view;
    }
}
