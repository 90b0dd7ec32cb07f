/*
 * Shows each user record of an activity as one item_activities_user row with the record's nickname
 * and phone.
 */
package com.evlavik.business.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.ActivitiesUserBean;

import java.util.List;

public class ActivitiesUserAdapter extends BaseQuickAdapter<ActivitiesUserBean.RecordsBean, BaseViewHolder> {
    public ActivitiesUserAdapter(List<ActivitiesUserBean.RecordsBean> data) {
        super(R.layout.item_activities_user, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ActivitiesUserBean.RecordsBean item) {
        // Both values go in as the getters return them, with no label prefix and no listeners.
        helper.setText(R.id.tv_name, item.getNickname())
                .setText(R.id.tv_phone, item.getPhone());
    }
}
