/*
 * Wires SystemFragment to its layout. Each required view is found in the source view and cast into
 * the fragment's field, failing at bind time if it is absent. The three clickable views get
 * debounced listeners that call the fragment's handlers, and they are kept in fields so unbind can
 * detach those listeners.
 */
package com.evlavik.business.ui.finance.system;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class SystemFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private SystemFragment target;

  /**
   * Views whose click listeners unbind removes.
   */
  private View view7f0903df;

  private View view7f09043b;

  private View view7f090478;

  public SystemFragment_ViewBinding(final SystemFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tvTotalRevenueOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenueOrderNum, "field 'tvTotalRevenueOrderNum'", TextView.class);
    target.tvTotalRevenueMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalRevenueMoney, "field 'tvTotalRevenueMoney'", TextView.class);
    target.tvTotalExpenditureOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_totalExpenditureOrderNum, "field 'tvTotalExpenditureOrderNum'", TextView.class);
    target.tvTotalExpenditureMoney = Utils.findRequiredViewAsType(source, R.id.tv_totalExpenditureMoney, "field 'tvTotalExpenditureMoney'", TextView.class);
    // tv_calendar is both a field and a click target, so it is looked up once, cast into
    // tvCalendar and kept for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToCalendar();
      }
    });
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_screen and tv_withdrawal are click targets only; no fragment field holds them.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'showScreenWindow'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showScreenWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'jumpToWithdrawalApply'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.jumpToWithdrawalApply();
      }
    });
  }

  @Override
  public void unbind() {
    SystemFragment target = this.target;
    // A second unbind throws, since target is cleared first. The fragment fields are then nulled,
    // which refreshComplete's null check relies on. The listeners are removed before the base
    // class unbinds its own views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalRevenueOrderNum = null;
    target.tvTotalRevenueMoney = null;
    target.tvTotalExpenditureOrderNum = null;
    target.tvTotalExpenditureMoney = null;
    target.tvCalendar = null;
    target.rlScreen = null;
    target.swipe = null;
    target.rv = null;

    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;

    super.unbind();
  }
}
