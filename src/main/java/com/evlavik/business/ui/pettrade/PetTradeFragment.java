/*
 * Shows a paged, filterable list of pet trade records with pull-to-refresh and load-more, and
 * routes to the add, detail, filter and date-range screens. The filter fields petName,
 * petTradeType and saleState and the two calendars are held here and passed whole to
 * PetTradePresenter.loadPetTradeList on every load. The presenter keeps the page index and calls
 * back showData, clearData and the completion methods. A refresh load (true) restarts at page one
 * and empties the adapter, while load-more (false) appends the next page.
 */
package com.evlavik.business.ui.pettrade;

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
import com.evlavik.business.net.bean.PetTradeBean;
import com.evlavik.business.ui.adapter.PetTradeAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.calendar.CalendarFragment;
import com.evlavik.business.ui.pettrade.addpet.AddPetFragment;
import com.evlavik.business.ui.pettrade.pettradedetail.PetTradeDetailFragment;
import com.evlavik.business.ui.view.PetTradeWindow;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.TypeSafer;

import java.util.ArrayList;
import java.util.List;

public class PetTradeFragment extends BaseBackFragment<PetTradeView, PetTradePresenter> implements PetTradeView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.rl_screen)
    RelativeLayout rlScreen;
    @BindView(R.id.tv_calendar)
    TextView tvCalendar;

    /**
     * Defaults sent on the first load are type 0 and saleState -1, with no name and no date range.
     */
    int petTradeType = 0;
    int saleState = -1;
    String petName;
    private Calendar startCalendar;
    private Calendar endCalendar;
    PetTradeWindow window;
    PetTradeAdapter adapter;

    @Override
    protected PetTradePresenter initPresenter() {
        return new PetTradePresenter();
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_pet_trade;
    }

    @Override
    public String setTitle() {
        return "宠物交易";
    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        // Only events of type 11 trigger a reload from page one with the current filters.
        if (event.getType() == 11) {
            presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        setRightVisible(true);
        changeRightTitle("新增宠物");
        changeRightTitleColor(Color.parseColor("#F54A63"));
        // Both are set up here because showScreenWindow uses window and every presenter callback
        // uses adapter or swipe.
        initWindow();
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
    }

    private void initWindow() {
        window = new PetTradeWindow(this);
        // Dismissing the filter window restores full background brightness, undoing the 0.4 dim
        // from showScreenWindow, and hides the keyboard.
        window.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                darkenBackgroud(1f);
                hideSoftInput();
            }
        });

        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_UNCHANGED);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
    }

    private void initList() {
        adapter = new PetTradeAdapter(this, new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        // Tapping the empty placeholder retries a full refresh with the current filters.
        emptyView.setOnClickListener(v -> {
            presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
        });
        adapter.setEmptyView(emptyView);
        // Load-more passes false so the presenter keeps its page index and the adapter keeps
        // existing rows.
        adapter.setOnLoadMoreListener(() -> {
            presenter.loadPetTradeList(false, petName, petTradeType, saleState, startCalendar, endCalendar);
        }, rv);
        swipe.setOnRefreshListener(() -> {
            presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
        });
        adapter.setOnItemClickListener(this);
        // Touches reaching the swipe layout itself are consumed while a refresh is running.
        swipe.setOnTouchListener((v, event) -> {
            return swipe.isRefreshing();
        });
    }

    @Override
    public void onClickRight() {
        jumpToAddPet();
    }

    @Override
    public void jumpToAddPet() {
        start(new AddPetFragment());
    }

    @Override
    public void showData(List<PetTradeBean> data) {
        // Appends rather than replaces; a refresh relies on the presenter calling clearData first.
        adapter.addData(data);
    }

    @Override
    public void refreshComplete() {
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
        // Clears the adapter's own list in place and redraws, so later addData calls start from
        // empty.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.tv_screen)
    @Override
    public void showScreenWindow() {
        // The current filters seed the window. Its callback stores the chosen ones and reloads
        // from page one, keeping the date range.
        window.setData(petName, petTradeType, saleState);
        window.show(rlScreen, (petName, petTradeType, saleState) -> {
            PetTradeFragment.this.petTradeType = petTradeType;
            PetTradeFragment.this.saleState = saleState;
            PetTradeFragment.this.petName = petName;
            presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
        });
        darkenBackgroud(0.4f);
    }


    @Override
    @OnClick(R.id.tv_calendar)
    public void jumpToCalendar() {
        // The request code -99 is what onFragmentResult checks to pick up the chosen range.
        startForResult(new CalendarFragment(CalendarFragment.TYPE_RANGE, startCalendar, endCalendar, false), -99);
    }

    @Override
    public void jumpToPetTradeDetail(PetTradeBean item) {
        start(new PetTradeDetailFragment(item));
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        if (requestCode == -99) {
            // Only result code -98 carries a range, and any other result leaves the dates and list
            // untouched. Both calendars are read from the bundle, shown in tvCalendar joined by a
            // hyphen, and used for a fresh page-one load.
            if (resultCode == -98) {
                startCalendar = (Calendar) data.getSerializable("key_calendar_start");
                endCalendar = (Calendar) data.getSerializable("key_calendar_end");
                LogPrint.i("startDate : " + startCalendar.toString());
                LogPrint.i("startEnd : " + endCalendar.toString());
                TypeSafer.text(tvCalendar, startCalendar.toString() + "-" + endCalendar.toString());
                presenter.loadPetTradeList(true, petName, petTradeType, saleState, startCalendar, endCalendar);
            }
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads from this fragment's adapter field rather than the parameter; position indexes its
        // data list.
        jumpToPetTradeDetail(this.adapter.getData().get(position));
    }
}
