package com.evlavik.business.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.ui.order.orderitem.OrderItemFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * One OrderItemFragment per type. Each created fragment is kept so that filters can be pushed to
 * it later.
 */
public class OrderPageAdapter extends FragmentPagerAdapter {
    private List<Integer> types;
    List<SupportFragment> fragments = new ArrayList<>();

    public OrderPageAdapter(List<Integer> types, FragmentManager fm) {
        super(fm);
        this.types = types;
    }


    public Fragment getItem(int position) {
        OrderItemFragment orderItemFragment = new OrderItemFragment(types.get(position));
        fragments.add(orderItemFragment);
        return orderItemFragment;
    }

    public int getCount() {
        return types.size();
    }

    /**
     * Passes the filters only to fragments created so far. Pages whose fragment does not exist yet
     * get nothing.
     */
    public void setNewData(String keyWord, Integer state, Calendar startTime, Calendar endTime) {
        for (int i = 0; i < fragments.size(); i++) {
            ((OrderItemFragment) fragments.get(i)).setNewData(keyWord, state, startTime, endTime);
        }
    }
}
