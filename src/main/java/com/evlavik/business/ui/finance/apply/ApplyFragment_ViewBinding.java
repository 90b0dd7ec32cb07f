/*
 * Binds ApplyFragment's header, filter and list views, and sends clicks on the calendar label, the
 * filter button and the withdrawal button to jumpToCalendar, showScreenWindow and
 * jumpToWithdrawalApply. The base class binds its own views first. unbind clears this class's
 * fields and listeners and then calls the base unbind.
 */
package com.evlavik.business.ui.finance.apply;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ApplyFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private ApplyFragment target;

  /**
   * The three clickable views are kept so that unbind can remove their listeners.
   */
  private View view7f0903df;

  private View view7f09043b;

  private View view7f090478;

  @UiThread
  public ApplyFragment_ViewBinding(final ApplyFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_totalAmount, "field 'tvTotalAmount'", TextView.class);
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tvNum'", TextView.class);
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    // tv_calendar is both a field and a click target, so it is found once as a plain View, cast
    // for the field and then given the listener.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    view7f0903df = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCalendar();
      }
    });
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    // tv_screen and tv_withdrawal only carry click handlers and are not stored in fields of the
    // fragment.
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'showScreenWindow'");
    view7f09043b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScreenWindow();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdrawal, "method 'jumpToWithdrawalApply'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToWithdrawalApply();
      }
    });
  }

  @Override
  public void unbind() {
    ApplyFragment target = this.target;
    // Throws on a second call, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTotalAmount = null;
    target.tvNum = null;
    target.rlScreen = null;
    target.tvCalendar = null;
    target.swipe = null;
    target.rv = null;

    // Removing the listeners means the views no longer reach the fragment through the anonymous
    // listeners that captured it.
    view7f0903df.setOnClickListener(null);
    view7f0903df = null;
    view7f09043b.setOnClickListener(null);
    view7f09043b = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;

    super.unbind();
  }
}
