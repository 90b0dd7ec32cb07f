/*
 * Finds the list and swipe views in the inflated layout and assigns them to the fragment's fields,
 * then nulls them on unbind. findRequiredViewAsType throws if either id is missing or has another
 * type.
 */
package com.evlavik.business.ui.shoplist;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopListFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    private ShopListFragment target;

    @UiThread
    public ShopListFragment_ViewBinding(ShopListFragment target, View source) {
        super(target, source);
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        // Kept in a local so its fields can still be reset after the binding's own reference is
        // cleared; a second unbind throws.
        ShopListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.swipe = null;

        super.unbind();
    }
}
