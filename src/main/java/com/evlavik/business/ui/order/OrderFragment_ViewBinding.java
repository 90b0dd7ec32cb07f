/*
 * Connects OrderFragment's fields and click handlers to the views inside a given root view. The
 * constructor looks up each view by id, failing with the named field or method when a view is
 * missing or has the wrong type, and attaches debounced click listeners that call jumpToCalendar
 * and showScreenWindow. unbind reverses this exactly once, clearing the fragment's fields and both
 * listeners.
 */
package com.evlavik.business.ui.order;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evlavik.business.R;

public class OrderFragment_ViewBinding implements Unbinder {
  private OrderFragment target;

  /**
   * Kept so that unbind can remove the click listeners set here.
   */
  private View tvCalendarView;

  private View tvScreenView;

  @UiThread
  public OrderFragment_ViewBinding(final OrderFragment target, View source) {
    this.target = target;

    target.slt = Utils.findRequiredViewAsType(source, R.id.slt, "field 'slt'", SlidingTabLayout.class);
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    View view;
    // tv_calendar is both the tvCalendar field and the click source for jumpToCalendar, so it is
    // looked up once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
    target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
    tvCalendarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToCalendar();
      }
    });
    target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_screen, "method 'showScreenWindow'");
    tvScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showScreenWindow();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderFragment target = this.target;
    // A second call throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.slt = null;
    target.vp = null;
    target.tvCalendar = null;
    target.rlScreen = null;

    tvCalendarView.setOnClickListener(null);
    tvCalendarView = null;
    tvScreenView.setOnClickListener(null);
    tvScreenView = null;
  }
}
