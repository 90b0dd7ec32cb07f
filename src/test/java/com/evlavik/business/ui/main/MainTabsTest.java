/*
 * Enters a shop and drives the four-tab main screen. It covers tab switching, the chat connection,
 * double back, home's and mine's console figures, the open/rest switch, shop center edits,
 * switching shop, logout and an expired session. Tab fragments are read through their static
 * getInstance methods rather than through the main fragment. Much of the checked state lives in
 * static fields of GlobalConfig and BusinessUserManager, which the tests read directly.
 * noConsoleForOtherShopTypes also writes currentShopType and sets it back before it ends. Results
 * arrive after requests, so most checks poll shown text, or the resource id a drawable came from.
 */
package com.evlavik.business.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.bean.PushBean;
import com.evlavik.business.config.GlobalConfig;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.ShopInfoBean;
import com.evlavik.business.ui.activities.ActivitiesFragment;
import com.evlavik.business.ui.finance.FinanceFragment;
import com.evlavik.business.ui.home.HomeFragment;
import com.evlavik.business.ui.login.LoginFragment;
import com.evlavik.business.ui.mine.MineFragment;
import com.evlavik.business.ui.mine.about.AboutFragment;
import com.evlavik.business.ui.mine.shopcenter.ShopCenterFragment;
import com.evlavik.business.ui.order.OrderFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;
import com.evlavik.business.ui.pettrade.PetTradeFragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;

import com.goyourfly.multi_picture.MultiPictureView;

import io.rong.imkit.RongIM;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main tabs, home, mine and leaving a shop or the account. */
public class MainTabsTest extends AppTestBase {

    private static void tap(MainFragment main, int tab) {
        // The tab button is marked pressed before the click, as a real touch would leave it, and
        // is then clicked.
        View button = main.getView().findViewById(tab);
        button.setPressed(true);
        click(button);
    }

