/*
 * Lets the user edit a list of goods detail rows in place, each showing a name and a count in two
 * text fields. A text watcher on each field writes every change straight back into the row's
 * GoodsDetailsBean, so the list passed in holds what was typed. Each field's current watcher is
 * kept in the field's tag so that the next bind can remove it. Every position gets its own view
 * type, so holders are not shared between rows.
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

public class AddServiceAdapter extends BaseQuickAdapter<AddGoodsData.GoodsDetailsBean, BaseViewHolder> {
    public AddServiceAdapter(List<AddGoodsData.GoodsDetailsBean> data) {
        super(R.layout.item_add_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.GoodsDetailsBean item) {
        EditText et_name = helper.getView(R.id.et_name);
        EditText et_count = helper.getView(R.id.et_count);
        // A holder bound before still has the watchers it kept in its tags for another item: they
        // go first, so neither setting the texts nor typing writes into that item.
        et_name.removeTextChangedListener((TextWatcher) et_name.getTag());
        et_count.removeTextChangedListener((TextWatcher) et_count.getTag());
        // The first row never shows a delete button; on the other rows its clicks reach the
        // adapter's child click listener.
        helper.setText(R.id.et_name, item.getNameDes())
                .setText(R.id.et_count, item.getCountDes())
                .setVisible(R.id.iv_delete, helper.getAdapterPosition() != 0)
                .addOnClickListener(R.id.iv_delete);
        // A new watcher made on each bind captures this bind's item. It is stored in the tag
        // before it is added, which lets the next bind find it and remove it.
        et_name.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores the whole current text as the name, including an empty string when the
                // field is cleared.
                item.setNameDes(s.toString());
            }
        });
        et_name.addTextChangedListener((TextWatcher) et_name.getTag());
        et_count.setTag(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setCountDes(s.toString());
            }
        });
        et_count.addTextChangedListener((TextWatcher) et_count.getTag());
    }

    // one view type per position, so rows are not recycled into each other
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
