/*
 * Serves the finance screen's pages from a list of type codes, mapping each code to one of three
 * fragments made once in the constructor. It also forwards a calendar result to one of those
 * fragments by request code. instantiateItem swaps in any page the fragment manager restored, so
 * the fields point at the fragments actually shown and sendCalendarResult reaches them.
 */
package com.evlavik.business.ui.adapter;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlavik.business.ui.finance.apply.ApplyFragment;
import com.evlavik.business.ui.finance.detail.DetailFragment;
import com.evlavik.business.ui.finance.system.SystemFragment;

import java.util.List;

import me.yokeyword.fragmentation.SupportFragment;

public class FinancePageAdapter extends FragmentPagerAdapter {
    public static final int TYPE_SYSTEM = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_BILL = 3;
    /**
     * Holds one code per page, TYPE_SYSTEM, TYPE_DETAIL or TYPE_BILL; the list order is the page
     * order.
     */
    private List<Integer> types;
    SystemFragment systemFragment;
    DetailFragment detailFragment;
    ApplyFragment billFragment;

    public FinancePageAdapter(List<Integer> types, FragmentManager fm) {
        super(fm);
        this.types = types;
        systemFragment = new SystemFragment();
        detailFragment = new DetailFragment();
        billFragment = new ApplyFragment();
    }

    public Fragment getItem(int position) {
        switch (types.get(position)) {
            case TYPE_SYSTEM:
                return systemFragment;
            case TYPE_DETAIL:
                return detailFragment;
            case TYPE_BILL:
                return billFragment;
        }
        // A code outside the three yields an empty SupportFragment, made anew on each call and
        // never stored in a field.
        return new SupportFragment();
    }

    /** A page the fragment manager restored (getItem not called) replaces the one made here. */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Object page = super.instantiateItem(container, position);
        if (page instanceof SystemFragment) systemFragment = (SystemFragment) page;
        if (page instanceof DetailFragment) detailFragment = (DetailFragment) page;
        if (page instanceof ApplyFragment) billFragment = (ApplyFragment) page;
        return page;
    }

    public int getCount() {
        return types.size();
    }

    // routes the calendar result to the page whose request code matches
    public void sendCalendarResult(int requestCode, int resultCode, Bundle result) {
        // Each of the three request codes goes to one page: for example, -95 reaches
        // detailFragment. Any other code drops the result.
        switch (requestCode) {
            case -96:
                systemFragment.onFragmentResult(requestCode, resultCode, result);
                break;
            case -95:
                detailFragment.onFragmentResult(requestCode, resultCode, result);
                break;
            case -94:
                billFragment.onFragmentResult(requestCode, resultCode, result);
                break;
        }
    }
}
