/*
 * Presenter for the order tabs; it only keeps the attached view, cast to OrderView.
 */
package com.evlavik.business.ui.order;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class OrderPresenter extends BasePresenter {

    OrderView v;

    @Override
    protected void attachView(BaseView v) {
        this.v = (OrderView) v;
    }

}
