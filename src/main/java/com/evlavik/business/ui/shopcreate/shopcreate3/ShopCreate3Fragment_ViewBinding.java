/*
 * Connects ShopCreate3Fragment's annotated fields to views in its inflated layout. Its constructor
 * looks up each view, casts it and stores it on the target. It also routes both radio buttons'
 * check changes to onRadioCheck and confirm-button clicks to onClickConfirm. The three views that
 * carry listeners are kept in the view7f fields so that unbind can detach them. unbind clears
 * every field and listener, and its null target check means it can run only once per binding. The
 * base class binding is handled first on construction and last on unbind.
 */
package com.evlavik.business.ui.shopcreate.shopcreate3;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ShopCreate3Fragment_ViewBinding extends BaseBackFragment_ViewBinding {
  /**
   * Holds the fragment until unbind. Null afterwards marks the binding as cleared.
   */
  private ShopCreate3Fragment target;

  /**
   * Kept only so unbind can remove the listener set on this radio button.
   */
  private View view7f090226;

  private View view7f090221;

  private View view7f0903e5;

  public ShopCreate3Fragment_ViewBinding(final ShopCreate3Fragment target, View source) {
    // The base class binds its own fields before this class binds any of its own.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given class, so a layout mismatch fails at bind time.
    target.tvSignerName = Utils.findRequiredViewAsType(source, R.id.tv_signerName, "field 'tvSignerName'", TextView.class);
    target.etSignerName = Utils.findRequiredViewAsType(source, R.id.et_signerName, "field 'etSignerName'", EditText.class);
    target.tvSignerIdNum = Utils.findRequiredViewAsType(source, R.id.tv_signerIdNum, "field 'tvSignerIdNum'", TextView.class);
    target.etSignerIdNum = Utils.findRequiredViewAsType(source, R.id.et_signerIdNum, "field 'etSignerIdNum'", EditText.class);
    target.tvSignerBank = Utils.findRequiredViewAsType(source, R.id.tv_signerBank, "field 'tvSignerBank'", TextView.class);
    target.etSignerBank = Utils.findRequiredViewAsType(source, R.id.et_signerBank, "field 'etSignerBank'", EditText.class);
    target.tvSignerBankAccount = Utils.findRequiredViewAsType(source, R.id.tv_signerBankAccount, "field 'tvSignerBankAccount'", TextView.class);
    target.etSignerBankAccount = Utils.findRequiredViewAsType(source, R.id.et_signerBankAccount, "field 'etSignerBankAccount'", EditText.class);
    target.tvSignerBankPhone = Utils.findRequiredViewAsType(source, R.id.tv_signerBankPhone, "field 'tvSignerBankPhone'", TextView.class);
    target.etSignerBankPhone = Utils.findRequiredViewAsType(source, R.id.et_signerBankPhone, "field 'etSignerBankPhone'", EditText.class);
    target.llIdNum = Utils.findRequiredViewAsType(source, R.id.ll_idNum, "field 'llIdNum'", LinearLayout.class);
    // vIdNum is only shown or hidden, so a plain View lookup is enough and no cast is needed.
    target.vIdNum = Utils.findRequiredView(source, R.id.v_idNum, "field 'vIdNum'");
    target.cbAgree = Utils.findRequiredViewAsType(source, R.id.cb_agree, "field 'cbAgree'", CheckBox.class);
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
    // The description names both the field and the method, so an error about a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.rbtn_personal, "field 'rbtnPersonal' and method 'onRadioCheck'");
    target.rbtnPersonal = Utils.castView(view, R.id.rbtn_personal, "field 'rbtnPersonal'", RadioButton.class);
    view7f090226 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_business, "field 'rbtnBusiness' and method 'onRadioCheck'");
    target.rbtnBusiness = Utils.castView(view, R.id.rbtn_business, "field 'rbtnBusiness'", RadioButton.class);
    view7f090221 = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        target.onRadioCheck(button, isChecked);
      }
    });
    // tv_confirm has no field on the fragment. Only its click is bound, and the view is kept so
    // the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    view7f0903e5 = view;
    // DebouncingOnClickListener suppresses clicks repeated in quick succession, so a double tap
    // does not call onClickConfirm twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    // The field is copied and then cleared before any other work, so a second unbind call fails at
    // the null check.
    ShopCreate3Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping these references stops the fragment from holding on to views of a destroyed layout.
    target.tvSignerName = null;
    target.etSignerName = null;
    target.tvSignerIdNum = null;
    target.etSignerIdNum = null;
    target.tvSignerBank = null;
    target.etSignerBank = null;
    target.tvSignerBankAccount = null;
    target.etSignerBankAccount = null;
    target.tvSignerBankPhone = null;
    target.etSignerBankPhone = null;
    target.llIdNum = null;
    target.vIdNum = null;
    target.cbAgree = null;
    target.rg = null;
    target.rbtnPersonal = null;
    target.rbtnBusiness = null;

    ((CompoundButton) view7f090226).setOnCheckedChangeListener(null);
    view7f090226 = null;
    ((CompoundButton) view7f090221).setOnCheckedChangeListener(null);
    view7f090221 = null;
    view7f0903e5.setOnClickListener(null);
    view7f0903e5 = null;

    // The base class unbinds last, mirroring the order used in the constructor.
    super.unbind();
  }
}
