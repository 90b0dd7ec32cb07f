/*
 * Connects ActivitiesInfoFragment's fields and click handlers to its layout. The constructor looks
 * up each required view in source by id, casts it and stores it in the fragment. For the six
 * clickable views it also keeps the view here and sets a debouncing listener that calls the
 * matching fragment method. unbind reverses this: it nulls the fragment's fields, removes those
 * listeners and drops the kept views, then lets the base class clear its own.
 */
package com.evlavik.business.ui.activities.activitiesdetail.activitiesinfo;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ActivitiesInfoFragment_ViewBinding extends BaseBackFragment_ViewBinding {

    /**
     * Nulled by unbind; a later unbind sees null and throws.
     */
    private ActivitiesInfoFragment target;

    public ActivitiesInfoFragment_ViewBinding(ActivitiesInfoFragment target, View source) {
        // super runs first, so the base class's views are bound before these.
        super(target, source);

        this.target = target;

        target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
        target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
        // One local is reused for every clickable view through its lookup, cast and listener
        // setup.
        View view;
        // The description names both the field and the method, and it appears in the error raised
        // when the id is not found in source.
        view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvKind' and method 'showTypePicker'");
        target.tvKind = Utils.castView(view, R.id.tv_kind, "field 'tvKind'", TextView.class);
        // Kept so unbind can remove this listener later.
        tvKindClickView = view;
        // The listener calls through the constructor's target parameter, not the field, so it
        // would still reach the fragment after unbind nulls the field; removing the listener there
        // is what ends that.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTypePicker();
            }
        });
        target.etCharge = Utils.findRequiredViewAsType(source, R.id.et_charge, "field 'etCharge'", EditText.class);
        target.etChargPhone = Utils.findRequiredViewAsType(source, R.id.et_chargePhone, "field 'etChargPhone'", EditText.class);
        // The cover image opens the cover sheet when tapped.
        view = Utils.findRequiredView(source, R.id.iv_cover, "field 'ivCover' and method 'onClickCover'");
        target.ivCover = Utils.castView(view, R.id.iv_cover, "field 'ivCover'", ImageView.class);
        ivCoverClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickCover();
            }
        });
        target.mpv = Utils.findRequiredViewAsType(source, R.id.mpv, "field 'mpv'", MultiPictureView.class);
        // Start time opens the date picker.
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'showTimePicker'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        tvStartTimeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTimePicker();
            }
        });
        target.etPersonCount = Utils.findRequiredViewAsType(source, R.id.et_personCount, "field 'etPersonCount'", EditText.class);
        target.etPlace = Utils.findRequiredViewAsType(source, R.id.et_place, "field 'etPlace'", EditText.class);
        target.etDescription = Utils.findRequiredViewAsType(source, R.id.et_description, "field 'etDescription'", EditText.class);
        target.etRemarks = Utils.findRequiredViewAsType(source, R.id.et_remarks, "field 'etRemarks'", EditText.class);
        // Save, quit and confirm below follow the same pattern, each wired to its own handler.
        view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClickSave'");
        target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
        tvSaveClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickSave();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_quit, "field 'tvQuit' and method 'onClickQuit'");
        target.tvQuit = Utils.castView(view, R.id.tv_quit, "field 'tvQuit'", TextView.class);
        tvQuitClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickQuit();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClickConfirm'");
        target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
        tvConfirmClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        ActivitiesInfoFragment target = this.target;
        // Unbinding twice is an error, not a no-op.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etTheme = null;
        target.etPlan = null;
        target.tvKind = null;
        target.etCharge = null;
        target.etChargPhone = null;
        target.ivCover = null;
        target.mpv = null;
        target.tvStartTime = null;
        target.etPersonCount = null;
        target.etPlace = null;
        target.etDescription = null;
        target.etRemarks = null;
        target.tvSave = null;
        target.tvQuit = null;
        target.tvConfirm = null;

        // Listeners are removed through the kept views, since the fragment's fields are already
        // null by now.
        tvKindClickView.setOnClickListener(null);
        tvKindClickView = null;
        ivCoverClickView.setOnClickListener(null);
        ivCoverClickView = null;
        tvStartTimeClickView.setOnClickListener(null);
        tvStartTimeClickView = null;
        tvSaveClickView.setOnClickListener(null);
        tvSaveClickView = null;
        tvQuitClickView.setOnClickListener(null);
        tvQuitClickView = null;
        tvConfirmClickView.setOnClickListener(null);
        tvConfirmClickView = null;

        // The base class's bindings are cleared last.
        super.unbind();
    }

    /**
     * The clickable views whose listeners unbind has to remove; each is set in the constructor and
     * nulled in unbind.
     */
    private View tvKindClickView;
    private View ivCoverClickView;
    private View tvStartTimeClickView;
    private View tvSaveClickView;
    private View tvQuitClickView;
    private View tvConfirmClickView;
}
