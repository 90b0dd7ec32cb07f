/*
 * Connects ServiceDetailFragment to its inflated layout: the constructor fills the rv field and
 * routes taps on tv_confirm to onClickConfirm, and unbind reverses both so the views can be
 * released. The constructor runs once per binding, and unbind may run only once after it.
 */
package com.evlavik.business.ui.commodity.servicedetail;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ServiceDetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private ServiceDetailFragment target;

  private View tvConfirm;

  public ServiceDetailFragment_ViewBinding(final ServiceDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws, naming the field in the message, if the layout has no view with id rv or that view
    // is not a RecyclerView.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirm = view;
    // The debouncing listener ignores further taps until it re-enables itself, so a quick double
    // tap runs onClickConfirm only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ServiceDetailFragment target = this.target;
    // A second unbind fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv = null;

    tvConfirm.setOnClickListener(null);
    tvConfirm = null;

    // The base binding is released after this class's own fields, the reverse of the constructor's
    // order.
    super.unbind();
  }
}
