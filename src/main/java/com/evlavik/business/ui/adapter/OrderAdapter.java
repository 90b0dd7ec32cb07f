/*
 * Binds each order record to one item_order row with its name, order id, creation time, the user's
 * phone, the shop price, a coloured state label chosen from the order status, and a divider on
 * every row but the last. The constructor flag shows or removes the phone line for all rows at
 * once.
 */
package com.evlavik.business.ui.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.OrderListBean;

import java.util.List;

public class OrderAdapter extends BaseQuickAdapter<OrderListBean.RecordsBean, BaseViewHolder> {
    /**
     * Set only in the constructor, since no setter exists here, so changing it means building a
     * new adapter.
     */
    boolean isShowPhone = false;

    public OrderAdapter(List<OrderListBean.RecordsBean> data, boolean isShowPhone) {
        super(R.layout.item_order, data);
        this.isShowPhone = isShowPhone;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderListBean.RecordsBean item) {
        // Statuses outside 0 to 8 keep a null label and colour 0.
        String state = null;
        int stateColor = 0;
        // The colours group the statuses: 0 and 1 share one colour, 2, 3 and 7 share a second, and
        // 4, 5, 6 and 8 share a third.
        switch (item.getOrderStatus()) {
            case 0:
                state = "待付款";
                stateColor = Color.parseColor("#3EBFA2");
                break;
            case 1:
                state = "待接单";
                stateColor = Color.parseColor("#3EBFA2");
                break;
            case 2:
                state = "已接单";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 3:
                state = "已开始";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 4:
                state = "已完成";
                stateColor = Color.parseColor("#999999");
                break;
            case 5:
                state = "已评价";
                stateColor = Color.parseColor("#999999");
                break;
            case 6:
                state = "已取消";
                stateColor = Color.parseColor("#999999");
                break;
            case 7:
                state = "退款中";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 8:
                state = "已退款";
                stateColor = Color.parseColor("#999999");
                break;
        }
        helper.setText(R.id.tv_name, item.getOrderName())
                .setText(R.id.tv_orderId, "订单编号：" + item.getOrderId())
                .setText(R.id.tv_orderTime, "下单时间：" + item.getCreateTime())
                .setText(R.id.tv_phone, "用户手机号：" + item.getPhone())
                .setText(R.id.tv_price, "¥ " + item.getShopPrice())
                .setTextColor(R.id.tv_state, stateColor)
                .setText(R.id.tv_state, state)
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);
        // The phone text is set above whatever the flag says; GONE also takes the line out of the
        // layout, unlike INVISIBLE.
        TextView tv_phone = helper.getView(R.id.tv_phone);
        if (isShowPhone) {
            tv_phone.setVisibility(View.VISIBLE);
        } else {
            tv_phone.setVisibility(View.GONE);
        }

    }
}
