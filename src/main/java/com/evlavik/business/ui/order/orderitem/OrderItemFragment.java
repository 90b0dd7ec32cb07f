/*
 * One tab of the order list, filtered by an order state fixed at construction plus an order id, an
 * order type and a date range set later through setNewData. Refresh, load more, empty-view taps,
 * bus events of type 19 and lazy loading all call OrderItemPresenter.getOrderList with the stored
 * filters. The presenter passes results back through the OrderItemView methods, and tapping a row
 * opens the order detail on the main fragment.
 */
package com.evlavik.business.ui.order.orderitem;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.haibin.calendarview.Calendar;
import com.evlavik.business.R;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.ui.adapter.OrderAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderItemFragment extends BaseBackFragment<OrderItemView, OrderItemPresenter> implements OrderItemView, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    OrderAdapter adapter;
    /**
     * Filter fields start as an empty id and null type and dates, and only setNewData replaces
     * them.
     */
    String orderId = "";
    Integer orderType = null;
    private Calendar startCalendar = null;
    private Calendar endCalendar = null;
    private int orderState;

    /**
     * Stores orderState in the arguments bundle as well, because initView reads it back from
     * there.
     */
    public OrderItemFragment(int orderState) {
        this.orderState = orderState;
        setArguments(new Bundle());
        getArguments().putInt("orderState", orderState);
    }

    /**
     * Leaves orderState to be read back from the arguments in initView.
     */
    public OrderItemFragment() {
    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        // Type 19 triggers a full reload with the current filters.
        if (event.getType() == 19){
            presenter.getOrderList(true, orderId, orderType, orderState, startCalendar, endCalendar);
        }
    }

    /**
     * The filters are stored before reloading, so refresh, load more and event reloads keep using
     * them. A fragment whose view is not made yet (no presenter) loads them in initLazyView.
     */
    public void setNewData(String orderId, Integer orderType,
                           Calendar startCalendar, Calendar endCalendar) {
        this.orderId = orderId;
        this.orderType = orderType;
        this.startCalendar = startCalendar;
        this.endCalendar = endCalendar;

        if (presenter != null) {
            presenter.getOrderList(true, orderId, orderType, orderState, startCalendar, endCalendar);
        }
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_order_item;
    }

    @Override
    protected OrderItemPresenter initPresenter() {
        return new OrderItemPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        // Reading orderState from the arguments restores it when the fragment is recreated through
        // the no-arg constructor.
        orderState = getArguments().getInt("orderState");
        hideTitle();
        initList();

    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // Loads with the filters given so far: an empty orderId and null type and dates until one is set.
        presenter.getOrderList(true, orderId, orderType, orderState, startCalendar, endCalendar);
    }

    private void initList() {
        adapter = new OrderAdapter(new ArrayList<>(), false);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);

        View emptyView = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        // Tapping the empty view retries a full refresh with the stored filters.
        emptyView.setOnClickListener(v ->
                presenter.getOrderList(true, orderId, orderType, orderState, startCalendar, endCalendar)

        );

        adapter.setEmptyView(emptyView);


        adapter.setOnLoadMoreListener(() -> {
            // Passing false makes the presenter keep the list and append the next page.
            presenter.getOrderList(false, orderId, orderType, orderState, startCalendar, endCalendar);

        }, rv);

        swipe.setOnRefreshListener(() -> {
            presenter.getOrderList(true, orderId, orderType, orderState, startCalendar, endCalendar);

        });


        adapter.setOnItemClickListener(this);

        // swallow touches while a refresh is running
        swipe.setOnTouchListener((v, event) -> {
            if (swipe.isRefreshing()) {
                // Returning true consumes the touch.
                return true;
            }
            return false;
        });

    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Looks the order up by position in the adapter's own data list.
        jumpToOrderDetail(this.adapter.getData().get(position).getOrderId());
    }

    @Override
    public void showData(List<OrderListBean.RecordsBean> list) {
        // Appends the records; a refresh empties the list beforehand through clearData.
        adapter.addData(list);
    }

    @Override
    public void refreshComplete() {
        // Guards against the swipe view being unbound when a late response arrives.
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
        // Clears the adapter's list in place, then redraws.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jumpToOrderDetail(String orderId) {
        // Requires the grandparent fragment to be a MainFragment, or the cast throws; the detail
        // opens on that fragment's stack, not inside this tab's parent.
        MainFragment parentFragment = (MainFragment) getParentFragment().getParentFragment();
        parentFragment.start(new OrderDetailFragment(orderId));
    }

    @Override
    public boolean onBackPressedSupport() {
        // Returns false so the back press is not consumed here.
        return false;
    }

    @Override
    public String setTitle() {
        return null;
    }
}
