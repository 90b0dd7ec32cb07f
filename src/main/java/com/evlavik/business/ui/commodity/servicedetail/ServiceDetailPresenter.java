/*
 * Presenter for the service detail screen; it only stores the attached view, cast to
 * ServiceDetailView, and makes no calls of its own.
 */
package com.evlavik.business.ui.commodity.servicedetail;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class ServiceDetailPresenter extends BasePresenter {
    ServiceDetailView v;

    @Override
    protected void attachView(BaseView view) {
        v = (ServiceDetailView) view;
    }
}
