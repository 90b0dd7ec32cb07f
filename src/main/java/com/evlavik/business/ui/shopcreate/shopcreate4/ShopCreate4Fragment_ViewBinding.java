/*
 * Connects the layout's confirm view to the fragment's onClickConfirm through a debouncing click
 * listener, and removes that connection on unbind. The base binding class handles the views the
 * back-fragment base declares.
 */
package com.evlavik.business.ui.shopcreate.shopcreate4;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopCreate4Fragment_ViewBinding extends BaseBackFragment_ViewBinding {
    private ShopCreate4Fragment target;

    private View tvConfirm;

    @UiThread
    public ShopCreate4Fragment_ViewBinding(final ShopCreate4Fragment target, View source) {
        super(target, source);
        this.target = target;

        View view;
        // findRequiredView throws if the layout has no tv_confirm view; the text names the bound
        // method for that error.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        tvConfirm = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // A second unbind throws because target is already null. Clearing the listener and the
        // view reference drops this binding's hold on the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        tvConfirm.setOnClickListener(null);
        tvConfirm = null;

        super.unbind();
    }
}
