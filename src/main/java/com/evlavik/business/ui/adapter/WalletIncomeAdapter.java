/*
 * Shows one income record per row: the payer id, the order time, the order amount and the amount
 * actually received, each after a fixed label, with a divider under every row except the last.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.WalletIncomeListBean;

import java.util.List;

public class WalletIncomeAdapter extends BaseQuickAdapter<WalletIncomeListBean.RecordsBean, BaseViewHolder> {
    public WalletIncomeAdapter(List<WalletIncomeListBean.RecordsBean> data) {
        super(R.layout.item_wallet_income, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WalletIncomeListBean.RecordsBean item) {
        // No number formatting is applied, so both amounts appear as their getters return them.
        helper.setText(R.id.tv_payerId, item.getPayerId())
                .setText(R.id.tv_time, "订单时间：" + item.getOrderOverTime())
                .setText(R.id.tv_price, "订单金额：¥ " + item.getShopPrice())
                .setText(R.id.tv_totalWalletPrice, "实收金额：¥ " + item.getWalletPrice())
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);
    }
}
