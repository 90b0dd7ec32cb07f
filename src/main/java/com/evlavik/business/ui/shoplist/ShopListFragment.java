/*
 * Lists the user's shops in a pull-to-refresh list and routes each row button to entering a shop,
 * creating one, or resuming a creation step. ShopListPresenter loads the data and calls back
 * through the ShopListView methods showData, refreshComplete and the jump methods. One shared
 * instance is held statically until it is destroyed. Pressing back needs two taps within two
 * seconds to finish the activity. A bus event of type 19 opens an order detail.
 */
package com.evlavik.business.ui.shoplist;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.R;
import com.evlavik.business.bean.PushBean;
import com.evlavik.business.bean.UserShopBean;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.ui.adapter.UserShopAdapter;
import com.evlavik.business.ui.base.BaseBackFragment;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.login.LoginFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;
import com.evlavik.business.ui.shopcreate.shopcreate1.ShopCreate1Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate2.ShopCreate2Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate3.ShopCreate3Fragment;
import com.evlavik.business.ui.shopcreate.shopcreate4.ShopCreate4Fragment;
import com.evlavik.business.utils.SpacesVerticalDecoration;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class ShopListFragment extends BaseBackFragment<ShopListView, ShopListPresenter> implements ShopListView,
        BaseQuickAdapter.OnItemChildClickListener {
    /**
     * Window in milliseconds in which a second back press exits.
     */
    private static final long WAIT_TIME = 2000L;
    private static ShopListFragment instance;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.swipe)
    SwipeRefreshLayout swipe;
    UserShopAdapter adapter;
    /**
     * Time of the last back press that showed the exit hint. Starting at 0 means the first press
     * always shows the hint.
     */
    private long touchTime = 0;

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        // push notification clicked: open the order it refers to
        if (event.getType() == 19) {
            // For this type, the event object must be a PushBean or the cast throws.
            jumpToOrderDetail(((PushBean) event.getObj()).getOrderId());
        }
    }

    /**
     * Lazily creates one shared fragment and returns that same object on every later call until
     * it is destroyed.
     */
    public static BaseMainFragment getInstance() {
        if (instance == null) {
            instance = new ShopListFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The shared reference is cleared only if it still points at this object, so destroying
        // some other instance leaves it in place.
        if (instance == this) instance = null;
    }

    @Override
    protected ShopListPresenter initPresenter() {
        return new ShopListPresenter();
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        initList();
    }

    private void initList() {
        // The list starts empty; the load at the end of this method fills it through showData.
        adapter = new UserShopAdapter(new ArrayList<>());
        rv.setAdapter(adapter);
        rv.setLayoutManager(new LinearLayoutManager(_mActivity));
        // Adds a 10 dp gap between rows, converted to pixels for this screen.
        rv.addItemDecoration(new SpacesVerticalDecoration(AutoSizeUtils.dp2px(_mActivity, 10)));

        // A pull-down reloads the list. The presenter calls refreshComplete on success, refusal or
        // error, and that stops the spinner.
        swipe.setOnRefreshListener(() -> presenter.loadShopList());
        adapter.setOnItemChildClickListener(this);
        // While a refresh is running, touches that reach the swipe layout are reported as handled.
        swipe.setOnTouchListener((v, event) -> {
            if (swipe.isRefreshing()) {
                return true;
            } else {
                return false;
            }
        });
        presenter.loadShopList();
    }

    @Override
    public boolean onBackPressedSupport() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is under 2000, so the
        // second press finishes the activity. A press at 12500 after one at 10000 only resets the
        // timer and shows the hint again.
        if (System.currentTimeMillis() - touchTime < WAIT_TIME) {
            _mActivity.finish();
        } else {
            touchTime = System.currentTimeMillis();
            Toast.makeText(_mActivity, "双击退出", Toast.LENGTH_SHORT).show();
        }
        // The press is consumed in both branches, so it never pops this fragment.
        return true;
    }

    @Override
    public void onClickLeft() {
        jumpToLogin();
    }

    @Override
    public void jumpToLogin() {
        // Logs the user out first, then startWithPop replaces this screen with the login screen.
        BusinessUserManager.getInstance().logout();
        startWithPop(new LoginFragment());
    }

    @Override
    public void jumpToMain() {
        // Opens MainFragment's shared instance instead of a new object.
        startWithPop(MainFragment.getInstance());
    }

    @Override
    public void showData(List<UserShopBean> list) {
        // Replaces all rows rather than appending, so a refresh shows exactly the latest list.
        adapter.replaceData(list);
    }

    @Override
    public void refreshComplete() {
        // Guards against the view binding having been cleared before a load finishes.
        if (swipe != null) {
            swipe.setRefreshing(false);
        }
    }

    @Override
    public void jumpToShopCreate1(String shopId) {
        start(new ShopCreate1Fragment(shopId));
    }

    @Override
    public void jumpToShopCreate2(String shopId) {
        start(new ShopCreate2Fragment(shopId));
    }

    @Override
    public void jumpToShopCreate3(String shopId) {
        start(new ShopCreate3Fragment(shopId));
    }

    @Override
    public void jumpToShopCreate4(String shopId) {
        start(new ShopCreate4Fragment(shopId));
    }

    @Override
    public void jumpToOrderDetail(String orderId) {
        // Started as a sibling through startBrotherFragment rather than on this fragment's own
        // stack.
        startBrotherFragment(new OrderDetailFragment(orderId));
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_shoplist;
    }

    @Override
    public String setTitle() {
        return "示例商家端";
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.tv_enter:
                // Stores the chosen shop's id and type in GlobalConfig before opening the main
                // screen.
                GlobalConfig.currentShopId = this.adapter.getData().get(position).getShopId();
                GlobalConfig.currentShopType = this.adapter.getData().get(position).getShopType();
                jumpToMain();
                break;
            case R.id.tv_create:
                // Creates a new shop of this row's type; on success the presenter opens step 1
                // with the new id.
                presenter.createShop(this.adapter.getData().get(position).getShopType());
                break;
            case R.id.tv_again:
                // Opens the first review step whose state is 0. Example: review1 non-zero and
                // review2 0 opens step 2. If none of the three is 0, nothing happens.
                if (this.adapter.getData().get(position).getReview1State() == 0) {
                    jumpToShopCreate1(this.adapter.getData().get(position).getShopId());
                } else if (this.adapter.getData().get(position).getReview2State() == 0) {
                    jumpToShopCreate2(this.adapter.getData().get(position).getShopId());
                } else if (this.adapter.getData().get(position).getReview3State() == 0) {
                    jumpToShopCreate3(this.adapter.getData().get(position).getShopId());
                }
                break;
            case R.id.tv_complete:
                // editState picks the step to resume: 2, 3 or 4 opens that step, and any other
                // value does nothing.
                switch (this.adapter.getData().get(position).getEditState()) {
                    case 2:
                        jumpToShopCreate2(this.adapter.getData().get(position).getShopId());
                        break;
                    case 3:
                        jumpToShopCreate3(this.adapter.getData().get(position).getShopId());
                        break;
                    case 4:
                        jumpToShopCreate4(this.adapter.getData().get(position).getShopId());
                        break;
                }
                break;
        }
    }
}
