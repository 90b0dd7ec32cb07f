/*
 * Shows a paged list of orders in state 1 and lets the user open one. On a refresh the presenter
 * clears the list and loads page 1. On load-more it appends the next page, and it calls back
 * through the ToBeAcceptOrderView methods to stop the spinner or footer. The generated binding
 * class fills the swipe and rv fields before initView runs.
 */
package com.evlavik.business.ui.home.tobeacceptorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.ui.adapter.OrderAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Paged order list with pull-to-refresh and load-more, filled by ToBeAcceptOrderPresenter; every
 * request here asks for order state 1 with no other filter.
 */
public class ToBeAcceptOrderFragment extends BaseBackFragment<ToBeAcceptOrderView, ToBeAcceptOrderPresenter> implements ToBeAcceptOrderView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;

    @Override
    protected int setLayout() {
        return R.layout.fragment_to_be_accept;
    }

    @Override
    public String setTitle() {
        return "待接单";
    }

    @Override
    protected ToBeAcceptOrderPresenter initPresenter() {
        return new ToBeAcceptOrderPresenter();
    }

    /**
     * Created in initList, so it must exist before any presenter callback such as clearData or
     * showData reaches this fragment.
     */
    OrderAdapter adapter;

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initList();
    }

    private void initList() {
        // Starts with an empty list, so the empty view set below shows until the first page
        // arrives.
        adapter = new OrderAdapter(new ArrayList<>(), false);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        View empty = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        // Tapping the empty view retries with a full refresh.
        empty.setOnClickListener(v -> presenter.getOrderList(true, null, null, 1, null, null));
        adapter.setEmptyView(empty);
        // Passes refresh=false, so the presenter keeps its page index and asks for the next page.
        adapter.setOnLoadMoreListener(() -> presenter.getOrderList(false, null, null, 1, null, null), rv);
        swipe.setOnRefreshListener(() -> presenter.getOrderList(true, null, null, 1, null, null));
        adapter.setOnItemClickListener(this);
        // Returning true while a refresh runs consumes the touch, so the layout ignores gestures
        // until refreshComplete stops the spinner.
        swipe.setOnTouchListener((v, event) -> swipe.isRefreshing());
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // The first load is a refresh, so the page index starts at 1.
        presenter.getOrderList(true, null, null, 1, null, null);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Uses this.adapter because the parameter of the same name shadows the field; the position
        // indexes the adapter's backing list.
        jumpToOrderDetail(this.adapter.getData().get(position).getOrderId());
    }

    @Override
    public void showData(List<OrderListBean.RecordsBean> records) {
        // addData only appends; a refresh replaces the list only because the presenter calls
        // clearData before the request.
        adapter.addData(records);
    }

    @Override
    public void refreshComplete() {
        // The binding's unbind sets swipe to null, so a response that arrives after the view is
        // gone must not touch it.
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
        // Clears the backing list in place, so notifyDataSetChanged is needed for the RecyclerView
        // to redraw empty.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jumpToOrderDetail(String orderId) {
        start(new OrderDetailFragment(orderId));
    }
}
