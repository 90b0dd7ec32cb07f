/*
 * Shows a paged, pull-to-refresh list of activities filtered by keyword, type, state and a date
 * range, and opens the detail or add screen. The filter values live in fields, and every reload,
 * whether from refresh, load-more, the empty view, the filter popup, the calendar result or a type
 * 10 BusinessEvent, passes all five to ActivitiesPresenter.loadActivitiesList. The presenter then
 * drives the list back through the ActivitiesView callbacks.
 */
package com.evlavik.business.ui.activities;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.evlavik.business.R;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.bean.ActivitiesListBean;
import com.evlavik.business.ui.activities.activitiesdetail.ActivitiesDetailFragment;
import com.evlavik.business.ui.activities.addactivities.AddActivitiesFragment;
import com.evlavik.business.ui.adapter.ActivitiesAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.view.ActivitiesWindow;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class ActivitiesFragment extends BaseBackFragment<ActivitiesView, ActivitiesPresenter>
        implements ActivitiesView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    /**
     * Created once in initView and reused, and prefilled with the current filters each time it
     * opens.
     */
    ActivitiesWindow window;
    ActivitiesAdapter adapter;
    /**
     * Current filters: typeCode starts at 0, while stateCode, title and both calendars start null.
     * They change only through the popup callback and the calendar result.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    int typeCode = 0;
    Integer stateCode = null;
    String title;


    @Override
    protected int setLayout() {
        return R.layout.fragment_activities;
    }

    @Override
    public String setTitle() {
        return "活动管理";
    }

    @Override
    protected ActivitiesPresenter initPresenter() {
        return new ActivitiesPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setRightVisible(true);
        changeRightTitle("新增活动");
        changeRightTitleColor(Color.parseColor("#F54A63"));
        initWindow();
        initList();
    }


    private void initWindow() {
        window = new ActivitiesWindow(this);
        // Dismissing the popup restores full brightness, undoing the 0.4 dimming from
        // showScreenWindow, and hides any keyboard its input opened.
        window.setOnDismissListener(() -> {
            darkenBackgroud(1f);
            hideSoftInput();
        });
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        // Every event reaches the base handler first, and type 10 also reloads page 1 with the
        // current filters.
        if (event.getType() == 10) {
            presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar);
        }
    }

    private void initList() {
        adapter = new ActivitiesAdapter(this, new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        // Load-more passes false so the presenter appends the next page, while swipe refresh and a
        // tap on the empty view pass true, which resets to page 1 and clears the list first.
        adapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        emptyView.setOnClickListener(view -> presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar));
        adapter.setEmptyView(emptyView);
        adapter.setOnLoadMoreListener(() ->
                presenter.loadActivitiesList(false,title,typeCode,stateCode,startCalendar,endCalendar), rv);
        swipe.setOnRefreshListener(() -> presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar));
        adapter.setOnItemClickListener(this);
        // 刷新中拦截触摸
        swipe.setOnTouchListener((view, motionEvent) -> swipe.isRefreshing());
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar);
    }


    /**
     * Appends rather than replaces, because on a refresh the presenter has already emptied the
     * list through clearData.
     */
    @Override
    public void showData(List<ActivitiesListBean.RecordsBean> recordsBeans) {
        adapter.addData(recordsBeans);
    }


    @Override
    public void refreshComplete() {
        // Guards against a callback arriving after unbind has set swipe to null.
        if (swipe != null)
            swipe.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        adapter.loadMoreComplete();
    }

    @Override
    public void loadMoreEnd() {
        adapter.loadMoreEnd();
    }

    @Override
    public void clearData() {
        // Clears the adapter's own list in place and redraws, so showData keeps appending to the
        // same list.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jumpToActivtiesDetail(String activityId) {
        start(new ActivitiesDetailFragment(activityId));
    }

    @OnClick(R.id.tv_screen)
    @Override
    public void showScreenWindow() {
        // The callback stores the chosen values before reloading, so later refreshes and page
        // loads reuse them. The date range is left unchanged.
        window.setData(title,typeCode,stateCode);
        window.show(rlScreen, (title, typeCode, stateCode) -> {
            this.typeCode = typeCode;
            this.stateCode = stateCode;
            this.title = title;
            presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar);
        });
        darkenBackgroud(0.4f);
    }

    @OnClick(R.id.tv_calendar)
    @Override
    public void jumpToCalendar() {
        // Opens the range picker with the current range, and request code -99 is matched in
        // onFragmentResult.
        startForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE, startCalendar, endCalendar,false),-99);
    }


    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only result -98 for request -99 updates the range, and any other result keeps the old
        // one. Both calendars are read as non-null here, and the label shows start and end joined
        // by "-".
        if (requestCode == -99 && resultCode == -98) {
            startCalendar = (Calendar) data.getSerializable("key_calendar_start");
            endCalendar = (Calendar) data.getSerializable("key_calendar_end");
            LogPrint.i("startDate : " + startCalendar.toString());
            LogPrint.i("startEnd : " + endCalendar.toString());
            TypeSafer.text(tvCalendar,startCalendar.toString()+"-"+endCalendar.toString());
            presenter.loadActivitiesList(true,title,typeCode,stateCode,startCalendar,endCalendar);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses the adapter field rather than the parameter, and opens the detail for the tapped
        // record's activity id.
        jumpToActivtiesDetail(this.adapter.getData().get(position).getActivityId());
    }


    @Override
    public void onClickRight() {
        start(new AddActivitiesFragment());
    }



}
