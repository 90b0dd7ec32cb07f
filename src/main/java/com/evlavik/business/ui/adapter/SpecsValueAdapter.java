/*
 * Binds each SKU bean to a row with an editable name, a delete icon and a divider, and writes
 * every edit back into the bound bean, so the adapter's list holds the typed names. The watcher
 * that does this lives in the field's tag, which lets the next bind of the holder detach it.
 */
package com.evlavik.business.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

public class SpecsValueAdapter extends BaseQuickAdapter<AddGoodsData.SpuListBean.SkuListBean, BaseViewHolder> {

    public SpecsValueAdapter(List<AddGoodsData.SpuListBean.SkuListBean> data) {
        super(R.layout.item_specs_value, data);
    }

    /**
     * Each position gets its own view type, so RecyclerView only reuses a holder for the same
     * position.
     */
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.SpuListBean.SkuListBean item) {
        EditText editText = helper.getView(R.id.et_specsValue);
        // A holder bound before still has the watcher it kept in its tag for another bean: it goes
        // first, so neither setting the text nor typing writes into that bean.
        editText.removeTextChangedListener((TextWatcher) editText.getTag());
        // Delete shows only while more than one SKU remains, and the divider hides on the last
        // row: with three items, only position 2 lacks it.
        helper.setText(R.id.et_specsValue, item.getSkuName())
                .setVisible(R.id.iv_delete, getData().size() > 1)
                .addOnClickListener(R.id.iv_delete)
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);

        // Attached after the text is set, so filling the field from the bean does not fire it.
        editText.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setSkuName(s.toString());
            }
        });
        editText.addTextChangedListener((TextWatcher) editText.getTag());
    }
}
