package com.evlavik.business.ui.base;

import io.reactivex.ObservableTransformer;

/**
 * A screen's presenter. Its fragment sets lifeCycleCarrier and attaches itself before initView.
 */
public abstract class BasePresenter {

    /** Composed into each request so that it ends when the fragment's view goes. */
    protected ObservableTransformer lifeCycleCarrier;

    protected abstract void attachView(BaseView view);
}
