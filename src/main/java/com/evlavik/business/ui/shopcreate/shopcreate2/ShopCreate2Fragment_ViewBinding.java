/*
 * Wires the fragment's layout to its fields and click handlers: the constructor looks up each
 * required view, casts the four image views into the fragment's fields and attaches debouncing
 * listeners that forward to the fragment's click methods, confirm included. unbind reverses this:
 * it clears the fields and listeners, runs at most once, and then lets the base binding release
 * its own.
 */
package com.evlavik.business.ui.shopcreate.shopcreate2;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopCreate2Fragment_ViewBinding extends BaseBackFragment_ViewBinding {
  /**
   * Set to null by unbind, which also marks the binding as already cleared.
   */
  private ShopCreate2Fragment target;

  /**
   * The view references are kept only so unbind can detach their listeners.
   */
  private View ivBusinessLicenseView;

  private View ivLicenseView;

  private View ivIdCard1View;

  private View ivIdCard2View;

  private View confirmView;

  public ShopCreate2Fragment_ViewBinding(final ShopCreate2Fragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the layout lacks this
    // id, so a renamed id fails at bind time.
    view = Utils.findRequiredView(source, R.id.iv_business_license, "field 'ivBusinessLicense' and method 'onClickBusinessLicense'");
    target.ivBusinessLicense = Utils.castView(view, R.id.iv_business_license, "field 'ivBusinessLicense'", ImageView.class);
    ivBusinessLicenseView = view;
    // DebouncingOnClickListener drops clicks that follow too soon after one already handled, so a
    // double tap opens one sheet.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBusinessLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_license, "field 'ivLicense' and method 'onClickLicense'");
    target.ivLicense = Utils.castView(view, R.id.iv_license, "field 'ivLicense'", ImageView.class);
    ivLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickLicense();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard1, "field 'ivIdCard1' and method 'onClickCard1'");
    target.ivIdCard1 = Utils.castView(view, R.id.iv_idcard1, "field 'ivIdCard1'", ImageView.class);
    ivIdCard1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCard1();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_idcard2, "field 'ivIdCard2' and method 'onClickCard2'");
    target.ivIdCard2 = Utils.castView(view, R.id.iv_idcard2, "field 'ivIdCard2'", ImageView.class);
    ivIdCard2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCard2();
      }
    });
    // Confirm has a click handler but no field, so only its view is kept.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    ShopCreate2Fragment target = this.target;
    // A second unbind call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBusinessLicense = null;
    target.ivLicense = null;
    target.ivIdCard1 = null;
    target.ivIdCard2 = null;

    // Listeners are detached so the views stop holding the fragment through the anonymous classes.
    ivBusinessLicenseView.setOnClickListener(null);
    ivBusinessLicenseView = null;
    ivLicenseView.setOnClickListener(null);
    ivLicenseView = null;
    ivIdCard1View.setOnClickListener(null);
    ivIdCard1View = null;
    ivIdCard2View.setOnClickListener(null);
    ivIdCard2View = null;
    confirmView.setOnClickListener(null);
    confirmView = null;

    // The base binding is released last, after this subclass's own bindings.
    super.unbind();
  }
}
