/*
 * Shows a read-only list of specification pairs for an order, one item_specs_order row per entry
 * with its spu name and sku name.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

public class OrderSpecsAdapter extends BaseQuickAdapter<AddGoodsData.EntryListBean.SpuSkuListBean, BaseViewHolder> {
    public OrderSpecsAdapter(List<AddGoodsData.EntryListBean.SpuSkuListBean> data) {
        super(R.layout.item_specs_order, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.EntryListBean.SpuSkuListBean item) {
        // No listeners are attached, so these rows take no input.
        helper.setText(R.id.tv_specsName, item.getSpuName())
                .setText(R.id.tv_specsValue, item.getSkuName());
    }
}
