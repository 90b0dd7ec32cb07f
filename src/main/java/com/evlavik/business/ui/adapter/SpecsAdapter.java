/*
 * Lists specification names, one item_specs row each, with a delete icon on every row.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

public class SpecsAdapter extends BaseQuickAdapter<AddGoodsData.SpuListBean, BaseViewHolder> {
    public SpecsAdapter(List<AddGoodsData.SpuListBean> data) {
        super(R.layout.item_specs, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.SpuListBean item) {
        // A click on the icon goes to the adapter's child click listener with the row position,
        // and removing the row is left to that listener.
        helper.setText(R.id.tv_specsName, item.getSpuName())
                .addOnClickListener(R.id.iv_delete);
    }
}
