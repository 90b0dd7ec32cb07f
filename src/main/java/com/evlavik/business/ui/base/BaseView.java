package com.evlavik.business.ui.base;

/**
 * What a presenter may ask of its screen. Implementations may be called from any thread.
 */
public interface BaseView {

    void showMsg(String msg);

    void showLoading();

    void hideLoading();
}
