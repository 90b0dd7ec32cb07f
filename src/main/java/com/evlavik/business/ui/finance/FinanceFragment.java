/*
 * Hosts the finance section as a ViewPager of three pages, built from FinancePageAdapter's system,
 * detail and bill types, with a sliding tab strip under a fixed title. It is the parent fragment
 * that ApplyFragment uses to start its calendar, withdrawal and detail screens, so calendar
 * results come back here and are passed on to the adapter. The presenter only holds the view
 * reference.
 */
package com.evlavik.business.ui.finance;

import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.evlavik.business.R;
import com.evlavik.business.ui.adapter.FinancePageAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends BaseBackFragment<FinanceView, FinancePresenter> implements FinanceView, ViewPager.OnPageChangeListener {

    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.slt)
    SlidingTabLayout slt;
    List<Integer> types;
    FinancePageAdapter adapter;

    @Override
    protected FinancePresenter initPresenter() {
        return new FinancePresenter();
    }

    @Override
    public String setTitle() {
        return "财务管理";
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_finance;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initPage();
    }

    private void initPage() {
        types = new ArrayList<>();
        types.add(FinancePageAdapter.TYPE_SYSTEM);
        types.add(FinancePageAdapter.TYPE_DETAIL);
        types.add(FinancePageAdapter.TYPE_BILL);
        // The adapter builds pages in the order of types, and that order must match the three tab
        // labels given to setViewPager below.
        adapter = new FinancePageAdapter(types,getChildFragmentManager());
        vp.setAdapter(adapter);
        slt.setViewPager(vp, new String[]{"交易系统", "资产明细", "提现账单"});
        // Selecting tab 1 and then tab 0 leaves the first page current.
        slt.setCurrentTab(1);
        slt.setCurrentTab(0);
        vp.addOnPageChangeListener(this);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result code -98 is passed on, together with its request code. ApplyFragment
        // launches its calendar through this fragment with request -94 and checks for -98.
        if (resultCode == -98){
            adapter.sendCalendarResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
