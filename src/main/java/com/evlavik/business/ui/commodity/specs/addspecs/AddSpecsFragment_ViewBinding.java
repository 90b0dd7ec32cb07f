/*
 * Connects AddSpecsFragment to its layout by finding the list and the name field and by sending
 * confirm clicks to onClickConfirm. unbind undoes these links.
 */
package com.evlavik.business.ui.commodity.specs.addspecs;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class AddSpecsFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private AddSpecsFragment target;

  private View tvConfirm;

  public AddSpecsFragment_ViewBinding(final AddSpecsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.etSpecsName = Utils.findRequiredViewAsType(source, R.id.et_specsName, "field 'etSpecsName'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirm = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread re-enables
    // it, so a fast double tap confirms once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    AddSpecsFragment target = this.target;
    // Calling unbind a second time throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;
    target.etSpecsName = null;

    // The listener is detached so that the button no longer reaches the fragment.
    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    super.unbind();
  }
}
