/*
 * Shows the spu name and sku name of each pair in an entry's list, one item_specs_price_item row
 * per pair.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

public class SpecsPriceItemAdapter extends BaseQuickAdapter<AddGoodsData.EntryListBean.SpuSkuListBean, BaseViewHolder> {
    public SpecsPriceItemAdapter(List<AddGoodsData.EntryListBean.SpuSkuListBean> data) {
        super(R.layout.item_specs_price_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.EntryListBean.SpuSkuListBean item) {
        // SpecsPriceAdapter makes a new one of these over the entry's spuSkuList each time it
        // binds an outer row, so these rows are rebuilt on every outer bind.
        helper.setText(R.id.tv_specsName, item.getSpuName())
                .setText(R.id.tv_specsValue, item.getSkuName());
    }
}
