/*
 * Binds each pet trade record to one item_pettrade row with its name, pet kind, creation time, a
 * sale-state label with its colour, a divider hidden on the last row, and a rounded cover image.
 * The image is loaded through BusinessImageLoader against the given fragment.
 */
package com.evlavik.business.ui.adapter;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.PetTradeBean;

import java.util.List;

public class PetTradeAdapter extends BaseQuickAdapter<PetTradeBean, BaseViewHolder> {
    Fragment fragment;

    public PetTradeAdapter(Fragment fragment, List<PetTradeBean> data) {
        super(R.layout.item_pettrade, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, PetTradeBean item) {
        // Sale states outside 0 to 2 keep a null label and colour 0.
        String state = null;
        int stateColor = 0;
        switch (item.getSaleState()) {
            case 0:
                state = "待售";
                stateColor = Color.parseColor("#3EBFA2");
                break;
            case 1:
                state = "在售";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 2:
                state = "已售";
                stateColor = Color.parseColor("#999999");
                break;
        }
        // Only kind 1 gets the first label; every other value, 0 and unknown values alike, gets
        // the second.
        String petkind = item.getPetKind() == 1 ? "猫" : "狗";
        helper.setText(R.id.tv_title, item.getPetName())
                .setText(R.id.tv_address, "宠物类型：" + petkind)
                .setText(R.id.tv_time, "创作时间：" + item.getCreateTime())
                .setText(R.id.tv_state, state)
                .setTextColor(R.id.tv_state, stateColor)
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);

        BusinessImageLoader.getInstance().loadRoundImg(fragment, item.getPetTradeCover(), helper.getView(R.id.iv_cover));
    }
}
