/*
 * Binds each activity record to one item_activities row with its title, location, start time, a
 * state label with its colour, a divider and a rounded cover image. The cover is loaded through
 * BusinessImageLoader against the fragment given to the constructor.
 */
package com.evlavik.business.ui.adapter;

import android.graphics.Color;

import androidx.fragment.app.Fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.net.bean.ActivitiesListBean;

import java.util.List;

public class ActivitiesAdapter extends BaseQuickAdapter<ActivitiesListBean.RecordsBean, BaseViewHolder> {
    /**
     * Handed to loadRoundImg together with each cover URL on every bind.
     */
    Fragment fragment;

    public ActivitiesAdapter(Fragment fragment, List<ActivitiesListBean.RecordsBean> data) {
        super(R.layout.item_activities, data);
        this.fragment = fragment;
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitiesListBean.RecordsBean item) {
        // These defaults stay when the state is none of 0 to 4, so the label is set to null and
        // the colour to 0.
        String state = null;
        int stateColor = 0;
        switch (item.getActivityState()) {
            case 0:
                state = "未发起";
                stateColor = Color.parseColor("#3EBFA2");
                break;
            // States 1 and 2 share one colour, and so do states 3 and 4; state 0 is the only one
            // with a colour of its own.
            case 1:
                state = "筹备中";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 2:
                state = "已开始";
                stateColor = Color.parseColor("#F54A63");
                break;
            case 3:
                state = "已完成";
                stateColor = Color.parseColor("#999999");
                break;
            case 4:
                state = "已取消";
                stateColor = Color.parseColor("#999999");
                break;
        }
        // The divider shows on every row but the last: with 3 records, rows 0 and 1 show it and
        // row 2 hides it.
        helper.setText(R.id.tv_title, item.getActivityTitle())
                .setText(R.id.tv_address, "活动地点：" + item.getActivityLocation())
                .setText(R.id.tv_time, "活动时间：" + item.getActivityStartTime())
                .setText(R.id.tv_state, state)
                .setTextColor(R.id.tv_state, stateColor)
                .setVisible(R.id.v_line, helper.getAdapterPosition() < getData().size() - 1);

        // The cover is requested on each bind, so a recycled holder asks for this item's image
        // rather than keeping the previous one.
        BusinessImageLoader.getInstance().loadRoundImg(fragment, item.getActivityCover(), helper.getView(R.id.iv_cover));
    }
}
