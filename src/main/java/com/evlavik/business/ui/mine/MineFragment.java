/*
 * Shows the merchant's own tab: shop name, score, cover, open or resting state, shop type, two
 * counters for today and an unread-message icon, and it routes taps to other screens. initView
 * asks MinePresenter for data, and the presenter calls back showConsoleData and showTodayInfo on
 * the main thread. Event-bus events reload that data, redraw the state icon from GlobalConfig, or
 * swap the message icon. Navigation goes through the parent MainFragment, so this fragment must be
 * hosted inside one. A single static instance is shared through getInstance.
 */
package com.evlavik.business.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.evlavik.business.R;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessImageLoader;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.bean.ConsoleBean;
import com.evlavik.business.net.bean.TodayInfoBean;
import com.evlavik.business.ui.base.BaseMainFragment;
import com.evlavik.business.ui.finance.withdrawalapply.WithdrawalApplyFragment;
import com.evlavik.business.ui.login.LoginFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.mine.about.AboutFragment;
import com.evlavik.business.ui.mine.shopcenter.ShopCenterFragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;
import com.evlavik.business.utils.DialogUtil;
import com.evlavik.business.utils.TypeSafer;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MineFragment extends BaseMainFragment<MineView, MinePresenter> implements MineView {
    /**
     * The view fields below are filled by MineFragment_ViewBinding from fragment_mine and set to
     * null again on unbind, so they can only be used between those two calls.
     */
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
    /**
     * Holds the fragment most recently constructed: the constructor overwrites it, and onDestroy
     * clears it only when it still points at the fragment being destroyed.
     */
    private static MineFragment instance;

    /** The fragment manager makes the tab anew when it restores it; getInstance returns that one. */
    public MineFragment() {
        instance = this;
    }

    /**
     * Creates one shared fragment on first call; every later call returns that same object until
     * it is destroyed.
     */
    public static BaseMainFragment getInstance() {
        if (instance == null) {
            instance = new MineFragment();
        }
        return instance;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The identity check stops an older fragment's destruction from dropping a newer one that
        // the constructor has already stored.
        if (instance == this) instance = null;
    }


    @Override
    protected int setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void onEventMainThread(BusinessEvent event) {
        super.onEventMainThread(event);
        switch (event.getType()) {
            // unread message count changed
            case 17:
                // The event object must be an Integer and is unboxed here, so a count of 0 or
                // below shows the read icon and a count of 3 shows the unread one.
                int unreadCount = ((Integer) event.getObj());
                if (unreadCount <= 0) {
                    showReaded();
                } else {
                    showUnRead();
                }
                break;
            // business state changed
            case 4:
                // Reads the shared state that MinePresenter.switchStatus writes before it posts
                // event 4, so 1 shows the open icon and any other value shows the rest icon.
                if (GlobalConfig.currentBusinessState == 1) {
                    showBusinessStateOn();
                } else {
                    showBusinessStateOff();
                }
                break;
            // console data needs refreshing
            case 19:
                // Reloads the console and today data through the same path that initView uses.
                presenter.getConsole();
                break;
        }
    }

    @Override
    protected MinePresenter initPresenter() {
        return new MinePresenter();
    }

    @Override
    public void initLazyView(Bundle savedInstanceState) {

    }

    @Override
    public void initView(Bundle savedInstanceState, View view) {
        // Starts the first load. The results arrive later, through showConsoleData and
        // showTodayInfo.
        presenter.getConsole();

    }

    @Override
    public void showConsoleData(ConsoleBean consoleBean) {
        TypeSafer.text(tvShopName, consoleBean.getShopName());
        TypeSafer.text(tvScore, "店铺评分：" + consoleBean.getShopScore() + "分");
        BusinessImageLoader.getInstance().loadRoundImg(this, consoleBean.getShopCover(), ivShopCover);
        // Takes the state from the response, not from GlobalConfig, so after each load the icon
        // follows the server; GlobalConfig itself is not changed here.
        if (consoleBean.getBusinessState() == 1) {
            showBusinessStateOn();
        } else {
            showBusinessStateOff();
        }
        // The label depends on the shop type held in GlobalConfig, and a type outside 0 to 3
        // leaves whatever text the view already had.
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
        }
    }

    @Override
    public void showTodayInfo(List<TodayInfoBean> list) {
        // Reads only the first two entries, in order, into the two title and count pairs; the
        // presenter does not call this for an empty list.
        TypeSafer.text(tvTodayTitle1, list.get(0).getName());
        TypeSafer.text(tvTodayTitle2, list.get(1).getName());
        TypeSafer.text(tvTodayCount1, String.valueOf(list.get(0).getCounts()));
        TypeSafer.text(tvTodayCount2, String.valueOf(list.get(1).getCounts()));
    }

    @OnClick(R.id.iv_status)
    public void onClickStatus() {
        // Only the presenter changes the state, and it redraws the icon once the server accepts
        // the change.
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

    /**
     * Each jump casts getParentFragment to MainFragment and has it start the next screen, so this
     * tab must sit inside a MainFragment.
     */
    @OnClick(R.id.tv_withdrawal)
    @Override
    public void jumpToWithDrawal() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new WithdrawalApplyFragment());
    }

    @OnClick(R.id.tv_shopCenter)
    @Override
    public void jumpToShopCenter() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new ShopCenterFragment());
    }

    @OnClick(R.id.tv_about)
    @Override
    public void jumpToAbout() {
        ((MainFragment) getParentFragment()).startBrotherFragment(new AboutFragment());

    }

    /**
     * Resets the bottom bar to the home tab, then starts the shared shop-list fragment through
     * startBrotherFragmentWithPop.
     */
    @OnClick(R.id.tv_switch)
    @Override
    public void jumpToShopList() {
        ((MainFragment) getParentFragment()).changeSelectBottomItem(R.id.rbtn_home);
        ((MainFragment) getParentFragment()).startBrotherFragmentWithPop(ShopListFragment.getInstance());
    }

    @OnClick(R.id.tv_logout)
    @Override
    public void jumpToLogin() {
        // Nothing happens until the user confirms. Then the user is logged out, the bottom bar is
        // reset to home, and the shared login fragment is started with pop.
        DialogUtil.showConfirmlDialog(_mActivity, "确认要退出登录吗？", () -> {
            BusinessUserManager.getInstance().logout();
            ((MainFragment) getParentFragment()).changeSelectBottomItem(R.id.rbtn_home);
            ((MainFragment) getParentFragment()).startBrotherFragmentWithPop(LoginFragment.getInstance());

        });
    }

    @OnClick(R.id.iv_news)
    @Override
    public void jumpToConversationList() {

        // A tap on the icon while logged out does nothing.
        if (BusinessUserManager.isLogin) {
            // The keys are the conversation type numbers as strings, and each boolean is handed to
            // RongIM for that type; only the system type gets true.
            Map<String, Boolean> conversationMap = new HashMap<>();
            conversationMap.put(String.valueOf(Conversation.ConversationType.PRIVATE.getValue()), false);
            conversationMap.put(String.valueOf(Conversation.ConversationType.GROUP.getValue()), false);
            conversationMap.put(String.valueOf(Conversation.ConversationType.SYSTEM.getValue()), true);
            RongIM.getInstance().startConversationList(_mActivity, conversationMap);
        }

    }

    @Override
    public void showUnRead() {
        // ic_news_1 marks unread messages and ic_news marks none; the count carried by event 17
        // chooses between them.
        ivNews.setImageResource(R.drawable.ic_news_1);
    }

    @Override
    public void showReaded() {
        ivNews.setImageResource(R.drawable.ic_news);
    }
}
