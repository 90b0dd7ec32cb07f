/*
 * Presenter for FinanceFragment that only keeps its attached view, cast to FinanceView, and makes
 * no requests.
 */
package com.evlavik.business.ui.finance;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class FinancePresenter extends BasePresenter {

    FinanceView v;

    @Override
    protected void attachView(BaseView baseView) {
        this.v = (FinanceView) baseView;
    }
}
