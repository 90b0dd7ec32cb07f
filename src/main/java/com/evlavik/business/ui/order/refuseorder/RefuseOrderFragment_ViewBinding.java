/*
 * Wires RefuseOrderFragment's views: it finds the reason field and hooks the confirm view to
 * onClickConfirm through a debouncing listener. unbind undoes both before the base binding
 * releases its own.
 */
package com.evlavik.business.ui.order.refuseorder;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class RefuseOrderFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private RefuseOrderFragment target;

  private View tvConfirm;

  public RefuseOrderFragment_ViewBinding(final RefuseOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    target.etReason = Utils.findRequiredViewAsType(source, R.id.et_reason, "field 'etReason'", EditText.class);
    View view;
    // findRequiredView fails if the layout lacks this id, so the layout must provide the confirm
    // view.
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
    RefuseOrderFragment target = this.target;
    // A second unbind call throws, since the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReason = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    super.unbind();
  }
}
