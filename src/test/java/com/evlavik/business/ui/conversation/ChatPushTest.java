/*
 * Drives the app under Robolectric to check chat screens, order push notifications, the message
 * icon's unread badge and the backend's public calls. Most tests first enter the first shop
 * through enterShop(0) from AppTestBase, then act on the shared activity and read back its views.
 * open() checks that each started intent resolves to the expected activity before building it. The
 * push test sets up a background process and a single app task through the ActivityManager shadow,
 * so tapping the notification can be seen bringing the task forward. Waits such as idle, waitUntil
 * and waitForTop come from the base class.
 */
package com.evlavik.business.ui.conversation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.bean.IMUserBean;
import com.evlavik.business.bean.VersionBean;
import com.evlavik.business.bean.WelComeBean;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.ui.home.HomeFragment;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.mine.MineFragment;
import com.evlavik.business.ui.order.orderdetail.OrderDetailFragment;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCustomMessage;

import io.rong.imkit.RongIM;

import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAppTask;

/** Chat screens, order push notifications, the unread badge and the public version calls. */
public class ChatPushTest extends AppTestBase {

    /** The activity the app would open for an implicit intent, built as Android would start it. */
    private static <T extends android.app.Activity> ActivityController<T> open(Intent intent, Class<T> expected) {
        Context context = RuntimeEnvironment.getApplication();
        // Resolution is checked first. If the manifest's filters send the intent to another class,
        // the test fails here rather than building a screen the app would never open.
        assertEquals(expected.getName(), context.getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        // setup() runs create, start, resume and visible, so the returned activity has its views
        // laid out and can take clicks.
        return Robolectric.buildActivity(expected, intent).setup();
    }

    /** The message icon opens the conversation list; a conversation opens with its title; back closes each. */
    @Test
    public void messageIconOpensConversations() throws Exception {
        enterShop(0);
        // Clearing first keeps conversations left by earlier tests out of the list, so the row
        // found by its title is the one added on the next line.
        RongIM.getInstance().clearConversations();
        RongIM.getInstance().addConversation("u_2001", "小王");
        // The home tab's message icon starts the list by intent, and the shadow records it.
        // getNextStartedActivity takes that intent off the shadow's queue.
        click(HomeFragment.getInstance().getView().findViewById(R.id.iv_news));
        ActivityController<ConversationListActivity> list =
                open(shadowOf(activity).getNextStartedActivity(), ConversationListActivity.class);
        assertEquals("消息", list.get().tvTitle.getText().toString());
        ViewGroup rows = list.get().findViewById(R.id.container);
        View row = withText(rows, "小王");
        click(row);
        ActivityController<ConversationActivity> chat =
                open(shadowOf(list.get()).getNextStartedActivity(), ConversationActivity.class);
        assertEquals("小王", chat.get().tvTitle.getText().toString());
        // Back on the chat only finishes the chat. The list is checked on its own afterwards, so
        // each screen's back button is covered separately.
        click(chat.get().findViewById(R.id.iv_back));
        assertTrue(chat.get().isFinishing());
        click(list.get().findViewById(R.id.iv_back));
        assertTrue(list.get().isFinishing());
    }

    /** A pushed order message posts a notification; tapping it brings the app to the front and opens that order's detail. */
    @Test
    public void pushedOrderNotificationOpensDetail() throws Exception {
        enterShop(0);
        Context context = RuntimeEnvironment.getApplication();
        // The payload carries only the order id. getNotification(1) below reads the notification
        // id that the app posts this message under.
        MobPush.receiveCustomMessage(context, new MobPushCustomMessage("{\"orderId\":\"P202405020002\"}"));
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertNotNull(notification);
        // The arguments are process name, pid 1 and no package list. With importance set to
        // cached, the app sees its own process as running in the background.
        ActivityManager.RunningAppProcessInfo app = new ActivityManager.RunningAppProcessInfo(context.getPackageName(), 1, null);
        app.importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_CACHED;   // the app is in the background
        // This single task is the only one the app can find through ActivityManager, so
        // hasMovedToFront on it shows that the tap brought this app forward.
        ActivityManager.AppTask task = ShadowAppTask.newInstance();
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        shadowOf(am).setProcesses(Collections.singletonList(app));
        shadowOf(am).setAppTasks(Collections.singletonList(task));
        // Sending the PendingIntent runs what a user's tap would run. idle() then drains the main
        // looper, so the handling finishes before the checks.
        notification.contentIntent.send();
        idle();
        assertTrue(shadowOf(task).hasMovedToFront());
        waitForTop(OrderDetailFragment.class);
        TextView orderId = top().getView().findViewById(R.id.tv_orderId);
        // The order id field fills only after the detail request returns, so it is polled rather
        // than read once.
        waitUntil("the pushed order", () -> "P202405020002".equals(orderId.getText().toString()));
    }

    /** An unread count from the IM service shows on home's and mine's message icon. */
    @Test
    public void unreadCountShowsOnIcons() throws Exception {
        MainFragment main = enterShop(0);
        // A count of 3 must switch the icon to ic_news_1 on both home and mine, and a count of 0
        // must switch home back to ic_news. idle lets the posted updates reach the views first.
        RongIM.getInstance().setUnreadCount(3);
        idle();
        assertEquals(R.drawable.ic_news_1, icon(HomeFragment.getInstance()));
        assertEquals(R.drawable.ic_news_1, icon(MineFragment.getInstance()));
        RongIM.getInstance().setUnreadCount(0);
        idle();
        assertEquals(R.drawable.ic_news, icon(HomeFragment.getInstance()));
    }

    /**
     * Tells icons apart by the resource id the drawable was created from, which the Robolectric
     * drawable shadow records.
     */
    private static int icon(androidx.fragment.app.Fragment tab) {
        ImageView news = tab.getView().findViewById(R.id.iv_news);
        return shadowOf(news.getDrawable()).getCreatedFromResId();
    }

    /** The version and welcome calls reach the backend without a login and return its data; so does the IM user call after one. */
    @Test
    public void versionAndWelcomeCalls() {
        // blockingFirst waits for the observable's first item, so each call's result is checked
        // synchronously without running the looper.
        HttpResult<VersionBean> version = BusinessApi.lastVersion().blockingFirst();
        // The server's message is the assertion text, so a failed call reports why it was refused.
        assertTrue(version.getMessage(), version.isSuccess());
        assertEquals("1.2.0", version.getData().getVersionName());
        HttpResult<WelComeBean> welcome = BusinessApi.getWelcomePicture().blockingFirst();
        assertTrue(welcome.getMessage(), welcome.isSuccess());
        assertEquals("https://evlavik.oss-cn-hangzhou.aliyuncs.com/app/welcome/spring.jpg", welcome.getData().getPictureUrl());
        // The IM user lookup needs a session. login() comes only after the two version calls,
        // which shows those calls ran without one.
        login();
        List<IMUserBean> users = BusinessApi.getIMUserBeans(Collections.singletonList("u_20001")).blockingFirst().getData();
        assertEquals("小林", users.get(0).getNickName());
    }
}
