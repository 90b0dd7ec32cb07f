/*
 * Shows one withdrawal request per row: its id, its apply time, a status label mapped from the
 * state code and the amount after a currency sign. A divider sits under every row but the last.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.WalletApplyListBean;

import java.util.List;

public class WalletApplyAdapter extends BaseQuickAdapter<WalletApplyListBean.RecordsBean, BaseViewHolder> {
    public WalletApplyAdapter(List<WalletApplyListBean.RecordsBean> data) {
        super(R.layout.item_wallet_apply, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletApplyListBean.RecordsBean item) {
        //提现申请状态(-1全部、0申请中、1已同意、2已拒绝、3已转)
        String state = "全部";
        switch (item.getWithdrawalState()) {
            case -1:
                state = "全部";
                break;
            case 0:
                state = "申请中";
                break;
            case 1:
                state = "已同意";
                break;
            case 2:
                state = "已拒绝";
                break;
            case 3:
                state = "已转";
                break;
        }
        // The amount is joined as the getter returns it, with no rounding or formatting here.
        helper.setText(R.id.tv_orderId, item.getWithdrawalId())
                .setText(R.id.tv_time, "申请时间：" + item.getApplyTime())
                .setText(R.id.tv_type, "提现状态：" + state)
                .setText(R.id.tv_price, "¥ " + item.getWithdrawalAmount())
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);
    }
}
