/*
 * Binds a PetTradeDetailFragment to its layout with ButterKnife. The constructor looks up each
 * view by id in source, casts it into the fragment's field, and attaches click or checked-change
 * listeners that call the fragment's handler methods. Views that get a listener are also kept in
 * this class's private view fields so unbind can detach them. unbind may run only once per
 * binding; it clears the fragment's fields and every listener, then calls the base binding's
 * unbind.
 */
package com.evlavik.business.ui.pettrade.pettradedetail;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class PetTradeDetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    /**
     * The fragment being bound; unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PetTradeDetailFragment target;

    /**
     * Each of these holds one view that got a listener in the constructor, so unbind can remove
     * exactly that listener. Views bound with no listener, such as the edit texts, mpv, llPrice
     * and llPriceLine, are not kept here.
     */
    private View view7f0903e5;
    private View view7f09042b;
    private View view7f090439;
    private View view7f090422;
    private View view7f09041e;
    private View view7f090167;
    private View view7f09041d;
    private View view7f09041c;
    private View view7f090424;
    private View view7f090228;
    private View view7f090227;

    public PetTradeDetailFragment_ViewBinding(final PetTradeDetailFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // findRequiredView throws if the layout has no view with this id, and the exception names
        // the field and method from the description string, so a missing or renamed id shows up at
        // bind time rather than as a later null.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
        // castView checks the found view against TextView and throws with the field description if
        // the type differs.
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        view7f0903e5 = view;
        // The debouncing listener ignores further clicks until its enabled flag is reset on a
        // later frame, so a fast double tap calls onClickConfirm only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClickQuit'");
        target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
        view7f09042b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        view7f090439 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        // Views bound only as fields use findRequiredViewAsType, which does the lookup and the
        // cast in one step; they get no listener.
        target.etPetName = Utils.findRequiredViewAsType(source, R.id.et_petname, "field 'etPetName'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_petTradeType, "field 'tvPetTradeType' and method 'showPetTradePicker'");
        target.tvPetTradeType = Utils.castView(view, R.id.tv_petTradeType, "field 'tvPetTradeType'", TextView.class);
        view7f090422 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPetTradePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_petKind, "field 'tvPetKind' and method 'showPetKindPicker'");
        target.tvPetKind = Utils.castView(view, R.id.tv_petKind, "field 'tvPetKind'", TextView.class);
        view7f09041e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPetKindPicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickCover'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        view7f090167 = view;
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
        view7f09041d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPetGenderPicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_petBirthday, "field 'tvPetBirthday' and method 'showTimePicker'");
        target.tvPetBirthday = Utils.castView(view, R.id.tv_petBirthday, "field 'tvPetBirthday'", TextView.class);
        view7f09041c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_petVaccine, "field 'tvPetVaccine' and method 'showPetVaccinePicker'");
        target.tvPetVaccine = Utils.castView(view, R.id.tv_petVaccine, "field 'tvPetVaccine'", TextView.class);
        view7f090424 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showPetVaccinePicker();
            }
        });
        target.etPetDeworming = Utils.findRequiredViewAsType(source, R.id.et_petDeworming, "field 'etPetDeworming'", EditText.class);
        target.etPetDescription = Utils.findRequiredViewAsType(source, R.id.et_petDescription, "field 'etPetDescription'", EditText.class);
        // Both sterilization radio buttons report to the same onRadioCheck with the button and its
        // new checked state, so the fragment must tell them apart by the CompoundButton it
        // receives.
        view = Utils.findRequiredView(source, R.id.rbtn_petSterilized_yes, "field 'rbtnYes' and method 'onRadioCheck'");
        target.rbtnYes = Utils.castView(view, R.id.rbtn_petSterilized_yes, "field 'rbtnYes'", RadioButton.class);
        view7f090228 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        view = Utils.findRequiredView(source, R.id.rbtn_petSterilized_no, "field 'rbtnNo' and method 'onRadioCheck'");
        target.rbtnNo = Utils.castView(view, R.id.rbtn_petSterilized_no, "field 'rbtnNo'", RadioButton.class);
        view7f090227 = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onRadioCheck(p0, p1);
            }
        });
        target.llPrice = Utils.findRequiredViewAsType(source, R.id.ll_price, "field 'llPrice'", LinearLayout.class);
        // llPriceLine is kept as a plain View, so no cast or type check is applied to it.
        target.llPriceLine = Utils.findRequiredView(source, R.id.ll_priceLine, "field 'llPriceLine'");
        target.etPrice = Utils.findRequiredViewAsType(source, R.id.et_price, "field 'etPrice'", EditText.class);
    }

    @Override
    public void unbind() {
        PetTradeDetailFragment target = this.target;
        // A second unbind finds target already null and throws, so callers must unbind at most
        // once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field leaves the fragment holding no reference to the old view tree;
        // later access to these fields throws NullPointerException instead of reaching detached
        // views.
        target.tvConfirm = null;
        target.tvQuit = null;
        target.tvSave = null;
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
        target.rbtnYes = null;
        target.rbtnNo = null;
        target.llPrice = null;
        target.llPriceLine = null;
        target.etPrice = null;

        // Removing each listener drops the anonymous listener objects, which capture target, so
        // the views no longer reach the fragment.
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;
        view7f09042b.setOnClickListener(null);
        view7f09042b = null;
        view7f090439.setOnClickListener(null);
        view7f090439 = null;
        view7f090422.setOnClickListener(null);
        view7f090422 = null;
        view7f09041e.setOnClickListener(null);
        view7f09041e = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f09041d.setOnClickListener(null);
        view7f09041d = null;
        view7f09041c.setOnClickListener(null);
        view7f09041c = null;
        view7f090424.setOnClickListener(null);
        view7f090424 = null;
        ((CompoundButton) view7f090228).setOnCheckedChangeListener(null);
        view7f090228 = null;
        ((CompoundButton) view7f090227).setOnCheckedChangeListener(null);
        view7f090227 = null;

        // The base unbind runs last, after this class's own fields and listeners are cleared.
        super.unbind();
    }
}
