/*
 * Shows the shop's goods as a paged list with pull-to-refresh and load-more, backed by
 * CommodityPresenter. initList wires the swipe and load-more gestures to loadGoodsList and starts
 * the first refresh. The presenter then calls back clearData, showData and the completion methods
 * declared in CommodityView. Tapping an item or the add button opens AddCommodityFragment through
 * the parent MainFragment, passing the item's goods id or null.
 */
package com.evlavik.business.ui.commodity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.net.bean.ServiceBean;
import com.evlavik.business.ui.adapter.ServiceAdapter;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.commodity.addcommodity.AddCommodityFragment;
import com.evlavik.business.ui.main.MainFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品列表
 */
public class CommodityFragment extends BaseMainFragment<CommodityView, CommodityPresenter> implements CommodityView, BaseQuickAdapter.OnItemClickListener {
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    ServiceAdapter adapter;
    /**
     * getInstance hands out the same fragment on every call until it is destroyed, so its adapter
     * and loaded list carry over between uses.
     */
    private static CommodityFragment instance;

    /** The fragment manager makes the tab anew when it restores it; getInstance returns that one. */
    public CommodityFragment() {
        instance = this;
    }

    public static BaseMainFragment getInstance(){
        if (instance==null){
            instance=new CommodityFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (instance == this) instance = null;
    }
    @Override
    protected CommodityPresenter initPresenter() {
        return new CommodityPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View v) {
        initList();
    }

    private void initList() {

        // The adapter starts empty; showData appends each page to it and clearData empties it on
        // refresh.
        adapter = new ServiceAdapter(this,new ArrayList<>());
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Load-more asks for the next page, while a swipe refresh starts again from page one.
        adapter.setOnLoadMoreListener(()->{
            presenter.loadGoodsList(false);
        },rv);
        swipe.setOnRefreshListener(()->{
            presenter.loadGoodsList(true);
        });
        adapter.setOnItemClickListener(this);
        //刷新中时拦截触摸
        swipe.setOnTouchListener((v,event)->swipe.isRefreshing());

        // The first load is a refresh, which resets the presenter's page index to 1.
        presenter.loadGoodsList(true);
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_commodity;
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(BusinessEvent baseEvent) {
        super.onEventMainThread(baseEvent);
        // Any other event type is left to the base class.
        if (baseEvent.getType()==9){
            presenter.loadGoodsList(true);
        }
    }

    @OnClick(R.id.tv_addCommodity)
    public void onClickAddCommodity(){
       // A null goods id is what separates the add button from a tap on an existing item.
       jumpToAddCommodity(null);
    }

    @Override
    public void jumpToAddCommodity(String goodsId) {
        // Assumes the parent is a MainFragment; the cast throws otherwise.
        MainFragment mainFragment = (MainFragment) getParentFragment();
        mainFragment.startBrotherFragment(new AddCommodityFragment(goodsId));
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the goods id from this fragment's own adapter at the tapped position rather than
        // from the adapter argument.
        jumpToAddCommodity(this.adapter.getData().get(position).getGoodsId());
    }
    @Override
    public void showData(List<ServiceBean.RecordsBean> records) {
        // Appends rather than replaces, so pages pile up until clearData runs.
        adapter.addData(records);
    }

    @Override
    public void refreshComplete() {
        // The null check covers a callback that arrives after unbind has cleared the views.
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
        // Empties the adapter's list in place and redraws it.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }
}
