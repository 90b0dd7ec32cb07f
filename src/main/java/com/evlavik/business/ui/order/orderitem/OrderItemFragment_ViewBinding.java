/*
 * Binds the swipe refresh layout and the recycler view of OrderItemFragment from its layout by id,
 * and clears both fields on unbind, after the base binding has run.
 */
package com.evlavik.business.ui.order.orderitem;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class OrderItemFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private OrderItemFragment target;

  public OrderItemFragment_ViewBinding(OrderItemFragment target, View source) {
    super(target, source);

    this.target = target;

    // Both views are required; a missing id or a wrong type makes the lookup throw.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    OrderItemFragment target = this.target;
    // A second unbind finds the target already cleared and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;

    super.unbind();
  }
}
