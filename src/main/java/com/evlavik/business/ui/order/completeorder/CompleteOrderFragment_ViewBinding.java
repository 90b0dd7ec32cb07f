/*
 * Binds the code input and confirm button of CompleteOrderFragment on top of the base screen
 * bindings, which the parent constructor sets up first. Clicks on tv_confirm reach onClickConfirm
 * through a debounced listener.
 */
package com.evlavik.business.ui.order.completeorder;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class CompleteOrderFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private CompleteOrderFragment target;

  private View tvConfirmView;

  @UiThread
  public CompleteOrderFragment_ViewBinding(final CompleteOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etOrderCode = Utils.findRequiredViewAsType(source, R.id.et_orderCode, "field 'etOrderCode'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    CompleteOrderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etOrderCode = null;

    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The subclass clears its own field and listener before the base bindings. A second call
    // throws, because target is nulled first.
    super.unbind();
  }
}
