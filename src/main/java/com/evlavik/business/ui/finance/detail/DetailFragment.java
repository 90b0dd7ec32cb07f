/*
 * Shows wallet balances, an income total and a paged list of income records, which can be filtered
 * by a date range chosen on a calendar screen. initView binds the list and its listeners, and
 * loading waits for initLazyView. Every load goes through DetailPresenter, which calls back into
 * the show, clear and completion methods here. The chosen range is held in startCalendar and
 * endCalendar and passed to every overview and list request, so a later refresh reuses the last
 * range.
 */
package com.evlavik.business.ui.finance.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.IncomeOverviewBean;
import com.evlavik.business.net.bean.WalletIncomeListBean;
import com.evlavik.business.net.bean.WalletInfoBean;
import com.evlavik.business.ui.adapter.WalletIncomeAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.finance.withdrawalapply.WithdrawalApplyFragment;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class DetailFragment extends BaseBackFragment<DetailView,DetailPresenter> implements DetailView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;
    @BindView(R.id.tv_withdrawableAmount)
    TextView tvWithdrawableAmount;
    @BindView(R.id.tv_unavailableAmount)
    TextView tvUnavailableAmount;
    @BindView(R.id.tv_totalAmount)
    TextView tvTotalAmount;
    @BindView(R.id.tv_activityInfo)
    TextView tvActivityInfo;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    WalletIncomeAdapter adapter;
    /**
     * Both calendars stay null until the calendar screen returns a range, so the first requests
     * carry no date bounds.
     */
    private Calendar startCalendar;
    private Calendar endCalendar;

    @Override
    protected int setLayout() {
        return R.layout.fragment_detail;
    }

    @Override
    protected DetailPresenter initPresenter() {
        return new DetailPresenter();
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }


    @Override
    public void initView(Bundle savedInstanceState, View rootView) {
        hideTitle();
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // The three requests run as separate subscriptions, and each one updates only its own part
        // of the screen when it completes.
        presenter.getWalletInfo();
        presenter.getIncomeOverview(startCalendar,endCalendar);
        presenter.loadWalletIncomeList(true,startCalendar,endCalendar);
    }

    @Override
    public String setTitle() {
        return null;
    }

    private void initList() {
        adapter = new WalletIncomeAdapter(new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // The adapter shows this view while the list has no rows, and tapping it reloads page 1
        // with the current range.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        view.setOnClickListener(v -> {presenter.loadWalletIncomeList(true,startCalendar,endCalendar);});
        adapter.setEmptyView(view);
        // Load-more asks for the next page without clearing the list; the presenter tracks which
        // page that is.
        adapter.setOnLoadMoreListener(() -> {presenter.loadWalletIncomeList(false,startCalendar,endCalendar);}, rv);
        // Pull-to-refresh repeats the three initial requests. Only the list request's callbacks
        // reach refreshComplete, so that request alone stops the spinner.
        swipe.setOnRefreshListener(() -> {
            presenter.getWalletInfo();
            presenter.getIncomeOverview(startCalendar,endCalendar);
            presenter.loadWalletIncomeList(true,startCalendar,endCalendar);
        });
        adapter.setOnItemClickListener(this);
        // Block touches on the list while a refresh is running
        swipe.setOnTouchListener((v, event) -> swipe.isRefreshing());

    }

    @OnClick(R.id.tv_calendar)
    @Override
    public void jumpToCalendar() {
        ((FinanceFragment) getParentFragment()).startForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE,startCalendar,endCalendar,false),-95);
    }

    @Override
    public void showWalletInfo(WalletInfoBean bean) {
        TypeSafer.text(tvUnavailableAmount,bean.getUnavailableAmount());
        TypeSafer.text(tvWithdrawableAmount,bean.getWithdrawableAmount());
        // Every wallet-info result also hides the activity panel.
        hideActivity();
    }

    @Override
    public void showIncomeOverview(IncomeOverviewBean bean) {
        TypeSafer.text(tvTotalAmount,"实收总金额：¥ "+bean.getTotalWalletPrice());
    }

    @Override
    public void showActivity() {
        llActivity.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideActivity() {
        llActivity.setVisibility(View.GONE);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);

        // Only a result carrying both codes applies a new range; any other result leaves the range
        // unchanged. Wallet info is not refetched because that request takes no range.
        if(requestCode==-95&&resultCode==-98){
            startCalendar = (Calendar) data.getSerializable("key_calendar_start");
            endCalendar = (Calendar) data.getSerializable("key_calendar_end");
            LogPrint.i("startDate : "+startCalendar.toString());
            LogPrint.i("startEnd : "+endCalendar.toString());
            TypeSafer.text(tvCalendar,startCalendar.toString()+"-"+endCalendar.toString());
            presenter.getIncomeOverview(startCalendar,endCalendar);
            presenter.loadWalletIncomeList(true,startCalendar,endCalendar);
        }

    }

    @Override
    public void showData(List<WalletIncomeListBean.RecordsBean> data) {
        // Rows are appended, not replaced; a refresh first empties the list through clearData.
        adapter.addData(data);
    }



    @Override
    public void refreshComplete() {
        // unbind sets swipe to null, so a network callback that arrives after unbind would throw
        // without this check.
        if (swipe != null) swipe.setRefreshing(false);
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
        // Empties the adapter's backing list in place and redraws it, so the empty view shows
        // until the next page arrives.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_withdrawal)
    @Override
    public void jumpToWithdrawalApply() {
        ((FinanceFragment) getParentFragment()).start(new WithdrawalApplyFragment());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    }

}
