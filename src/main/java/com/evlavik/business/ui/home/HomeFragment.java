/*
 * Shows the shop's home tab: a header with shop name, score, cover, type label and open/closed
 * state, two today counters, a message icon, and a paged order list. HomePresenter fetches the
 * data and calls back through HomeView, and the fragment passes taps, swipe-to-refresh and
 * load-more back to it. A static field holds the current instance for getInstance. Bus events
 * update the unread icon or the open/closed icon, or reload the screen. Navigation goes through
 * the parent fragment, which must be a MainFragment.
 */
package com.evlavik.business.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.OrderListBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.activities.ActivitiesFragment;
import com.evlavik.business.ui.adapter.OrderAdapter;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.order.OrderFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;
import com.evlavik.business.ui.pettrade.PetTradeFragment;
import com.evlavik.business.utils.TypeSafer;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeFragment extends BaseMainFragment<HomeView, HomePresenter> implements HomeView, BaseQuickAdapter.OnItemClickListener {

    /**
     * Set by every constructor call, so it points at the newest instance, including one the system
     * recreates.
     */
    private static HomeFragment instance;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.tv_shopType)
    TextView tvShopType;
    @BindView(R.id.tv_shopName)
    TextView tvShopName;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.iv_status)
    ImageView ivStatus;
    @BindView(R.id.iv_shop)
    ImageView ivShopCover;
    @BindView(R.id.tv_todayTitle1)
    TextView tvTodayTitle1;
    @BindView(R.id.tv_todayCount1)
    TextView tvTodayCount1;
    @BindView(R.id.tv_todayTitle2)
    TextView tvTodayTitle2;
    @BindView(R.id.tv_todayCount2)
    TextView tvTodayCount2;
    @BindView(R.id.iv_news)
    ImageView ivNews;

    /** The fragment manager makes the tab anew when it restores it; getInstance returns that one. */
    public HomeFragment() {
        instance = this;
    }

    /**
     * Caches one fragment until it is destroyed, so every caller gets the same instance and its
     * view state.
     */
    public static BaseMainFragment getInstance() {
        if (instance == null) {
            instance = new HomeFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Only the instance the field points to clears it, so destroying an older copy does not
        // drop a newer one.
        if (instance == this) instance = null;
    }

    /**
     * Backs the order list; it is created in initList, so it is null until the view exists.
     */
    OrderAdapter adapter;

    @Override
    protected int setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected HomePresenter initPresenter() {
        return new HomePresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Header data loads as soon as the view is built; orders wait for initLazyView.
        presenter.getConsole();
        initList();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {
        // Asks for the first page of orders with order state 1 and no id, type or date filter;
        // every other list trigger in this file passes the same arguments.
        presenter.getOrderList(true, null, null, 1, null, null);
    }

    private void initList() {
        adapter = new OrderAdapter(new ArrayList<>(), true);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        rv.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        // Shown when the list is empty; tapping it reloads from page one.
        View view = LayoutInflater.from(_mActivity).inflate(R.layout.empty_activities, null);
        view.setOnClickListener(v -> {
            presenter.getOrderList(true, null, null, 1, null, null);

        });
        adapter.setEmptyView(view);
        adapter.setOnLoadMoreListener(() -> {
            // Passing false keeps the presenter's page index, so each load-more fetches the next
            // page.
            presenter.getOrderList(false, null, null, 1, null, null);
        }, rv);
        // Pull-to-refresh restarts at page one; the presenter clears the list before sending the
        // request.
        swipe.setOnRefreshListener(() -> {
            presenter.getOrderList(true, null, null, 1, null, null);
        });
        adapter.setOnItemClickListener(this);
        // Consumes touches that reach the swipe layout while a refresh runs; otherwise it returns
        // false and they pass on.
        swipe.setOnTouchListener((v, event) -> {
            return swipe.isRefreshing();
        });
    }

    /**
     * Opens pet trade as a sibling screen through the parent, which must be a MainFragment or the
     * cast fails.
     */
    @Override
    @OnClick(R.id.tv_petTrade)
    public void jumpToPetTrade() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new PetTradeFragment());
    }

    @Override
    @OnClick(R.id.tv_financeManage)
    public void jumpToFinanceManage() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new FinanceFragment());
    }

    @Override
    @OnClick(R.id.tv_activityManage)
    public void jumpToActivityManage() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new ActivitiesFragment());
    }

    @Override
    public void showConsoleData(ConsoleBean data) {
        TypeSafer.text(tvShopName, data.getShopName());
        // The score is shown as a fixed prefix, then the raw value, then a unit suffix, joined as
        // text.
        TypeSafer.text(tvScore, "店铺评分：" + data.getShopScore() + "分");
        BusinessImageLoader.getInstance().loadRoundImg(this, data.getShopCover(), ivShopCover);
        // Business state 1 shows the open icon; any other value shows the rest icon.
        if(data.getBusinessState() == 1) {
            showBusinessStateOn();
        } else {
            showBusinessStateOff();
        }
        // The label comes from the global shop type, not from the console data; types 0 to 3 each
        // have a fixed text, and any other value leaves the label unchanged.
        switch (GlobalConfig.currentShopType) {
            case 0:
                TypeSafer.text(tvShopType, "宠物服务店铺");
                break;
            case 1:
                TypeSafer.text(tvShopType, "宠物托运店铺");
                break;
            case 2:
                TypeSafer.text(tvShopType, "宠物电商店铺");
                break;
            case 3:
                TypeSafer.text(tvShopType, "宠物医院店铺");
                break;
            default:
                break;
        }
    }

    @Override
    public void showTodayInfo(List<TodayInfoBean> data) {
        // Reads entries 0 and 1 in list order: the first fills card 1, the second fills card 2.
        TypeSafer.text(tvTodayTitle1, data.get(0).getName());
        TypeSafer.text(tvTodayTitle2, data.get(1).getName());
        TypeSafer.text(tvTodayCount1, String.valueOf(data.get(0).getCounts()));
        TypeSafer.text(tvTodayCount2, String.valueOf(data.get(1).getCounts()));
    }

    @OnClick(R.id.iv_status)
    public void onClickStatus() {
        // The presenter flips the state and changes the icon only after the server accepts the
        // change.
        presenter.switchStatus();
    }

    @Override
    public void showBusinessStateOn() {
        ivStatus.setImageResource(R.drawable.ic_dobusiness);
    }

    @Override
    public void showBusinessStateOff() {
        ivStatus.setImageResource(R.drawable.ic_rest);
    }

    @OnClick(R.id.iv_news)
    @Override
    public void jumpToConversationList() {
        // Does nothing when no user is logged in.
        if (BusinessUserManager.isLogin) {
            Map<String, Boolean> supportedList = new HashMap<>();
            // Keys are the conversation type values as strings; private and group map to false,
            // system maps to true.
            supportedList.put(String.valueOf(Conversation.ConversationType.PRIVATE.getValue()), false);
            supportedList.put(String.valueOf(Conversation.ConversationType.GROUP.getValue()), false);
            supportedList.put(String.valueOf(Conversation.ConversationType.SYSTEM.getValue()), true);
            RongIM.getInstance().startConversationList(_mActivity, supportedList);
        }
    }

    @Override
    public void showUnRead() {
        ivNews.setImageResource(R.drawable.ic_news_1);
    }

    @Override
    public void showReaded() {
        ivNews.setImageResource(R.drawable.ic_news);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Reads the tapped row's order id from the field adapter, which is the one registered in
        // initList.
        jumpToOrderDetail(this.adapter.getData().get(position).getOrderId());
    }

    @Override
    public void showData(List<OrderListBean.RecordsBean> records) {
        // Appends rows, so a refresh relies on clearData having run first.
        adapter.addData(records);
    }

    @Override
    public void refreshComplete() {
        // The binding's unbind sets swipe to null, so a response that arrives after the view is
        // gone is ignored here.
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
        // Empties the adapter's own list in place and redraws; the presenter calls it at the start
        // of a refresh.
        adapter.getData().clear();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void jumpToOrderDetail(String orderId) {
        ((MainFragment) getParentFragment()).startBrotherFragment(new OrderDetailFragment(orderId));
    }

    /**
     * Selects the order tab in the bottom bar and shows the shared OrderFragment instead of
     * pushing a new screen.
     */
    @OnClick(R.id.rl_toToBeAccept)
    public void onClickToBeAccept() {
        ((MainFragment) getParentFragment()).changeSelectBottomItem(R.id.rbtn_order);
        ((MainFragment) getParentFragment()).showHideFragment(OrderFragment.getInstance());

    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            case 17:
                // Type 17 carries an Integer count; zero or less shows the read icon, and a count
                // of 3, for example, shows the unread icon.
                int count = (int) event.getObj();
                if(count <= 0) {
                    showReaded();
                } else {
                    showUnRead();
                }
                break;
            case 4:
                // Redraws the icon from the global state, which switchStatus has already set
                // before it posts type 4.
                if (GlobalConfig.currentBusinessState == 1) {
                    showBusinessStateOn();
                } else {
                    showBusinessStateOff();
                }
                break;
            case 19:
                // Type 19 reloads the header and restarts the order list from page one.
                presenter.getConsole();
                presenter.getOrderList(true, null, null, 1, null, null);
                break;
            default:
                break;
        }
    }

}
