/*
 * Binds FinanceFragment's pager and tab strip on top of the bindings made by
 * BaseBackFragment_ViewBinding, whose constructor runs first.
 */
package com.evlavik.business.ui.finance;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class FinanceFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  private FinanceFragment target;

  @UiThread
  public FinanceFragment_ViewBinding(FinanceFragment target, View source) {
    super(target, source);

    this.target = target;

    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", ViewPager.class);
    target.slt = Utils.findRequiredViewAsType(source, R.id.slt, "field 'slt'", SlidingTabLayout.class);
  }

  @Override
  public void unbind() {
    FinanceFragment target = this.target;
    // A second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.slt = null;

    // The base bindings are released last, after this class's own fields.
    super.unbind();
  }
}
