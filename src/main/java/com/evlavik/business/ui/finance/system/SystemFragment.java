/*
 * Shows finance totals and a paged transaction list for a date range and a transaction type, with
 * pull-to-refresh, load-more, a range picker and a type filter window. SystemPresenter fetches the
 * data and calls back through SystemView. The fragment only feeds it startCalendar, endCalendar
 * and transactionType. The initial load, a swipe refresh, a returned range and a new filter all
 * issue the same pair of calls: totals, then the list with refresh true, which clears the rows and
 * resets paging.
 */
package com.evlavik.business.ui.finance.system;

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
import com.evlavik.business.net.bean.FinanceTransactionListBean;
import com.evlavik.business.net.bean.FinanceTransactionTotalBean;
import com.evlavik.business.ui.adapter.FinanceTransactionAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.finance.withdrawalapply.WithdrawalApplyFragment;
import com.evlavik.business.ui.view.SystemWindow;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class SystemFragment extends BaseBackFragment<SystemView, SystemPresenter> implements SystemView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.tv_totalRevenueOrderNum)
    TextView tvTotalRevenueOrderNum;
    @BindView(R.id.tv_totalRevenueMoney)
    TextView tvTotalRevenueMoney;
    @BindView(R.id.tv_totalExpenditureOrderNum)
    TextView tvTotalExpenditureOrderNum;
    @BindView(R.id.tv_totalExpenditureMoney)
    TextView tvTotalExpenditureMoney;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    FinanceTransactionAdapter adapter;


    /**
     * Range bounds chosen in the calendar screen. Both stay null until onFragmentResult receives a
     * range, and the presenter passes null on as null.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;
    /**
     * Type sent with every request. It starts at 3 and is replaced only by the filter window's
     * callback in showScreenWindow.
     */
    int transactionType=3;

    SystemWindow window;

    @Override
    protected SystemPresenter initPresenter() {
        return new SystemPresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_system;
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        hideTitle();
        initWindow();
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // On the first call both calendars are null unless a range was already returned, so these
        // requests go out with null dates and type 3.
        presenter.getFinanceTransactionTotal(startCalendar, endCalendar, transactionType);
        presenter.loadFinanceTransaction(true, startCalendar, endCalendar, transactionType);
    }

    /**
     * Builds the filter popup once. Dismissing it undoes the 0.4 dim set in showScreenWindow and
     * hides the keyboard. The input settings let the popup take keyboard input, with the window
     * resizing when the keyboard opens.
     */
    private void initWindow() {
        window = new SystemWindow(this);
        window.setOnDismissListener(()-> {
            darkenBackgroud(1.0f);
            hideSoftInput();
        });
        window.setInputMethodMode(PopupWindow.INPUT_METHOD_NEEDED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initList() {
        // Rows are only ever appended by showData, so clearData must run before a refresh's first
        // page, or the old rows would stay above it.
        adapter = new FinanceTransactionAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        // Tapping the empty view reloads only the list from page one, not the totals.
        emptyView.setOnClickListener(v-> {
            presenter.loadFinanceTransaction(true, startCalendar, endCalendar, transactionType);
        });
        adapter.setEmptyView(emptyView);
        // Passing false keeps the presenter's page index, so the next page is appended below the
        // current rows.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadFinanceTransaction(false, startCalendar, endCalendar, transactionType);
        }, rv);
        swipe.setOnRefreshListener(() -> {
            presenter.getFinanceTransactionTotal(startCalendar, endCalendar, transactionType);
            presenter.loadFinanceTransaction(true, startCalendar, endCalendar, transactionType);
        });
        adapter.setOnItemClickListener(this);
        // Block touches on the list while a refresh is running
        swipe.setOnTouchListener((v, event) -> swipe.isRefreshing());
    }


    @Override
    public void showTotal(FinanceTransactionTotalBean bean) {
        TypeSafer.text(tvTotalRevenueOrderNum, bean.getTotalRevenueOrderNum());
        TypeSafer.text(tvTotalRevenueMoney, bean.getTotalRevenueMoney());
        TypeSafer.text(tvTotalExpenditureOrderNum, bean.getTotalExpenditureOrderNum());
        TypeSafer.text(tvTotalExpenditureMoney, bean.getTotalExpenditureMoney());
    }

    @OnClick(R.id.tv_calendar)
    @Override
    public void jumpToCalendar() {
        // The cast requires this fragment to be a child of FinanceFragment. The calendar is opened
        // with request code -96, which onFragmentResult checks for.
        FinanceFragment parent = (FinanceFragment) getParentFragment();
        parent.startForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE, startCalendar, endCalendar,false), -96);

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // Only a result with request code -96 and result code -98 is handled. Both bounds are then
        // replaced and shown as start-end in tvCalendar, and the totals and page one reload with
        // the new range.
        if (requestCode == -96 && resultCode == -98) {
            startCalendar = (Calendar) data.getSerializable("key_calendar_start");
            endCalendar = (Calendar) data.getSerializable("key_calendar_end");
            LogPrint.i("startDate : " + startCalendar.toString());
            LogPrint.i("startEnd : " + endCalendar.toString());
            TypeSafer.text(tvCalendar, startCalendar.toString() + "-" + endCalendar.toString());
            presenter.getFinanceTransactionTotal(startCalendar, endCalendar, transactionType);
            presenter.loadFinanceTransaction(true, startCalendar, endCalendar, transactionType);
        }
    }

    @OnClick(R.id.tv_screen)
    @Override
    public void showScreenWindow() {
        // The window is seeded with the current type. The callback's parameter shadows the field,
        // so the field is set explicitly before reloading with the picked value.
        window.setData(transactionType);
        window.show(rlScreen, transactionType -> {
            this.transactionType=transactionType;
            presenter.getFinanceTransactionTotal(startCalendar, endCalendar, transactionType);
            presenter.loadFinanceTransaction(true, startCalendar, endCalendar, transactionType);
        });
        darkenBackgroud(0.4f);
    }

    @Override
    public void showData(List<FinanceTransactionListBean.RecordsBean> recordsBeans) {
        // Appends rather than replaces; clearData is what empties the list on a refresh.
        adapter.addData(recordsBeans);
    }

    @Override
    public void refreshComplete() {
        // swipe is set to null when the bindings are cleared, so a response arriving after that
        // does not touch a released view.
        if (swipe != null) {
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
        // Empties the adapter's own list in place and redraws. The presenter calls this at the
        // start of every refresh load.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_withdrawal)
    @Override
    public void jumpToWithdrawalApply() {
        FinanceFragment parent = (FinanceFragment) getParentFragment();
        parent.start(new WithdrawalApplyFragment());
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }


    @Override
    public String setTitle() {
        return null;
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

    }
}
