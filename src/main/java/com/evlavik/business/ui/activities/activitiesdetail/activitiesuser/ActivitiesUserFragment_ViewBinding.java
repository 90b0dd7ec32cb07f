/*
 * Connects ActivitiesUserFragment to its layout: the constructor finds the swipe layout and the
 * list by id and assigns them to the fragment's fields, failing if either is missing or of the
 * wrong type, and unbind clears them again before the base class releases its own bindings.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesuser;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ActivitiesUserFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    private ActivitiesUserFragment target;

    public ActivitiesUserFragment_ViewBinding(ActivitiesUserFragment target, View source) {
        super(target, source);

        this.target = target;

        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ActivitiesUserFragment target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.swipe = null;
        target.rv = null;

        super.unbind();
    }
}
