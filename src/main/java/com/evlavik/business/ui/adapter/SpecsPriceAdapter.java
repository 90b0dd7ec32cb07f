package com.evlavik.business.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.Switch;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

/**
 * Price row for one spec combination: an editable price, an on-sale switch and a nested list of
 * its spec values.
 */
public class SpecsPriceAdapter extends BaseQuickAdapter<AddGoodsData.EntryListBean, BaseViewHolder> {
    Fragment fragment;

    public SpecsPriceAdapter(List<AddGoodsData.EntryListBean> data, Fragment fragment) {
        super(R.layout.item_specs_price, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.EntryListBean item) {
        EditText et_specsPrice = helper.getView(R.id.et_specsPrice);
        Switch switch_state = helper.getView(R.id.switch_state);
        // A holder bound before still has the listeners (the watcher kept in its tag) of another
        // item: they go first, and the switch is checked before this bind's listener is attached,
        // so setting the price and the switch here writes back into no item.
        et_specsPrice.removeTextChangedListener((TextWatcher) et_specsPrice.getTag());
        switch_state.setOnCheckedChangeListener(null);
        helper.setText(R.id.et_specsPrice, item.getEntryPrice())
                .setChecked(R.id.switch_state, item.getSaleState() == 1);

        RecyclerView rv_specs = helper.getView(R.id.rv_specs);
        // A new inner adapter is built on every bind from this item's own spec list.
        SpecsPriceItemAdapter adapter = new SpecsPriceItemAdapter(item.getSpuSkuList());
        rv_specs.setAdapter(adapter);
        // fragment.getActivity() is used as the context, so the fragment must be attached when
        // rows are bound.
        rv_specs.setLayoutManager(new LinearLayoutManager(fragment.getActivity()));

        et_specsPrice.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setEntryPrice(s.toString());
            }
        });
        et_specsPrice.addTextChangedListener((TextWatcher) et_specsPrice.getTag());
        switch_state.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Stores 1 for on sale and 0 otherwise, which matches the saleState == 1 check used
            // when binding.
            item.setSaleState(isChecked ? 1 : 0);
        });
    }

    // one view type per position, so rows are not recycled into each other
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
