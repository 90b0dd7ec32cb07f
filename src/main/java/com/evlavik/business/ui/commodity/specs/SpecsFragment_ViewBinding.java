/*
 * Connects SpecsFragment to its layout: the constructor fills rv and sends taps on tv_confirm to
 * onClickConfirm, and unbind clears the field and the listener so the views can be released; a
 * second unbind throws.
 */
package com.evlavik.business.ui.commodity.specs;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class SpecsFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private SpecsFragment target;

  private View tvConfirm;

  public SpecsFragment_ViewBinding(final SpecsFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws with the field name in the message if the layout lacks a RecyclerView with id rv.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirm = view;
    // Quick repeated taps are debounced, so the validation and pop in onClickConfirm run once per
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    SpecsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    super.unbind();
  }
}
