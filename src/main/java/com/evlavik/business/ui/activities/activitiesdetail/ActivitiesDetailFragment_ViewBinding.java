/*
 * Finds the tab strip and the pager in the fragment's root view and stores them in the fragment's
 * fields, then clears those fields again on unbind.
 */
package com.evlavik.business.ui.activities.activitiesdetail;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ActivitiesDetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {

    private ActivitiesDetailFragment target;

    public ActivitiesDetailFragment_ViewBinding(ActivitiesDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        target.slt = Utils.findRequiredViewAsType(source, R.id.slt, "field 'slt'", SlidingTabLayout.class);
        target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivitiesDetailFragment target = this.target;
        // A second unbind throws, since target is nulled the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.slt = null;
        target.vp = null;

        // The base binding is cleared after this class's own fields.
        super.unbind();
    }
}
