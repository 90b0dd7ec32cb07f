/*
 * Hosts the four bottom tabs of the logged-in screen and is shared through a static instance that
 * is cleared on destroy. onActivityCreated loads the tab fragments into fl_tab_container, and
 * radio button presses switch which one is shown. When logged in it asks MainPresenter for a chat
 * token, again on event type 1, while event type 19 and jumpToOrderDetail open an order detail
 * above the tabs.
 */
package com.evlavik.business.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnCheckedChanged;

import com.evlavik.business.R;
import com.evlavik.business.bean.PushBean;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.commodity.CommodityFragment;
import com.evlavik.business.ui.home.HomeFragment;
import com.evlavik.business.ui.mine.MineFragment;
import com.evlavik.business.ui.order.OrderFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;

import me.yokeyword.fragmentation.SupportFragment;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainFragment extends BaseMainFragment<MainView, MainPresenter> implements MainView {
    private static MainFragment instance;
    @BindView(R.id.rg_main)
    RadioGroup radioGroup;

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;
    /**
     * Indexed by FIRST to FOURTH, in the same order the tabs are loaded.
     */
    private SupportFragment[] mFragments = new SupportFragment[4];
    private long touchTime = 0;
    private static final long WAIT_TIME = 2000;

    /**
     * Returns one shared instance, created on the first call and reused until it is destroyed.
     */
    public static BaseMainFragment getInstance() {
        if (instance == null) instance = new MainFragment();
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cleared only when this object is the stored one, so a newer instance is not dropped when
        // an older copy is destroyed.
        if (instance == this) instance = null;
    }

    @Override
    protected MainPresenter initPresenter() {
        return new MainPresenter();
    }


    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusinessEvent evt) {
        // The base handling runs first; any other event type is ignored here.
        super.onEventMainThread(evt);
        switch (evt.getType()) {
            case 1:// 重新获取聊天token并连接IM
                presenter.loadChatToken();
                break;
            case 19:// 推送跳转到订单详情
                // Expects the event's object to be a PushBean carrying the order id.
                PushBean pushBean = (PushBean) evt.getObj();
                jumpToOrderDetail(pushBean.getOrderId());
                break;
        }
    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        if (BusinessUserManager.isLogin) {
            presenter.loadChatToken();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SupportFragment firstFragment = findChildFragment(HomeFragment.class);
        if (firstFragment == null) {
            mFragments[FIRST] = HomeFragment.getInstance();
            mFragments[SECOND] = CommodityFragment.getInstance();
            mFragments[THIRD] = OrderFragment.getInstance();
            mFragments[FOURTH] = MineFragment.getInstance();
            // FIRST makes the home tab the shown one; the other three are added hidden.
            loadMultipleRootFragment(R.id.fl_tab_container, FIRST,
                    mFragments[FIRST],
                    mFragments[SECOND],
                    mFragments[THIRD],
                    mFragments[FOURTH]);
        } else {
            // 这里库已经做了Fragment恢复,所有不需要额外的处理了, 不会出现重叠问题
            // 这里我们需要拿到mFragments的引用
            mFragments[FIRST] = firstFragment;
            // Only the first tab comes from the fragment manager; the other three references come
            // from their getInstance methods.
            mFragments[SECOND] = CommodityFragment.getInstance();
            mFragments[THIRD] = OrderFragment.getInstance();
            mFragments[FOURTH] = MineFragment.getInstance();
        }
    }

    @OnCheckedChanged({R.id.rbtn_home, R.id.rbtn_commodity, R.id.rbtn_order, R.id.rbtn_mine})
    public void onRadioCheck(CompoundButton compoundButton, boolean ischecked) {
        // Only presses by the user switch tabs; a state set from code, such as through
        // changeSelectBottomItem, leaves the shown fragment as it is.
        if (!compoundButton.isPressed()) return;
        switch (compoundButton.getId()) {
            case R.id.rbtn_commodity:
                // A tap fires once for the button being unchecked and once for the one being
                // checked; only the checked call switches.
                if (ischecked) {
                    showHideFragment(CommodityFragment.getInstance());
                }
                break;
            case R.id.rbtn_home:
                if (ischecked) {
                    showHideFragment(HomeFragment.getInstance());
                }
                break;
            case R.id.rbtn_mine:
                if (ischecked) {
                    showHideFragment(MineFragment.getInstance());
                }
                break;
            case R.id.rbtn_order:
                if (ischecked) {
                    showHideFragment(OrderFragment.getInstance());
                }
                break;
        }
    }

    public void changeSelectBottomItem(int position) {
        radioGroup.check(position);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Example: with the last press at 10,000 ms, a press at 11,500 ms is 1,500 apart, below
        // WAIT_TIME, and finishes; one at 12,500 ms only resets touchTime and shows the toast.
        if (System.currentTimeMillis() - touchTime < WAIT_TIME) {
            _mActivity.finish();
        } else {
            touchTime = System.currentTimeMillis();
            Toast.makeText(_mActivity, "双击退出", Toast.LENGTH_SHORT).show();
        }
        // Always consumed, so the library never pops a fragment from here.
        return true;
    }

    @Override
    protected int setLayout() {
        return R.layout.fragment_main;
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // After the base handling, every result is also passed to the order tab, whatever the
        // request code.
        OrderFragment.getInstance().onFragmentResult(requestCode, resultCode, data);
    }

    @Override
    public void jumpToOrderDetail(String orderId) {
        // Started as a sibling on the parent's stack, so the detail covers the tab bar instead of
        // opening inside a tab.
        startBrotherFragment(new OrderDetailFragment(orderId));
    }
}
