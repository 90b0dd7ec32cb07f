/*
 * Shows withdrawal applications as a totals header, filled by showOverview, and a paged
 * pull-to-refresh list filled through the ApplyView callbacks from ApplyPresenter. Two filters are
 * kept in fields and passed on every request: a date range returned by CalendarFragment and a
 * withdrawal state picked in BillWindow. Whenever either filter changes, the overview and the
 * first page are reloaded together. Navigation to the calendar, new-application and detail screens
 * goes through the parent fragment, which must be a FinanceFragment.
 */
package com.evlavik.business.ui.finance.apply;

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
import com.evlavik.business.net.bean.ApplyOverviewBean;
import com.evlavik.business.net.bean.WalletApplyListBean;
import com.evlavik.business.ui.adapter.WalletApplyAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.finance.withdrawalapply.WithdrawalApplyFragment;
import com.evlavik.business.ui.finance.withdrawalapply.applydetail.ApplyDetailFragment;
import com.evlavik.business.ui.view.BillWindow;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class ApplyFragment extends BaseBackFragment<ApplyView, ApplyPresenter> implements ApplyView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_num)
    TextView tvNum;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    /**
     * This filter is passed unchanged to the presenter and to BillWindow. It starts at -1 and is
     * replaced only by the value that BillWindow reports.
     */
    int withdrawalState = -1;

    BillWindow window;
    WalletApplyAdapter adapter;

    /**
     * Both bounds stay null until a calendar result arrives, and in that case the presenter sends
     * null bounds.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    @Override
    protected int setLayout() {
        return R.layout.fragment_bill;
    }

    @Override
    protected ApplyPresenter initPresenter() {
        return new ApplyPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Sets up the window and the list that the later loads and the filter button depend on.
        hideTitle();
        initWindow();
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // On first lazy display, loads the overview and a refreshing first page of the list with
        // the current filters.
        presenter.getApplyOverview(startCalendar,endCalendar,withdrawalState);
        presenter.loadWalletApplyList(true,startCalendar,endCalendar,withdrawalState);
    }

    @Override
    public String setTitle() {
        return null;
    }


    private void initWindow() {
        window = new BillWindow(this);
        // darkenBackgroud(1f) on dismiss undoes the .4f set when the window is shown, and hides
        // the soft keyboard.
        window.setOnDismissListener(() -> {
            darkenBackgroud(1f);
            hideSoftInput();
        });
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE );
    }

    private void initList() {
        adapter = new WalletApplyAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);

        View view = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        // Tapping the empty view reloads the list from page 1 but does not reload the overview.
        view.setOnClickListener(v -> presenter.loadWalletApplyList(true,startCalendar,endCalendar,withdrawalState));
        adapter.setEmptyView(view);
        // Load-more passes false, so the presenter keeps its page index and showData appends the
        // new page.
        adapter.setOnLoadMoreListener(() -> presenter.loadWalletApplyList(false,startCalendar,endCalendar,withdrawalState), rv);
        swipe.setOnRefreshListener(() -> {
            presenter.getApplyOverview(startCalendar,endCalendar,withdrawalState);
            presenter.loadWalletApplyList(true,startCalendar,endCalendar,withdrawalState);
        });
        adapter.setOnItemClickListener(this);
        // Block touches on the list while a refresh is running
        swipe.setOnTouchListener((v, event) -> swipe.isRefreshing());
    }

    /**
     * The calendar opens with the current range preselected. The result goes to FinanceFragment,
     * which hands -98 results to its adapter. This fragment's onFragmentResult acts only on
     * request -94 with result -98.
     */
    @Override
    @OnClick(R.id.tv_calendar)
    public void jumpToCalendar() {
        ((FinanceFragment)getParentFragment()).startForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE,startCalendar,endCalendar,false), -94);
    }

    @Override
    public void showOverview(ApplyOverviewBean bean) {
        TypeSafer.text(tvTotalAmount,bean.getTotalAmount());
        TypeSafer.text(tvNum,bean.getNum());
    }

    @Override
    @OnClick(R.id.tv_screen)
    public void showScreenWindow() {
        // The current state is given to the window before it is shown. The callback stores the
        // newly picked state and reloads both the overview and the list.
        window.setData(withdrawalState);
        window.show(rlScreen, withdrawalStatus -> {
            withdrawalState = withdrawalStatus;
            presenter.getApplyOverview(startCalendar,endCalendar,withdrawalState);
            presenter.loadWalletApplyList(true,startCalendar,endCalendar,withdrawalState);
        });
        darkenBackgroud(.4f);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == -94 && resultCode == -98){
            // Expects both calendars in the bundle. The label joins their toString forms with a
            // hyphen, and then both loads run with the new range.
            startCalendar = (Calendar) data.getSerializable("key_calendar_start");
            endCalendar = (Calendar) data.getSerializable("key_calendar_end");
            LogPrint.i("startDate : " + startCalendar.toString());
            LogPrint.i("startEnd : " + endCalendar.toString());
            TypeSafer.text(tvCalendar,startCalendar.toString()+"-"+endCalendar.toString());
            presenter.getApplyOverview(startCalendar,endCalendar,withdrawalState);
            presenter.loadWalletApplyList(true,startCalendar,endCalendar,withdrawalState);
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The position indexes this.adapter's data, the same list the click came from, and that
        // row's withdrawalId opens the detail screen.
        jumpToApplyDetail(this.adapter.getData().get(position).getWithdrawalId());
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returning false leaves back handling to the default behaviour.
        return false;
    }

    @Override
    public void showData(List<WalletApplyListBean.RecordsBean> list) {
        // Appends rather than replaces, because each refresh first empties the list through
        // clearData.
        adapter.addData(list);
    }

    @Override
    public void refreshComplete() {
        // unbind sets swipe to null, so a response that arrives after the view is gone skips this
        // step.
        if (swipe != null){
            swipe.setRefreshing(false);
        }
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
        // Empties the adapter's list in place and redraws it. The presenter calls this at the
        // start of each refresh, before the request returns.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    @OnClick(R.id.tv_withdrawal)
    public void jumpToWithdrawalApply() {
        ((FinanceFragment)getParentFragment()).start(new WithdrawalApplyFragment());
    }

    @Override
    public void jumpToApplyDetail(String id) {
        ((FinanceFragment)getParentFragment()).start(new ApplyDetailFragment(id));
    }
}
