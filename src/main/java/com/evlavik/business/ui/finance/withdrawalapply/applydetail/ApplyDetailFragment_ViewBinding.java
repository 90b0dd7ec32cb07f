/*
 * Binds the sixteen text views of the withdrawal detail layout to the fragment's fields and clears
 * them on unbind. There are no click handlers, so unbind only has to null the fields before
 * passing on to the base binding.
 */
package com.evlavik.business.ui.finance.withdrawalapply.applydetail;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class ApplyDetailFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    /**
     * This is non-null between construction and unbind. Unbind uses its null value to detect a
     * second call.
     */
    private ApplyDetailFragment target;

    public ApplyDetailFragment_ViewBinding(ApplyDetailFragment target, View source) {
        // The super constructor runs first, binding the base class part before these fields are
        // set.
        super(target, source);

        this.target = target;

        // Each lookup names its field, so a layout missing that id fails here with a message
        // pointing at the field, rather than leaving a null to surface later in showData.
        target.tvWithdrawalId = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalId, "field 'tvWithdrawalId'", TextView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shopName, "field 'tvShopName'", TextView.class);
        target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_contactPhone, "field 'tvContactPhone'", TextView.class);
        target.tvLastApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_lastApplyTime, "field 'tvLastApplyTime'", TextView.class);
        target.tvApplyTime = Utils.findRequiredViewAsType(source, R.id.tv_applyTime, "field 'tvApplyTime'", TextView.class);
        target.tvOverTime = Utils.findRequiredViewAsType(source, R.id.tv_overTime, "field 'tvOverTime'", TextView.class);
        target.tvWithdrawalMethod = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalMethod, "field 'tvWithdrawalMethod'", TextView.class);
        // The withdrawal screen uses the same tv_bankInfo id; each binding looks it up only inside
        // its own layout source.
        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bankInfo, "field 'tvBankInfo'", TextView.class);
        target.tvWithdrawalState = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalState, "field 'tvWithdrawalState'", TextView.class);
        target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawalAmount, "field 'tvWithdrawalAmount'", TextView.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tvServiceCharge'", TextView.class);
        target.tvTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_transferAmount, "field 'tvTransferAmount'", TextView.class);
        target.tvRealWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_realWithdrawalAmount, "field 'tvRealWithdrawalAmount'", TextView.class);
        target.tvRealServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_realServiceCharge, "field 'tvRealServiceCharge'", TextView.class);
        target.tvRealTransferAmount = Utils.findRequiredViewAsType(source, R.id.tv_realTransferAmount, "field 'tvRealTransferAmount'", TextView.class);
        target.tvPlatformContact = Utils.findRequiredViewAsType(source, R.id.tv_platformContact, "field 'tvPlatformContact'", TextView.class);
    }

    @Override
    public void unbind() {
        // Copying to a local and clearing the field first makes a repeat unbind throw instead of
        // writing nulls twice.
        ApplyDetailFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling all sixteen fields releases the fragment's hold on the old layout; a new binding
        // sets them again.
        target.tvWithdrawalId = null;
        target.tvShopName = null;
        target.tvContactPhone = null;
        target.tvLastApplyTime = null;
        target.tvApplyTime = null;
        target.tvOverTime = null;
        target.tvWithdrawalMethod = null;
        target.tvBankInfo = null;
        target.tvWithdrawalState = null;
        target.tvWithdrawalAmount = null;
        target.tvServiceCharge = null;
        target.tvTransferAmount = null;
        target.tvRealWithdrawalAmount = null;
        target.tvRealServiceCharge = null;
        target.tvRealTransferAmount = null;
        target.tvPlatformContact = null;

        // Base cleanup runs last, after this class has released its own fields.
        super.unbind();
    }
}
