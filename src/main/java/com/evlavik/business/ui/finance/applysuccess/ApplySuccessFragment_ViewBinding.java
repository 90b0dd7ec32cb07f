/*
 * Links the tv_backToHome view to ApplySuccessFragment.onClickBackHome and removes that link on
 * unbind, leaving the base-fragment views to BaseBackFragment_ViewBinding.
 */
package com.evlavik.business.ui.finance.applysuccess;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ApplySuccessFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private ApplySuccessFragment target;

  private View tvBackToHomeView;

  public ApplySuccessFragment_ViewBinding(final ApplySuccessFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no tv_backToHome, so a missing id fails when the
    // fragment binds rather than on the first tap.
    view = Utils.findRequiredView(source, R.id.tv_backToHome, "method 'onClickBackHome'");
    tvBackToHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBackHome();
      }
    });
  }

  @Override
  public void unbind() {
    // target is cleared first, so a second unbind call throws instead of touching views that were
    // already released.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvBackToHomeView.setOnClickListener(null);
    tvBackToHomeView = null;

    super.unbind();
  }
}
