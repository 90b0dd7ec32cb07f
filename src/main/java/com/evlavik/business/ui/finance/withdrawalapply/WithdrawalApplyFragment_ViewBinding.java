/*
 * Wires the withdrawal screen's views and its confirm tap to the fragment's fields and handler,
 * and undoes that wiring on unbind. The constructor fills the four view fields from the layout and
 * keeps the confirm view so unbind can detach its listener. Unbind works only once, because it
 * clears the target first and throws on a second call.
 */
package com.evlavik.business.ui.finance.withdrawalapply;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.evlavik.business.R;
import com.evlavik.business.ui.base.BaseBackFragment_ViewBinding;

public class WithdrawalApplyFragment_ViewBinding extends BaseBackFragment_ViewBinding {
    private WithdrawalApplyFragment target;

    private View viewConfirm;

    public WithdrawalApplyFragment_ViewBinding(final WithdrawalApplyFragment target, View source) {
        super(target, source);

        this.target = target;

        target.tvBankInfo = Utils.findRequiredViewAsType(source, R.id.tv_bankInfo, "field 'tvBankInfo'", TextView.class);
        target.tvWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawableAmount, "field 'tvWithdrawableAmount'", TextView.class);
        target.etWithdrawableAmount = Utils.findRequiredViewAsType(source, R.id.et_withdrawableAmount, "field 'etWithdrawableAmount'", EditText.class);
        target.tvServiceCharge = Utils.findRequiredViewAsType(source, R.id.tv_serviceCharge, "field 'tvServiceCharge'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onClickConfirm'");
        viewConfirm = view;
        // The debouncing listener collapses quick repeated taps on confirm, which limits duplicate
        // apply requests.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickConfirm();
            }
        });
    }

    @Override
    public void unbind() {
        WithdrawalApplyFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBankInfo = null;
        target.tvWithdrawableAmount = null;
        target.etWithdrawableAmount = null;
        target.tvServiceCharge = null;

        // Detaching the listener stops a late tap from calling onClickConfirm on a fragment whose
        // view fields are already null.
        viewConfirm.setOnClickListener(null);
        viewConfirm = null;

        super.unbind();
    }
}