    private static int drawableOf(androidx.fragment.app.Fragment tab, int id) {
        // Returns the resource id the ImageView's drawable was created from, which is how the
        // tests tell ic_rest from ic_dobusiness.
        return shadowOf(((ImageView) tab.getView().findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    private static String text(androidx.fragment.app.Fragment fragment, int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Entering a shop opens the four tabs, which switch by tap; the chat connects; back twice leaves. */
    @Test
    public void mainTabsSwitchConnectChatAndLeaveOnSecondBack() throws Exception {
        MainFragment main = enterShop(0);
        // Entering shop index 0 must set the global current shop id to that shop's id, S1001.
        assertEquals("S1001", GlobalConfig.currentShopId);
        assertTrue(HomeFragment.getInstance().isVisible());
        // Tapping the order tab shows it and hides home, so the tabs swap visibility rather than
        // stacking.
        tap(main, R.id.rbtn_order);
        assertTrue(OrderFragment.getInstance().isVisible());
        assertFalse(HomeFragment.getInstance().isVisible());
        tap(main, R.id.rbtn_mine);
        assertTrue(MineFragment.getInstance().isVisible());
        // The IM connection completes some time after the shop is entered. The poll waits until
        // RongIM's current user equals the account's IM id and that user's info can be looked up.
        waitUntil("IM connected", () -> {
            String imUserId = BusinessUserManager.getInstance().userData.getUser().getImUserId();
            return imUserId.equals(RongIM.getCurrentUserId()) && RongIM.getInstance().getUserInfo(imUserId) != null;
        });
        assertEquals("m_10001", BusinessUserManager.getInstance().userData.getUser().getImUserId());  // the token's user

        // The first back press only shows a toast and keeps the activity. A second press right
        // after finishes it.
        activity.onBackPressed();
        assertEquals("双击退出", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    /** Home shows the console and today's counters, the orders to accept, and its shortcuts. */
    @Test
    public void homeShowsConsoleOrdersAndShortcuts() throws Exception {
        enterShop(0);
        HomeFragment home = (HomeFragment) HomeFragment.getInstance();
        // Both the console's shop name and the today counters are awaited before any other home
        // field is read, since either response may arrive last.
        waitUntil("console and today's counters", () -> text(home, R.id.tv_shopName).equals("萌宠乐园宠物店")
                && text(home, R.id.tv_todayTitle2).equals("待接单"));  // two requests
        assertEquals("宠物服务店铺", text(home, R.id.tv_shopType));
        assertEquals("店铺评分：5分", text(home, R.id.tv_score));
        assertEquals(R.drawable.ic_dobusiness, drawableOf(home, R.id.iv_status));
        assertEquals("2", text(home, R.id.tv_todayCount2));
        RecyclerView orders = home.getView().findViewById(R.id.rv);
        // The order list fills after its own request, so its two rows are awaited before the first
        // is tapped.
        waitUntil("orders to accept", () -> orders.getAdapter().getItemCount() == 2);
        click(row(orders, 0));
        waitForTop(OrderDetailFragment.class);
        // Each shortcut is opened and then backed out of in turn. idle lets the pop finish, so
        // home is on top again before its next view is clicked.
        activity.onBackPressed();
        idle();

        click(home.getView().findViewById(R.id.tv_petTrade));
        waitForTop(PetTradeFragment.class);
        activity.onBackPressed();
        idle();
        click(home.getView().findViewById(R.id.tv_financeManage));
        waitForTop(FinanceFragment.class);
        activity.onBackPressed();
        idle();
        click(home.getView().findViewById(R.id.tv_activityManage));
        waitForTop(ActivitiesFragment.class);
    }

    /** Only shop types 0 and 1 have a console; the transport shop reads its own. */
    @Test
    public void consoleForTransportShop() throws Exception {
        // Shop index 1 is the transport shop. Its console reports the rest state, unlike shop 0,
        // which is open.
        enterShop(1);
        HomeFragment home = (HomeFragment) HomeFragment.getInstance();
        waitUntil("console", () -> text(home, R.id.tv_shopName).equals("安心宠物托运"));
        assertEquals("宠物托运店铺", text(home, R.id.tv_shopType));
        assertEquals(R.drawable.ic_rest, drawableOf(home, R.id.iv_status));
    }

    /** Shop types other than 0 and 1 read no console, so a reload leaves home as it was. */
    @Test
    public void noConsoleForOtherShopTypes() throws Exception {
        enterShop(0);
        HomeFragment home = (HomeFragment) HomeFragment.getInstance();
        waitUntil("console", () -> drawableOf(home, R.id.iv_status) == R.drawable.ic_dobusiness);
        // The server state is set to 0 first. Any console read after this would turn the icon to
        // rest, so an icon that stays ic_dobusiness shows no read happened.
        BusinessApi.updateBusinessState("S1001", 0).blockingFirst();
        PushBean push = new PushBean();
        push.setOrderId("P202405020002");
        // currentShopType is a static field that home consults before asking for a console. With
        // type 2, the push event must not change the icon.
        GlobalConfig.currentShopType = 2;
        EventBus.getDefault().post(new BusinessEvent(19, push));   // home reloads its console on a push
        // Lets any request the event started finish before the icon is checked. Otherwise a late
        // console read could change it after the assertion.
        waitForRequests();
        assertEquals(R.drawable.ic_dobusiness, drawableOf(home, R.id.iv_status));
        // Back at type 0, the same event reloads the console and shows the rest state set above.
        // This also restores the static type for the rest of the run.
        GlobalConfig.currentShopType = 0;
        EventBus.getDefault().post(new BusinessEvent(19, push));
        waitUntil("console read again", () -> drawableOf(home, R.id.iv_status) == R.drawable.ic_rest);
    }

    /** The open/rest switch flips the shop's state (1 to 0, else to 1) and both tabs show it. */
    @Test
    public void businessStateSwitchShowsOnHomeAndMine() throws Exception {
        MainFragment main = enterShop(0);
        HomeFragment home = (HomeFragment) HomeFragment.getInstance();
        // The first click must flip the state from open to rest, so the console has to have set
        // the global state to 1 beforehand.
        waitUntil("console", () -> GlobalConfig.currentBusinessState == 1);
        click(home.getView().findViewById(R.id.iv_status));
        waitUntil("rest", () -> drawableOf(home, R.id.iv_status) == R.drawable.ic_rest);
        tap(main, R.id.rbtn_mine);
        MineFragment mine = (MineFragment) MineFragment.getInstance();
        // Mine is opened after home's switch was tapped, and it must already show rest.
        waitUntil("mine shows rest", () -> drawableOf(mine, R.id.iv_status) == R.drawable.ic_rest);
        click(mine.getView().findViewById(R.id.iv_status));
        // Flipping back from mine must update both icons, so the change reaches home as well as
        // the tab that was tapped.
        waitUntil("open", () -> drawableOf(mine, R.id.iv_status) == R.drawable.ic_dobusiness
                && drawableOf(home, R.id.iv_status) == R.drawable.ic_dobusiness);
        // the stand-in holds the state: a fresh console read shows it open
        tap(main, R.id.rbtn_home);
        assertEquals(1, GlobalConfig.currentBusinessState);
    }

    /** Mine shows the console figures; about shows the version. */
    @Test
    public void mineShowsConsoleAndAboutShowsVersion() throws Exception {
        MainFragment main = enterShop(0);
        tap(main, R.id.rbtn_mine);
        MineFragment mine = (MineFragment) MineFragment.getInstance();
        waitUntil("console", () -> text(mine, R.id.tv_shopName).equals("萌宠乐园宠物店"));
        waitUntil("today", () -> text(mine, R.id.tv_todayTitle1).equals("今日订单"));
        click(mine.getView().findViewById(R.id.tv_about));
        waitForTop(AboutFragment.class);
        // The about screen's label is compared as shown, including its v prefix.
        assertEquals("v1.0.0", text(top(), R.id.tv_versionCode));
    }

    /** The shop center shows the profile; a new description, cover and picture are saved and shown again. */
    @Test
    public void shopCenterEditsAreSavedAndShownAgain() throws Exception {
        MainFragment main = enterShop(0);
        tap(main, R.id.rbtn_mine);
        click(MineFragment.getInstance().getView().findViewById(R.id.tv_shopCenter));
        waitForTop(ShopCenterFragment.class);
        View center = top().getView();
        waitUntil("profile", () -> text(top(), R.id.tv_shopName).equals("萌宠乐园宠物店"));
        MultiPictureView pictures = center.findViewById(R.id.mpv);
        // shown is the picture view's child count before any edit. It is compared against the
        // count after one pick and against the size of the saved picture list.
        int shown = pictures.getChildCount();

        ((EditText) center.findViewById(R.id.et_description)).setText("周末也营业");
        // The cover is picked and its upload awaited before the next picture is started.
        pickPicture(center.findViewById(R.id.iv_shopCover), pngFile("cover.png"));
        waitUntilUploaded();
        Thread.sleep(800);   // the picker ignores a start within 0.8 s of the last one
        ArrayList<View> add = new ArrayList<>();
        // The add tile is found by its content description.
        pictures.findViewsWithText(add, "add", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
        click(add.get(0));
        returnPickedPicture(pngFile("inside.png"));
        // One more child right after the pick returns shows that the picture appears before its
        // upload has finished.
        assertEquals(shown + 1, pictures.getChildCount());
        waitUntilUploaded();
        addFailedPictureAndDelete(pictures);
        click(center.findViewById(R.id.tv_confirm));
        waitForToast("保存成功");

        // The shop is read back from the backend, so the checks cover what was saved rather than
        // what the screen still holds.
        ShopInfoBean saved = BusinessApi.getShopInfo("S1001").blockingFirst().getData();
        assertEquals("周末也营业", saved.getDescription());
        // The cover must start with the storage endpoint, which shows that the uploaded URL was
        // saved and not the local file.
        assertTrue(saved.getShopCover(), saved.getShopCover().startsWith(oss.getEndpoint()));
        assertEquals(shown, saved.getShopPictureArr().size());  // the shop's pictures and the new one
        String last = saved.getShopPictureArr().get(saved.getShopPictureArr().size() - 1);
        assertTrue(last, last.startsWith(oss.getEndpoint()));
        // Leaving and reopening the shop center makes it load the profile again, so the
        // description it shows comes from the save.
        activity.onBackPressed();
        idle();
        click(MineFragment.getInstance().getView().findViewById(R.id.tv_shopCenter));
        waitForTop(ShopCenterFragment.class);
        waitUntil("saved description", () -> text(top(), R.id.et_description).equals("周末也营业"));
    }

    /** The screen shows its loading dialog while a picture uploads. */
    private static void waitUntilUploaded() {
        // Takes the dialog that is latest when called. The upload counts as done only once that
        // dialog is hidden and the base reports all upload callbacks done.
        Dialog loading = ShadowDialog.getLatestDialog();
        waitUntil("upload", () -> !loading.isShowing() && uploadCallbacksDone());
    }

    /** Switch shop goes back to the shop list. */
    @Test
    public void switchShopReturnsToShopList() throws Exception {
        MainFragment main = enterShop(0);
        tap(main, R.id.rbtn_mine);
        click(MineFragment.getInstance().getView().findViewById(R.id.tv_switch));
        waitForTop(ShopListFragment.class);
        RecyclerView shops = top().getView().findViewById(R.id.rv);
        // The switch returns to the full list of six shops, the same count the list shows after
        // login.
        waitUntil("shops", () -> shops.getAdapter().getItemCount() == 6);
    }

    /** Logout after the confirm shows the login screen, and a restart stays logged out. */
    @Test
    public void logoutAfterConfirm() throws Exception {
        MainFragment main = enterShop(0);
        tap(main, R.id.rbtn_mine);
        click(MineFragment.getInstance().getView().findViewById(R.id.tv_logout));
        // Logout first asks for confirmation, and only the positive button goes on with it.
        AlertDialog confirm = (AlertDialog) ShadowDialog.getLatestDialog();
        click(confirm.getButton(AlertDialog.BUTTON_POSITIVE));
        waitForTop(LoginFragment.class);
        assertFalse(BusinessUserManager.isLogin);
        // restore() reloads the saved session as a restart would. Staying logged out shows that
        // logout cleared the stored login and not just the in-memory flag.
        BusinessUserManager.getInstance().restore();
        assertFalse(BusinessUserManager.isLogin);
    }

    /** A 401 from the backend while logged in logs out and brings the login screen back. */
    @Test
    public void expiredSessionReturnsToLogin() throws Exception {
        MainFragment main = enterShop(0);
        // The IM connection must have finished first, so that its work is not still running when
        // the backend is reset.
        waitUntil("IM connected", () -> BusinessUserManager.getInstance().userData.getUser().getImUserId()
                .equals(RongIM.getCurrentUserId()));
        // After the reset the backend no longer accepts the session, so the next request that
        // needs it is refused with 401.
        backend.reset();
        tap(main, R.id.rbtn_mine);
        // Tapping mine's state switch sends such a request.
        click(MineFragment.getInstance().getView().findViewById(R.id.iv_status));
        waitUntil("restart", () -> activity.isFinishing());
        assertFalse(BusinessUserManager.isLogin);
        // The app answers the 401 by finishing the activity and starting another. The test takes
        // that intent so it can start the next activity itself.
        Intent restart = shadowOf(activity).getNextStartedActivity();
        // The old activity is destroyed before its replacement is built. The replacement is then
        // stored in the shared controller and activity fields, so the later waits read the
        // restarted screen.
        controller.destroy();
        controller = org.robolectric.Robolectric.buildActivity(MainActivity.class, restart).setup();
        activity = controller.get();
        idle();
        waitForTop(LoginFragment.class);
    }
}
