/*
 * Builds the pages of an activity's detail pager from a list of page type codes. Each position's
 * code picks either an info page built from the whole ActivitiesBean or a user page built from its
 * activity id. The page count is the length of that list, so its order sets the page order.
 */
package com.evlavik.business.ui.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.activities.activitiesdetail.activitiesinfo.ActivitiesInfoFragment;
import com.evlavik.business.ui.activities.activitiesdetail.activitiesuser.ActivitiesUserFragment;

import java.util.List;

public class ActivtiesPageAdapter extends FragmentPagerAdapter {
    public static final int TYPE_INFO = 1;
    public static final int TYPE_USER = 2;
    /**
     * Holds one code per page, TYPE_INFO or TYPE_USER.
     */
    private List<Integer> types;
    ActivitiesBean data;

    public ActivtiesPageAdapter(List<Integer> types, FragmentManager fm, ActivitiesBean data) {
        super(fm);
        this.types = types;
        this.data = data;
    }

    public Fragment getItem(int position) {
        switch (types.get(position)) {
            case TYPE_INFO:
                return new ActivitiesInfoFragment(data);
            case TYPE_USER:
                return new ActivitiesUserFragment(data.getActivityId());
        }
        // Any other code also yields a user page, so no position is left without a fragment.
        return new ActivitiesUserFragment(data.getActivityId());
    }

    public int getCount() {
        return types.size();
    }

}
