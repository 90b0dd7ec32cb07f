/*
 * Connects PetTradeFragment's fields to its layout and routes clicks on two views through
 * debouncing listeners to jumpToCalendar and showScreenWindow. The constructor looks up each view
 * by id and fails on a missing one. unbind nulls the fields, detaches both listeners and then lets
 * the base binding release its own.
 */
package com.evlavik.business.ui.pettrade;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class PetTradeFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private PetTradeFragment target;

  private View tvCalendarView;

  private View tvScreen;

  public PetTradeFragment_ViewBinding(final PetTradeFragment target, View source) {
    super(target, source);

    this.target = target;

    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    View view;
    // The calendar view is looked up once and serves both as the tvCalendar field, after a cast to
    // TextView, and as a click target.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCalendar();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'showScreenWindow'");
    tvScreen = view;
    // The screen button has no field on the fragment: only its click is bound, and the view is
    // kept so unbind can detach the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScreenWindow();
      }
    });
  }

  @Override
  public void unbind() {
    PetTradeFragment target = this.target;
    // Unbinding twice throws because the target reference is cleared on the first pass.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;
    target.rlScreen = null;
    target.tvCalendar = null;

    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    tvScreen.setOnClickListener(null);
    tvScreen = null;

    super.unbind();
  }
}
