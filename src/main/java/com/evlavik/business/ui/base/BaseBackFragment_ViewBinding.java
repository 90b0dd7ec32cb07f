/*
 * Finds the title bar views in the inflated view, assigns them to the fragment's fields and routes
 * clicks on the back icon and right text to onClickLeft and onClickRight; unbind reverses all of
 * it.
 */
package com.evlavik.business.ui.base;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;

/**
 * Butter Knife binding for the title bar that every BaseBackFragment has; the subclasses' bindings
 * call this first and unbind it last.
 */
public class BaseBackFragment_ViewBinding implements Unbinder {
  private BaseBackFragment target;

  /**
   * Kept only so unbind can remove the listeners.
   */
  private View backClickView;

  private View rightClickView;

  public BaseBackFragment_ViewBinding(final BaseBackFragment target, View source) {
    this.target = target;

    View view;
    target.rlTitleBar = Utils.findRequiredViewAsType(source, R.id.rl_title_bar, "field 'rlTitleBar'", RelativeLayout.class);
    target.tvMainTitle = Utils.findRequiredViewAsType(source, R.id.tvMainTitle, "field 'tvMainTitle'", TextView.class);
    // findRequiredView throws if the root view lacks the id, so the title bar layout must contain
    // each of these views.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickLeft'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backClickView = view;
    // Butter Knife's debouncing listener drops a second click that arrives before the main thread
    // re-enables it, so a quick double tap pops once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickLeft();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mainRight, "field 'tvMainRight' and method 'onClickRight'");
    target.tvMainRight = Utils.castView(view, R.id.tv_mainRight, "field 'tvMainRight'", TextView.class);
    rightClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickRight();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseBackFragment target = this.target;
    // A second unbind throws instead of silently running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitleBar = null;
    target.ivBack = null;
    target.tvMainTitle = null;
    target.tvMainRight = null;

    // Clearing the listeners stops the views from calling back into the fragment through the click
    // callbacks.
    backClickView.setOnClickListener(null);
    backClickView = null;
    rightClickView.setOnClickListener(null);
    rightClickView = null;
  }
}
