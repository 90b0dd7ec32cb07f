/*
 * Builds one OrderItemFragment per type code and keeps every page it hands out in a list, so that
 * filter values set later can reach all of them. The filters (keyword, state, start and end dates)
 * are stored here too. A page created after setNewData therefore starts with the same filters as
 * the pages already shown.
 */
package com.evlavik.business.ui.adapter;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.haibin.calendarview.Calendar;
import com.evlavik.business.ui.order.orderitem.OrderItemFragment;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class OrderPageAdapter extends FragmentPagerAdapter {
    private List<Integer> types;
    List<SupportFragment> fragments = new ArrayList<>();
    /**
     * Starts as an empty string rather than null, so pages built before any filter is set get an
     * empty keyword; the state and both dates start null.
     */
    private String keyWord = "";
    private Integer state;
    private Calendar startTime;
    private Calendar endTime;

    public OrderPageAdapter(List<Integer> types, FragmentManager fm) {
        super(fm);
        this.types = types;
    }


    public Fragment getItem(int position) {
        OrderItemFragment orderItemFragment = new OrderItemFragment(types.get(position));
        orderItemFragment.setNewData(keyWord, state, startTime, endTime);
        // Pages are added here and also in instantiateItem, where the contains check stops the
        // same page from being listed twice.
        fragments.add(orderItemFragment);
        return orderItemFragment;
    }

    /** A page the fragment manager restored (getItem not called) is kept too. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (!fragments.contains(page)) fragments.add((SupportFragment) page);
        return page;
    }

    public int getCount() {
        return types.size();
    }

    /**
     * Passes the filters to the fragments created so far and keeps them for the pages created later.
     */
    public void setNewData(String keyWord, Integer state, Calendar startTime, Calendar endTime) {
        this.keyWord = keyWord;
        this.state = state;
        this.startTime = startTime;
        this.endTime = endTime;
        for (int i = 0; i < fragments.size(); i++) {
            ((OrderItemFragment) fragments.get(i)).setNewData(keyWord, state, startTime, endTime);
        }
    }
}
