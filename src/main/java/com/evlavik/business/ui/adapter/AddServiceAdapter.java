package com.evlavik.business.ui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.request.AddGoodsData;

import java.util.List;

/**
 * Editable rows of name and count. Edits are written straight back into the bound item, so the
 * data list always holds the current input.
 */
public class AddServiceAdapter extends BaseQuickAdapter<AddGoodsData.GoodsDetailsBean, BaseViewHolder> {
    public AddServiceAdapter(List<AddGoodsData.GoodsDetailsBean> data) {
        super(R.layout.item_add_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AddGoodsData.GoodsDetailsBean item) {
        // The first row has no delete icon, so at least one row is always left. Delete taps go to
        // the adapter's child-click listener.
        helper.setText(R.id.et_name, item.getNameDes())
                .setText(R.id.et_count, item.getCountDes())
                .setVisible(R.id.iv_delete, helper.getAdapterPosition() != 0)
                .addOnClickListener(R.id.iv_delete);
        EditText et_name = (EditText) helper.getView(R.id.et_name);
        EditText et_count = (EditText) helper.getView(R.id.et_count);
        // Both watchers keep a reference to this bind's item, so typing updates that item without
        // any save step.
        et_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                item.setNameDes(s.toString());
            }
        });
        et_count.addTextChangedListener(new TextWatcher() {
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
    }

    // one view type per position, so rows are not recycled into each other
    @Override
    public int getItemViewType(int position) {
        return position;
    }
}
