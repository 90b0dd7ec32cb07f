/*
 * Binds CalendarFragment's calendar, month label and confirm button to views in the layout, and
 * clears them again on unbind. The constructor runs the parent binding first and then looks up
 * each view, throwing if one is missing. unbind reverses this, clearing its own references before
 * releasing the parent's.
 */
package com.evlavik.business.ui.calendar;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class CalendarFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private CalendarFragment target;

  private View view7f0903e5;

  public CalendarFragment_ViewBinding(final CalendarFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'calendarView'", com.haibin.calendarview.CalendarView.class);
    target.tvMonth = Utils.findRequiredViewAsType(source, R.id.tv_month, "field 'tvMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'confirm'");
    view7f0903e5 = view;
    // The debouncing listener sends clicks to confirm while dropping rapid repeat taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.confirm();
      }
    });
  }

  @Override
  public void unbind() {
    CalendarFragment target = this.target;
    // A second unbind throws, because target is nulled on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.tvMonth = null;

    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;

    super.unbind();
  }
}
