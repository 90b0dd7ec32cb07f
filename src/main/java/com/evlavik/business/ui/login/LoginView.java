/*
 * Callbacks LoginPresenter uses to update the send-code button, focus the code field, and leave
 * login.
 */
package com.evlavik.business.ui.login;

import com.evlavik.business.ui.base.BaseView;

public interface LoginView extends BaseView {
    void showCountDown(String count);

    void showSendVerifyCode();

    void focusVerifyCode();

    void jumpToShopList();
}
