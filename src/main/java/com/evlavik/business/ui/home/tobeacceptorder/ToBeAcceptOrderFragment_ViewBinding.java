/*
 * Finds the fragment's swipe and rv views in the inflated layout when constructed and nulls them
 * on unbind. The base binding handles the inherited fields before and after this class does its
 * own.
 */
package com.evlavik.business.ui.home.tobeacceptorder;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ToBeAcceptOrderFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private ToBeAcceptOrderFragment target;

  public ToBeAcceptOrderFragment_ViewBinding(ToBeAcceptOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    // Throws if the id is missing from the layout or has the wrong type; the quoted field name
    // appears in that error.
    target.swipe = Utils.findRequiredViewAsType(source, R.id.swipe, "field 'swipe'", SwipeRefreshLayout.class);
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ToBeAcceptOrderFragment target = this.target;
    // Bindings can be cleared only once; a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipe = null;
    target.rv = null;

    super.unbind();
  }
}
