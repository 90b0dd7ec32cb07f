/*
 * Binds the swipe layout, the list and the add button of CommodityFragment, and clears them on
 * unbind. Each lookup throws if its view is missing. The button's debouncing listener forwards
 * clicks to onClickAddCommodity and drops rapid repeats.
 */
package com.evlavik.business.ui.commodity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;

public class CommodityFragment_ViewBinding implements Unbinder {
  private CommodityFragment target;

  /**
   * Kept so that unbind can detach the click listener from the add button.
   */
  private View view7f0903d1;

  public CommodityFragment_ViewBinding(final CommodityFragment target, View source) {
    this.target = target;

    View view;
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_addCommodity, "method 'onClickAddCommodity'");
    view7f0903d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickAddCommodity();
      }
    });
  }

  @Override
  public void unbind() {
    CommodityFragment target = this.target;
    // A second unbind throws. Unlike the calendar binding, there is no parent binding to release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;

    view7f0903d1.setOnClickListener(null);
    view7f0903d1 = null;
  }
}
