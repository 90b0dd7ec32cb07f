/*
 * Binds each service goods record to one item_service row with its name, listing state, sales,
 * base price, a divider on every row but the last, and a rounded cover loaded through
 * BusinessImageLoader.
 */
package com.evlavik.business.ui.adapter;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.ServiceBean;

import java.util.List;

public class ServiceAdapter extends BaseQuickAdapter<ServiceBean.RecordsBean, BaseViewHolder> {
    Fragment fragment;

    public ServiceAdapter(Fragment fragment, List<ServiceBean.RecordsBean> data) {
        super(R.layout.item_service, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ServiceBean.RecordsBean item) {
        // Only saleState 1 shows the listed label; any other value shows the unlisted one.
        helper.setText(R.id.tv_goodsName, item.getGoodsName())
                .setText(R.id.tv_state, item.getSaleState() == 1 ? "已上架" : "未上架")
                .setText(R.id.tv_sales, "销量：" + item.getSales())
                .setText(R.id.tv_price, "¥ " + item.getBasePrice())
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);
        BusinessImageLoader.getInstance().loadRoundImg(fragment, item.getCover(), helper.getView(R.id.iv_cover));
    }
}
