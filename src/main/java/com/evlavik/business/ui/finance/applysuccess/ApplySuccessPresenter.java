/*
 * Keeps the attached view cast to ApplySuccessView, so attaching any other BaseView fails with
 * ClassCastException.
 */
package com.evlavik.business.ui.finance.applysuccess;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class ApplySuccessPresenter extends BasePresenter {
    ApplySuccessView v;
    @Override
    protected void attachView(BaseView v) {
        this.v=(ApplySuccessView) v;
    }

}
