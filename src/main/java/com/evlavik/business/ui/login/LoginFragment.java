/*
 * A login screen where the user enters a phone number and an SMS code. Clicks pass the raw text to
 * LoginPresenter, which checks it and calls back to show the countdown, focus the code field, or
 * move to the shop list. One shared instance is handed out by getInstance and released when it is
 * destroyed.
 */
package com.evlavik.business.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;
import com.evlavik.business.utils.TypeSafer;

public class LoginFragment extends BaseBackFragment<LoginView, LoginPresenter> implements
        LoginView {
    /**
     * Shared instance returned by getInstance until onDestroy clears it.
     */
    private static LoginFragment instance;
    @BindView(R.id.ll_verifyCode)
    LinearLayout llVerifyCode;
    @BindView(R.id.et_mobile)
    EditText etMobile;
    @BindView(R.id.et_verifyCode)
    EditText etVerifyCode;
    @BindView(R.id.tv_sendVerifyCode)
    TextView tvSendVerifyCode;
    @BindView(R.id.tv_toForget)
    TextView tvForget;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    public static BaseMainFragment getInstance() {
        if (instance == null) {
            instance = new LoginFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the field only when it still points at this fragment, so destroying an older
        // instance keeps a newer one.
        if (instance == this) instance = null;
    }

    @Override
    protected LoginPresenter initPresenter() {
        return new LoginPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_login;
    }

    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // The title is null, so the title bar is hidden.
        hideTitle();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }


    @OnClick(R.id.tv_login)
    public void onClickLogin() {
        presenter.login(etMobile.getText().toString(), etVerifyCode.getText().toString());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false, so this fragment does not consume the back press itself.
        return false;
    }

    @Override
    public void onClickRight() {
        super.onClickRight();
    }

    @Override
    public void showCountDown(String count) {
        // Keeps the button disabled while counting, so no new code can be requested until
        // showSendVerifyCode enables it again.
        TypeSafer.text(tvSendVerifyCode, count);
        tvSendVerifyCode.setEnabled(false);
    }

    @Override
    public void showSendVerifyCode() {
        TypeSafer.text(tvSendVerifyCode, "获取验证码");
        tvSendVerifyCode.setEnabled(true);
    }

    @Override
    public void focusVerifyCode() {
        // Both focusable flags are set first, so that requestFocus can succeed on a touch device.
        etVerifyCode.setFocusable(true);
        etVerifyCode.setFocusableInTouchMode(true);
        etVerifyCode.requestFocus();
        etVerifyCode.findFocus();
    }

    @Override
    public void jumpToShopList() {
        TypeSafer.text(tvSendVerifyCode, "");

        // startWithPop opens the shop list and removes this screen, so going back does not return
        // to login.
        startWithPop(new ShopListFragment());
    }

    @OnClick(R.id.tv_sendVerifyCode)
    public void onClickSendVerifyCode() {
        presenter.getVerifyCode(etMobile.getText().toString());
    }
}
