/*
 * Connects AddPetFragment to its layout. The constructor finds each required view in source,
 * stores it in the fragment's fields, and attaches listeners that forward clicks and checked
 * changes to the fragment's handlers. The views that carry listeners are also kept in this class's
 * own fields so that unbind can detach them. unbind may run once: it nulls the fragment's view
 * fields and removes the listeners, and a second call throws. The superclass binding runs first on
 * construction and last on unbind.
 */
package com.evlavik.business.ui.pettrade.addpet;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class AddPetFragment_ViewBinding extends BaseBackFragment_ViewBinding {
  /**
   * Becomes null once unbind has run, and that null is what makes a second unbind throw.
   */
  private AddPetFragment target;

  /**
   * These view references are kept only so unbind can remove the listener set on each view.
   */
  private View tvPetTradeTypeView;
  private View tvPetKindView;
  private View ivCoverView;
  private View tvPetGenderView;
  private View tvPetBirthdayView;
  private View tvPetVaccineView;
  private View rbtnSterilizedYesView;
  private View rbtnSterilizedNoView;
  private View tvConfirmView;

  public AddPetFragment_ViewBinding(AddPetFragment target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails when the id is missing from source or has the wrong type; the
    // string names the field in that failure's message.
    target.etPetName = Utils.findRequiredViewAsType(source, R.id.et_petname, "field 'etPetName'", EditText.class);
    View view;
    // A view with both a field and a handler is looked up once, cast for the field, and then given
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_petTradeType, "field 'tvPetTradeType' and method 'showPetTradePicker'");
    target.tvPetTradeType = Utils.castView(view, R.id.tv_petTradeType, "field 'tvPetTradeType'", TextView.class);
    tvPetTradeTypeView = view;
    // The debouncing listener drops a repeat tap that arrives right after another, so a quick
    // double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPetTradePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_petKind, "field 'tvPetKind' and method 'showPetKindPicker'");
    target.tvPetKind = Utils.castView(view, R.id.tv_petKind, "field 'tvPetKind'", TextView.class);
    tvPetKindView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPetKindPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickCover'");
    target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
    ivCoverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickCover();
      }
    });
    target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MultiPictureView.class);
    target.etPetGrade = Utils.findRequiredViewAsType(source, R.id.et_petGrade, "field 'etPetGrade'", EditText.class);
    target.etPetTypeName = Utils.findRequiredViewAsType(source, R.id.et_petTypeName, "field 'etPetTypeName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_petGender, "field 'tvPetGender' and method 'showPetGenderPicker'");
    target.tvPetGender = Utils.castView(view, R.id.tv_petGender, "field 'tvPetGender'", TextView.class);
    tvPetGenderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPetGenderPicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_petBirthday, "field 'tvPetBirthday' and method 'showTimePicker'");
    target.tvPetBirthday = Utils.castView(view, R.id.tv_petBirthday, "field 'tvPetBirthday'", TextView.class);
    tvPetBirthdayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showTimePicker();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_petVaccine, "field 'tvPetVaccine' and method 'showPetVaccinePicker'");
    target.tvPetVaccine = Utils.castView(view, R.id.tv_petVaccine, "field 'tvPetVaccine'", TextView.class);
    tvPetVaccineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showPetVaccinePicker();
      }
    });
    target.etPetDeworming = Utils.findRequiredViewAsType(source, R.id.et_petDeworming, "field 'etPetDeworming'", EditText.class);
    target.etPetDescription = Utils.findRequiredViewAsType(source, R.id.et_petDescription, "field 'etPetDescription'", EditText.class);
    target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
    // Bound as a plain View, matching the field's type, since only its visibility is changed.
    target.llPriceLine = Utils.findRequiredView(source, R.id.ll_priceLine, "field 'llPriceLine'");
    target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    // Both radio buttons forward the button and its new state to onRadioCheck; neither button is
    // stored on the fragment.
    view = Utils.findRequiredView(source, R.id.rbtn_petSterilized_yes, "method 'onRadioCheck'");
    rbtnSterilizedYesView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    view = Utils.findRequiredView(source, R.id.rbtn_petSterilized_no, "method 'onRadioCheck'");
    rbtnSterilizedNoView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton p0, boolean p1) {
        target.onRadioCheck(p0, p1);
      }
    });
    // The confirm view has no field on the fragment, only a click listener that calls
    // onClickConfirm.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
    tvConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    AddPetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields leaves the fragment holding no views after unbind.
    target.etPetName = null;
    target.tvPetTradeType = null;
    target.tvPetKind = null;
    target.ivCover = null;
    target.mpv = null;
    target.etPetGrade = null;
    target.etPetTypeName = null;
    target.tvPetGender = null;
    target.tvPetBirthday = null;
    target.tvPetVaccine = null;
    target.etPetDeworming = null;
    target.etPetDescription = null;
    target.llPrice = null;
    target.llPriceLine = null;
    target.etPrice = null;

    // Listeners are removed because each one captured the fragment, so the views would otherwise
    // keep referring to it.
    tvPetTradeTypeView.setOnClickListener(null);
    tvPetTradeTypeView = null;
    tvPetKindView.setOnClickListener(null);
    tvPetKindView = null;
    ivCoverView.setOnClickListener(null);
    ivCoverView = null;
    tvPetGenderView.setOnClickListener(null);
    tvPetGenderView = null;
    tvPetBirthdayView.setOnClickListener(null);
    tvPetBirthdayView = null;
    tvPetVaccineView.setOnClickListener(null);
    tvPetVaccineView = null;
    ((CompoundButton) rbtnSterilizedYesView).setOnCheckedChangeListener(null);
    rbtnSterilizedYesView = null;
    ((CompoundButton) rbtnSterilizedNoView).setOnCheckedChangeListener(null);
    rbtnSterilizedNoView = null;
    tvConfirmView.setOnClickListener(null);
    tvConfirmView = null;

    // The superclass clears its own bindings last, reversing the order of the constructor.
    super.unbind();
  }
}
