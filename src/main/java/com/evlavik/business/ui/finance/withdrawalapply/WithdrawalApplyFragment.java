/*
 * Shows the withdrawal request screen. On lazy start it asks the presenter for the bank account
 * and the wallet balance. Each edit of the amount field asks it for the fee on the new text.
 * Tapping confirm hands the raw field text to the presenter, which validates it and calls back
 * through the view methods here; on success this screen is replaced by the success page. Remote
 * results come back through the show methods, which only put formatted text into the bound views.
 */
package com.evlavik.business.ui.finance.withdrawalapply;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.BankInfoBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.finance.applysuccess.ApplySuccessFragment;
import com.evlavik.business.utils.TypeSafer;

public class WithdrawalApplyFragment extends BaseBackFragment<WithdrawalApplyView, WithdrawalApplyPresenter> implements WithdrawalApplyView, TextWatcher {
    @BindView(R.id.tv_bankInfo)
    TextView tvBankInfo;
    @BindView(R.id.tv_withdrawableAmount)
    TextView tvWithdrawableAmount;
    @BindView(R.id.et_withdrawableAmount)
    EditText etWithdrawableAmount;
    @BindView(R.id.tv_serviceCharge)
    TextView tvServiceCharge;

    @Override
    protected int setLayout() {
        return R.layout.fragment_withdrawal_apply;
    }

    @Override
    protected WithdrawalApplyPresenter initPresenter() {
        return new WithdrawalApplyPresenter();
    }

    @Override
    public String setTitle() {
        return "提现申请";
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Registering this fragment as its own watcher routes every edit, including clearing the
        // field, to afterTextChanged.
        etWithdrawableAmount.addTextChangedListener(this);
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.getApplyBankInfo();
        presenter.getWalletInfo();
    }

    @OnClick(R.id.tv_confirm)
    public void onClickConfirm() {
        // The text is passed unparsed; the presenter rejects an empty field before any request is
        // made.
        presenter.applyWallet(etWithdrawableAmount.getText().toString());
    }

    @Override
    public void showBankInfo(BankInfoBean bankInfo) {
        TypeSafer.text(tvBankInfo, "银行账户：" + bankInfo.getSignerBankAccount() + " （" + bankInfo.getSignerBank() + "）");
    }

    @Override
    public void showWalletInfo(WalletInfoBean walletInfo) {
        TypeSafer.text(tvWithdrawableAmount, "当前可提现金额¥" + walletInfo.getWithdrawableAmount() + "元");
    }

    @Override
    public void showServiceCharge(String serviceCharge) {
        TypeSafer.text(tvServiceCharge, "手续费：" + serviceCharge + "元");
    }

    @Override
    public void jumpToApplySuccess() {
        startWithPop(new ApplySuccessFragment());
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // This runs once per edit, so typing 12.5 sends fee requests for 1, 12, 12. and 12.5 in
        // turn. An emptied field shows a fee of 0 without any request.
        presenter.getServiceCharge(editable.toString());
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
