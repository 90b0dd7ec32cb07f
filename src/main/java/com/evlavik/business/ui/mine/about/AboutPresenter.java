/*
 * Presenter for the about screen: it stores the attached view, cast to AboutView, and does nothing
 * more.
 */
package com.evlavik.business.ui.mine.about;

import com.evlavik.business.ui.base.BasePresenter;
import com.evlavik.business.ui.base.BaseView;

public class AboutPresenter extends BasePresenter {

    AboutView v;

    @Override
    protected void attachView(BaseView view) {
        v = (AboutView)view;
    }
}
