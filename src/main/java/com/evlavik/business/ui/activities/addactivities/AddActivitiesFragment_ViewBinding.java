/*
 * Connects the fragment's annotated fields and click methods to the views of its layout. The
 * constructor looks up each required view in source and assigns it to target. For the type label,
 * cover image, start-time label and confirm button it also installs a debouncing listener that
 * calls the matching fragment method. Those four views are kept in fields so unbind can detach
 * their listeners. unbind clears every field it set and then runs the base class unbind.
 */
package com.evlavik.business.ui.activities.addactivities;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.goyourfly.multi_picture.MultiPictureView;
import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class AddActivitiesFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    /**
     * Null after unbind, so a second unbind throws.
     */
    private AddActivitiesFragment target;

    /**
     * These four hold the views that received click listeners; the confirm button has no fragment
     * field, so this is its only reference here.
     */
    private View view7f090401;
    private View view7f090167;
    private View view7f090453;
    private View view7f0903e5;

    public AddActivitiesFragment_ViewBinding(final AddActivitiesFragment target, View source) {
        super(target, source);

        this.target = target;

        View view;
        // The quoted text names the field in the error raised when the id is missing or the view
        // has another type.
        target.etTheme = Utils.findRequiredViewAsType(source, R.id.et_theme, "field 'etTheme'", EditText.class);
        target.etPlan = Utils.findRequiredViewAsType(source, R.id.et_plan, "field 'etPlan'", EditText.class);
        // One lookup serves both the field and the click method, so the view is found once and
        // then cast for the field.
        view = Utils.findRequiredView(source, R.id.tv_kind, "field 'tvKind' and method 'showTypePicker'");
        target.tvKind = Utils.castView(view, R.id.tv_kind, "field 'tvKind'", TextView.class);
        view7f090401 = view;
        // Repeated clicks in quick succession are debounced before the fragment's method runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showTypePicker();
            }
        });
        target.etCharge = Utils.findRequiredViewAsType(source, R.id.et_charge, "field 'etCharge'", EditText.class);
        target.etChargPhone = Utils.findRequiredViewAsType(source, R.id.et_chargePhone, "field 'etChargPhone'", EditText.class);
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
        view = Utils.findRequiredView(source, R.id.tv_startTime, "field 'tvStartTime' and method 'showTimePicker'");
        target.tvStartTime = Utils.castView(view, R.id.tv_startTime, "field 'tvStartTime'", TextView.class);
        view7f090453 = view;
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
        // The confirm button is looked up only for its click, with no field assigned.
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        view7f0903e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        // Read into a local before the field is nulled, so the clears below still reach the
        // fragment.
        AddActivitiesFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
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

        // Listeners are removed so these views no longer call back into the fragment.
        view7f090401.setOnClickListener(null);
        view7f090401 = null;
        view7f090167.setOnClickListener(null);
        view7f090167 = null;
        view7f090453.setOnClickListener(null);
        view7f090453 = null;
        view7f0903e5.setOnClickListener(null);
        view7f0903e5 = null;

        // Base bindings are cleared last, after this class's own.
        super.unbind();
    }
}
