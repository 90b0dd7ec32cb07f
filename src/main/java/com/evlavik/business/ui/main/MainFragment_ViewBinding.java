/*
 * Connects MainFragment to its layout: the constructor looks up the rg_main group and the four tab
 * buttons in the source view, and routes each button's checked-state change to onRadioCheck. The
 * button views are kept in fields so unbind can detach their listeners and drop every reference,
 * including the target's radioGroup.
 */
package com.evlavik.business.ui.main;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.evlavik.business.R;

public class MainFragment_ViewBinding implements Unbinder {
  private MainFragment target;

  private View rbtnHomeView;

  private View rbtnCommodityView;

  private View rbtnOrderView;

  private View rbtnMineView;

  public MainFragment_ViewBinding(final MainFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups fail with the quoted field or method name in the message when the id is
    // missing.
    target.radioGroup = Utils.findRequiredViewAsType(source, R.id.rg_main, "field 'radioGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.rbtn_home, "method 'onRadioCheck'");
    rbtnHomeView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_commodity, "method 'onRadioCheck'");
    rbtnCommodityView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_order, "method 'onRadioCheck'");
    rbtnOrderView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_mine, "method 'onRadioCheck'");
    rbtnMineView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean checked) {
        target.onRadioCheck(button, checked);
      }
    });
  }

  @Override
  public void unbind() {
    MainFragment target = this.target;
    // A second unbind call fails here, because the target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroup = null;

    ((CompoundButton) rbtnHomeView).setOnCheckedChangeListener(null);
    rbtnHomeView = null;
    ((CompoundButton) rbtnCommodityView).setOnCheckedChangeListener(null);
    rbtnCommodityView = null;
    ((CompoundButton) rbtnOrderView).setOnCheckedChangeListener(null);
    rbtnOrderView = null;
    ((CompoundButton) rbtnMineView).setOnCheckedChangeListener(null);
    rbtnMineView = null;
  }
}
