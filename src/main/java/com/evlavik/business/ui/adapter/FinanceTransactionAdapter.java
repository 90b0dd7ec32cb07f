/*
 * Binds each transaction record to one item_finance_transaction row with its order id, order time,
 * a type label taken from the transaction type, the amount, and a divider that is hidden on the
 * last row.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.FinanceTransactionListBean;

import java.util.List;

public class FinanceTransactionAdapter extends BaseQuickAdapter<FinanceTransactionListBean.RecordsBean, BaseViewHolder> {
    public FinanceTransactionAdapter(List<FinanceTransactionListBean.RecordsBean> data) {
        super(R.layout.item_finance_transaction, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, FinanceTransactionListBean.RecordsBean item) {
        String type;
        // Types 0 and 1 each get their own label, and every other value falls to the third label,
        // so the type text is never null.
        switch (item.getTransactionType()) {
            case 0:
                type = "退款";
                break;
            case 1:
                type = "收款";
                break;
            default:
                type = "全部";
                break;
        }
        helper.setText(R.id.tv_orderId, item.getOrderId())
                .setText(R.id.tv_time, "订单时间：" + item.getOrderTime())
                .setText(R.id.tv_type, "类型：" + type)
                .setText(R.id.tv_price, "订单金额：¥ " + item.getMoney())
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);
    }
}
