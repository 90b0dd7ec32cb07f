/*
 * Connects SpecsPriceFragment to its layout by finding the list and by sending confirm clicks to
 * onClickConfirm through a debouncing listener. unbind releases both.
 */
package com.evlavik.business.ui.commodity.specsprice;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class SpecsPriceFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private SpecsPriceFragment target;

  private View tvConfirm;

  public SpecsPriceFragment_ViewBinding(final SpecsPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SpecsPriceFragment target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    // The listener is detached so that the button no longer reaches the fragment.
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    super.unbind();
  }
}
