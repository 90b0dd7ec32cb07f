/*
 * Binds six LoginFragment fields to layout views and attaches click listeners to the send-code and
 * login views. It keeps both clicked views so unbind can detach their listeners. Unbind nulls the
 * fields, removes the listeners and then lets the base binding clear its own fields.
 */
package com.evlavik.business.ui.login;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class LoginFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private LoginFragment target;

  /**
   * Kept only so unbind can remove the listener it set.
   */
  private View sendClickView;

  private View loginClickView;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.llVerifyCode = Utils.findRequiredViewAsType(source, R.id.ll_verifyCode, "field 'llVerifyCode'", LinearLayout.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    target.etVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verifyCode, "field 'etVerifyCode'", EditText.class);
    // Looks the view up once and casts it separately, because the same view serves both as the
    // field and as the click target.
    view = Utils.findRequiredView(source, R.id.tv_sendVerifyCode, "field 'tvSendVerifyCode' and method 'onClickSendVerifyCode'");
    target.tvSendVerifyCode = Utils.castView(view, R.id.tv_sendVerifyCode, "field 'tvSendVerifyCode'", TextView.class);
    sendClickView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks, so one tap sends one code
    // request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickSendVerifyCode();
      }
    });
    target.tvForget = Utils.findRequiredViewAsType(source, R.id.tv_toForget, "field 'tvForget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'onClickLogin'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    loginClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind throws instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llVerifyCode = null;
    target.etMobile = null;
    target.etVerifyCode = null;
    target.tvSendVerifyCode = null;
    target.tvForget = null;
    target.tvLogin = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer reference it.
    sendClickView.setOnClickListener(null);
    sendClickView = null;
    loginClickView.setOnClickListener(null);
    loginClickView = null;

    super.unbind();
  }
}
