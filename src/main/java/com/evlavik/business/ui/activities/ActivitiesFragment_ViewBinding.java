/*
 * Binds ActivitiesFragment's annotated fields and click handlers to the views in its layout, and
 * undoes both in unbind. The base binding handles BaseBackFragment's own views first in the
 * constructor and last in unbind.
 */
package com.evlavik.business.ui.activities;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ActivitiesFragment_ViewBinding extends BaseBackFragment_ViewBinding {

    private ActivitiesFragment target;

    private View tvCalendarView;
    private View tvScreenView;

    /**
     * Each lookup throws if the id is missing or the view has the wrong type, so a layout mismatch
     * fails at bind time instead of as a later null.
     */
    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.rlScreen = Utils.findRequiredViewAsType(source, R.id.rl_screen, "field 'rlScreen'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_calendar, "field 'tvCalendar' and method 'jumpToCalendar'");
        target.tvCalendar = Utils.castView(view, R.id.tv_calendar, "field 'tvCalendar'", TextView.class);
        tvCalendarView = view;
        // The debounced listeners drop a repeat click that arrives right after the first, so a
        // double tap opens only one calendar or popup.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.jumpToCalendar();
            }
        });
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
    public void unbind() {
        ActivitiesFragment target = this.target;
        // Calling unbind a second time throws. Clearing the fields and listeners drops the
        // references between the fragment and its views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.rv = null;
        target.rlScreen = null;
        target.tvCalendar = null;

        tvCalendarView.setOnClickListener(null);
        tvCalendarView = null;
        tvScreenView.setOnClickListener(null);
        tvScreenView = null;

        super.unbind();
    }
}
