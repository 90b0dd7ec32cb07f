/*
 * Holds the price screen's view after attachView and makes no requests of its own.
 */
package com.evlavik.business.ui.commodity.specsprice;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public  class SpecsPricePresenter extends BasePresenter {

   SpecsPriceView specsPriceView;

    @Override
    protected void attachView(BaseView view) {
        specsPriceView = (SpecsPriceView) view;
    }

}
