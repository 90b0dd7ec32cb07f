/*
 * Connects the fragment to its layout: each field gets its view by id, checked for presence and
 * type, and each clickable view gets a debounced listener that calls the fragment's handler.
 * tv_confirm and tv_save both call onClickConfirm, and the three ll_ rows call the screen jumps.
 * Every clickable view is also kept in its own field so unbind can detach its listener. unbind
 * clears the fragment's view fields, removes those listeners, then lets the base binding release
 * its part.
 */
package com.evlavik.business.ui.commodity.addcommodity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class AddCommodityFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  /**
   * Set by the constructor and cleared first in unbind; null marks the bindings as already
   * released.
   */
  private AddCommodityFragment target;

  /**
   * Fields like this one each hold one clickable view found in the constructor, kept only so
   * unbind can remove its listener.
   */
  private View view2131296611;

  private View view2131297387;

  private View view2131297251;

  private View view2131297250;

  private View view2131297253;

  private View view2131297337;

  private View view2131296669;

  private View view2131296670;

  private View view2131296671;

  private View view2131297264;

  public AddCommodityFragment_ViewBinding(final AddCommodityFragment target, View source) {
    // Base bindings are made first, then this screen's.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is missing or of another type, so the layout must
    // contain every id bound here.
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MultiPictureView.class);
    // A view that is both a field and a click target is found once, cast to the field's type, then
    // given its listener.
    view = Utils.findRequiredView(source, R.id.iv_activityCover, "field 'ivCover' and method 'onClickCover'");
    target.ivCover = Utils.castView(view, R.id.iv_activityCover, "field 'ivCover'", ImageView.class);
    view2131296611 = view;
    // DebouncingOnClickListener ignores a repeat click that comes too soon, so a quick double tap
    // runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover();
      }
    });
    target.etCommodityName = Utils.findRequiredViewAsType(source, R.id.et_commodityName, "field 'etCommodityName'", EditText.class);
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_unit, "field 'tvUnit' and method 'onSelectUnit'");
    target.tvUnit = Utils.castView(view, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    view2131297387 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectUnit();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commodityType, "field 'tvCommodityType' and method 'onSelectCommodityType'");
    target.tvCommodityType = Utils.castView(view, R.id.tv_commodityType, "field 'tvCommodityType'", TextView.class);
    view2131297251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectCommodityType();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_commodityPet, "field 'tvPetType' and method 'onSelectPetType'");
    target.tvPetType = Utils.castView(view, R.id.tv_commodityPet, "field 'tvPetType'", TextView.class);
    view2131297250 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPetType();
      }
    });
    target.switchState = Utils.findRequiredViewAsType(source, R.id.switch_state, "field 'switchState'", Switch.class);
    // tv_confirm is a field and a click target; tv_save further down has no field but calls the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    view2131297253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
    // The three ll_ rows are click targets with no field in the fragment.
    view = Utils.findRequiredView(source, R.id.ll_service, "method 'jumpToServiceDetail'");
    view2131296669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToServiceDetail();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specs, "method 'jumpToSpecs'");
    view2131296670 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToSpecs();
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_specsPrice, "method 'jumpToAddSpecsPrice'");
    view2131296671 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToAddSpecsPrice();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClickConfirm'");
    view2131297337 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClickDelete'");
    view2131297264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickDelete();
      }
    });
  }

  @Override
  public void unbind() {
    AddCommodityFragment target = this.target;
    // A second unbind fails here rather than touching views already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the fragment keeps no views after its own view is gone.
    target.mpv = null;
    target.ivCover = null;
    target.etCommodityName = null;
    target.etPrice = null;
    target.tvUnit = null;
    target.tvCommodityType = null;
    target.tvPetType = null;
    target.switchState = null;
    target.tvConfirm = null;
    target.rlSave = null;

    // Each listener is removed before its view reference is dropped.
    view2131296611.setOnClickListener(null);
    view2131296611 = null;
    view2131297387.setOnClickListener(null);
    view2131297387 = null;
    view2131297251.setOnClickListener(null);
    view2131297251 = null;
    view2131297250.setOnClickListener(null);
    view2131297250 = null;
    view2131297253.setOnClickListener(null);
    view2131297253 = null;
    view2131297337.setOnClickListener(null);
    view2131297337 = null;
    view2131296669.setOnClickListener(null);
    view2131296669 = null;
    view2131296670.setOnClickListener(null);
    view2131296670 = null;
    view2131296671.setOnClickListener(null);
    view2131296671 = null;
    view2131297264.setOnClickListener(null);
    view2131297264 = null;

    // The base binding is released last, after this screen's fields and listeners.
    super.unbind();
  }
}
