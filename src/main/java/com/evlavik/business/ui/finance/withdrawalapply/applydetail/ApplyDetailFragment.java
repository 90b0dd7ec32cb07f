/*
 * Shows one withdrawal record fetched by id. The id comes in through the constructor, is saved
 * into the arguments, read back in initView and passed to the presenter in initLazyView. The
 * presenter's response lands in showData, which maps the numeric state to a label and writes each
 * bean field into its bound text view.
 */
package com.evlavik.business.ui.finance.withdrawalapply.applydetail;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.evlavik.business.R;
import com.evlavik.business.net.bean.ApplyDetailBean;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.utils.TypeSafer;

public class ApplyDetailFragment extends BaseBackFragment<ApplyDetailView, ApplyDetailPresenter> implements ApplyDetailView {

    /**
     * This is filled from the arguments in initView, so it holds the id even when the fragment was
     * recreated through the no-argument constructor.
     */
    private String withdrawalId;

    /**
     * The id of the record to show is kept in this field and in the arguments, and passed to the
     * presenter as given.
     */
    public ApplyDetailFragment(String withdrawalId) {
        this.withdrawalId = withdrawalId;
        // The id must be stored in the arguments because the system recreates fragments with the
        // no-argument constructor and restores only their arguments.
        setArguments(new Bundle());
        getArguments().putString("withdrawalId", withdrawalId);
    }

    /**
     * This constructor is kept for recreation by the system. An instance built directly with it
     * has no arguments, and initView then fails on getArguments().
     */
    public ApplyDetailFragment() {
    }

    @BindView(R.id.tv_withdrawalId)
    TextView tvWithdrawalId;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_contactPhone)
    TextView tvContactPhone;
    @BindView(R.id.tv_lastApplyTime)
    TextView tvLastApplyTime;
    @BindView(R.id.tv_applyTime)
    TextView tvApplyTime;
    @BindView(R.id.tv_overTime)
    TextView tvOverTime;
    @BindView(R.id.tv_withdrawalMethod)
    TextView tvWithdrawalMethod;
    @BindView(R.id.tv_bankInfo)
    TextView tvBankInfo;
    @BindView(R.id.tv_withdrawalState)
    TextView tvWithdrawalState;
    @BindView(R.id.tv_withdrawalAmount)
    TextView tvWithdrawalAmount;
    @BindView(R.id.tv_serviceCharge)
    TextView tvServiceCharge;
    @BindView(R.id.tv_transferAmount)
    TextView tvTransferAmount;
    @BindView(R.id.tv_realWithdrawalAmount)
    TextView tvRealWithdrawalAmount;
    @BindView(R.id.tv_realServiceCharge)
    TextView tvRealServiceCharge;
    @BindView(R.id.tv_realTransferAmount)
    TextView tvRealTransferAmount;
    @BindView(R.id.tv_platformContact)
    TextView tvPlatformContact;

    @Override
    protected int setLayout() {
        return R.layout.fragment_apply_detail;
    }

    @Override
    protected ApplyDetailPresenter initPresenter() {
        return new ApplyDetailPresenter();
    }

    @Override
    public String setTitle() {
        return "提现详情";
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        withdrawalId = getArguments().getString("withdrawalId");
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // The id goes to the presenter unchecked; if the key is missing from the arguments, null
        // is passed here.
        presenter.getApplyDetail(withdrawalId);
    }

    @Override
    public void showData(ApplyDetailBean applyDetailBean) {
        int state = applyDetailBean.getWithdrawalState();
        // The empty default means a state outside 0 to 3 leaves the state label text empty.
        String stateStr = "";
        // Maps the state code to a label; for example, 2 gives the refused label and 3 gives the
        // transferred one.
        switch (state) {
            case 0:
                stateStr = "申请中";
                break;
            case 1:
                stateStr = "已同意";
                break;
            case 2:
                stateStr = "已拒绝";
                break;
            case 3:
                stateStr = "已转";
                break;
        }

        TypeSafer.text(tvWithdrawalId, applyDetailBean.getWithdrawalId());
        TypeSafer.text(tvShopName, applyDetailBean.getShopName());
        TypeSafer.text(tvContactPhone, applyDetailBean.getContactPhone());
        TypeSafer.text(tvLastApplyTime, applyDetailBean.getLastApplyTime());
        TypeSafer.text(tvApplyTime, applyDetailBean.getApplyTime());
        TypeSafer.text(tvOverTime, applyDetailBean.getOverTime());
        TypeSafer.text(tvWithdrawalMethod, applyDetailBean.getWithdrawalMethod());
        // Account and bank are joined as account (bank), so two null values would read null
        // (null).
        TypeSafer.text(tvBankInfo, applyDetailBean.getSignerBankAccount() + " (" + applyDetailBean.getSignerBank() + ")");
        TypeSafer.text(tvWithdrawalState, stateStr);
        TypeSafer.text(tvWithdrawalAmount, applyDetailBean.getWithdrawalAmount());
        TypeSafer.text(tvServiceCharge, applyDetailBean.getServiceCharge());
        TypeSafer.text(tvTransferAmount, applyDetailBean.getTransferAmount());
        TypeSafer.text(tvRealWithdrawalAmount, applyDetailBean.getRealWithdrawalAmount());
        TypeSafer.text(tvRealServiceCharge, applyDetailBean.getRealServiceCharge());
        TypeSafer.text(tvRealTransferAmount, applyDetailBean.getRealTransferAmount());
        TypeSafer.text(tvPlatformContact, applyDetailBean.getPlatformContact());
    }
}
