/*
 * Callbacks the withdrawal presenter uses to put bank, balance and fee data on screen and to leave
 * for the success page.
 */
package com.evlavik.business.ui.finance.withdrawalapply;

import com.evlavik.business.net.bean.BankInfoBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.base.BaseView;

public interface WithdrawalApplyView extends BaseView {

    void showBankInfo(BankInfoBean bankInfo);

    void showWalletInfo(WalletInfoBean walletInfo);

    void showServiceCharge(String serviceCharge);

    void jumpToApplySuccess();
}
