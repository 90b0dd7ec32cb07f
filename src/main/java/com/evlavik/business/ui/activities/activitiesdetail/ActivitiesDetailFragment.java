/*
 * Shows one activity's detail as two tabs in a pager. The id from the constructor or the arguments
 * bundle goes to the presenter's getActivitiesInfo in initLazyView. The presenter hands the loaded
 * bean back through showData, and initPage builds the adapter, the pager and the tab strip from
 * that bean.
 */
package com.evlavik.business.ui.activities.activitiesdetail;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.ActivitiesBean;
import com.evlavik.business.ui.adapter.ActivtiesPageAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesDetailFragment extends BaseBackFragment<ActivitiesDetailView, ActivitiesDetailPresenter> implements ActivitiesDetailView, ViewPager.OnPageChangeListener {
    private String activtyId;

    @BindView(R.id.slt)
    SlidingTabLayout slt;

    @BindView(R.id.vp)
    ViewPager vp;

    ActivtiesPageAdapter adapter;
    List<Integer> types;

    /**
     * The id is also put in the arguments bundle because a fragment the system recreates goes
     * through the empty constructor, and initView reads the id back from the bundle.
     */
    public ActivitiesDetailFragment(String activtyId) {
        this.activtyId = activtyId;
        setArguments(new Bundle());
        getArguments().putString("activtyId", activtyId);
    }

    public ActivitiesDetailFragment() {
    }

    @Override
    protected ActivitiesDetailPresenter initPresenter() {
        return new ActivitiesDetailPresenter();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.getActivitiesInfo(activtyId);
    }

    /**
     * The order of types sets the page order, info first and users second, and the two titles
     * given to the tab strip must follow it; the second title carries the bean's join count.
     */
    private void initPage(ActivitiesBean data){
        types = new ArrayList<>();
        types.add(ActivtiesPageAdapter.TYPE_INFO);
        types.add(ActivtiesPageAdapter.TYPE_USER);

        adapter = new ActivtiesPageAdapter(types,getChildFragmentManager(),data);
        vp.setAdapter(adapter);
        slt.setViewPager(vp,new String[]{"活动信息","参与用户("+data.getJoinPersonNum()+")"});
        // Selecting tab 1 and then tab 0 leaves the first tab selected after a change of
        // selection.
        slt.setCurrentTab(1);
        slt.setCurrentTab(0);

        vp.addOnPageChangeListener(this);
    }

    @Override
    public void showData(ActivitiesBean data) {
        initPage(data);
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        activtyId = getArguments().getString("activtyId");
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

    @Override
    public void onPageSelected(int position) {}

    @Override
    public void onPageScrollStateChanged(int state) {}

    @Override
    protected int setLayout() {
        return R.layout.fragment_activities_detail;
    }

    @Override
    public String setTitle() {
        return "活动详情";
    }
}
