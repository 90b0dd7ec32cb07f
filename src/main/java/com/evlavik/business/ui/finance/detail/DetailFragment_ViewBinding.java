/*
 * Assigns DetailFragment's layout views to its fields and connects two clickable views to its
 * navigation methods, then reverses all of it on unbind. The constructor looks up each view by id
 * and fails at bind time if a view is missing or has the wrong type. unbind clears the target, the
 * fields and the listeners, then passes control to the base binding for the views BaseBackFragment
 * owns.
 */
package com.evlavik.business.ui.finance.detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class DetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private DetailFragment target;

  private View tvCalendarView;

  private View tvWithdrawalView;

  public DetailFragment_ViewBinding(final DetailFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup of tv_calendar serves both as the tvCalendar field and as the click source for
    // jumpToCalendar.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    // DebouncingOnClickListener ignores clicks that arrive too soon after an earlier one, so a
    // quick double tap opens the calendar only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCalendar();
      }
    });
    target.tvWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawableAmount, "field 'tvWithdrawableAmount'", TextView.class);
    target.tvUnavailableAmount = Utils.findRequiredViewAsType(source, R.id.tv_unavailableAmount, "field 'tvUnavailableAmount'", TextView.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvActivityInfo = Utils.findRequiredViewAsType(source, R.id.tv_activityInfo, "field 'tvActivityInfo'", TextView.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_withdrawal has no field in the fragment; the binding keeps its view only so that unbind
    // can remove the listener.
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'jumpToWithdrawalApply'");
    tvWithdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWithdrawalApply();
      }
    });
  }

  @Override
  public void unbind() {
    DetailFragment target = this.target;
    // this.target is cleared before the fields, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Once these are null, fragment code that runs later, such as refreshComplete, must check the
    // views before using them.
    target.tvCalendar = null;
    target.tvWithdrawableAmount = null;
    target.tvUnavailableAmount = null;
    target.tvTotalAmount = null;
    target.tvActivityInfo = null;
    target.llActivity = null;
    target.swipe = null;
    target.rv = null;

    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    tvWithdrawalView.setOnClickListener(null);
    tvWithdrawalView = null;

    super.unbind();
  }
}
