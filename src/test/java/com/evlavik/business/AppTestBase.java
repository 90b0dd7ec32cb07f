package com.evlavik.business;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import org.robolectric.RuntimeEnvironment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evlavik.business.bean.UserData;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.BusinessApi;
import com.evlavik.business.net.NetWorkManager;
import com.evlavik.business.net.bean.HttpResult;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.main.MainActivity;
import com.evlavik.business.ui.main.MainFragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;

import java.lang.reflect.Field;
import java.time.Duration;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import io.rong.imkit.RongIM;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stub.backend.BackendServer;
import stub.oss.OssServer;

/**
 * Runs the app as Android would (its Application, then the manifest's launcher activity) against
 * the backend stand-in, which one server per test JVM serves from fresh seed data for each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    protected static final String PHONE = "13800000000";
    protected static BackendServer backend;
    /** The picture store (the OSS bucket) UploadPic uploads to. */
    protected static OssServer oss;

    protected ActivityController<? extends MainActivity> controller;
    protected MainActivity activity;

    /** Before the Application starts: its UploadPic.init reads the endpoint. */
    @BeforeClass
    public static void startImageStore() {
        if (oss == null) {
            oss = OssServer.start(0);
            System.setProperty("business.oss.endpoint", oss.getEndpoint());
        }
    }

    @Before
    public void startBackend() throws Exception {
        if (backend == null) {
            backend = BackendServer.start(0);
            System.setProperty("business.api.url", backend.getBaseUrl());
        } else {
            backend.reset();
        }
        RongIM.getInstance().logout();  // a new start has no IM connection until the app makes one
    }

    @After
    public void closeApp() {
        if (controller != null) {
            controller.pause().stop().destroy();
        }
    }

    /** Logs the merchant in through the app's own API calls, as the login screen does. */
    protected void login() {
        BusinessApi.getSmsCode(PHONE).blockingFirst();
        HttpResult<UserData> result = BusinessApi.loginByVerifyCode(PHONE, backend.lastSmsCode(PHONE)).blockingFirst();
        BusinessUserManager.getInstance().login(result.getData());
    }

    /** Starts the launcher activity the manifest names. */
    @SuppressWarnings("unchecked")
    protected MainActivity launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends MainActivity> launcher =
                (Class<? extends MainActivity>) Class.forName(intent.getComponent().getClassName());
        controller = Robolectric.buildActivity(launcher, intent).setup();
        activity = controller.get();
        idle();
        return activity;
    }

    /** Logs in, starts the app and enters the shop in the given shop-list row; returns the main tabs. */
    protected MainFragment enterShop(int row) throws Exception {
        login();
        launch();
        waitForTop(ShopListFragment.class);
        RecyclerView shops = top().getView().findViewById(R.id.rv);
        waitUntil("shops", () -> shops.getAdapter().getItemCount() > row);
        click(row(shops, row).findViewById(R.id.tv_enter));
        waitForTop(MainFragment.class);
        return (MainFragment) top();
    }

    /** Recreates the activity as a rotation does: the new one gets its screens back from the saved state. */
    protected void recreate() {
        controller.recreate();
        activity = controller.get();
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the condition holds (background requests post their results to it). */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Whether no upload callback is still running: the presenters hide their loading before they keep the URL. */
    protected static boolean uploadCallbacksDone() {
        return Thread.getAllStackTraces().values().stream().noneMatch(stack -> Arrays.stream(stack)
                .anyMatch(frame -> frame.getClassName().startsWith(UploadPic.class.getName())));
    }

    /** The fragment on top of the app's stack. */
    protected Fragment top() {
        return activity.getTopFragment();
    }

    protected void waitForTop(Class<? extends Fragment> type) {
        waitUntil(type.getSimpleName() + " on top", () -> type.isInstance(top()));
    }

    /** Waits until the app's requests have been answered and their results handled (e.g. a screen's prefill). */
    protected static void waitForRequests() {
        okhttp3.Dispatcher dispatcher = NetWorkManager.getClient().dispatcher();
        int[] quiet = {0};
        waitUntil("requests answered", () -> (dispatcher.runningCallsCount() == 0 ? ++quiet[0] : (quiet[0] = 0)) >= 5);
    }

    /** The view with this id on the top screen. */
    protected <T extends View> T find(int id) {
        return top().getView().findViewById(id);
    }

    protected static void click(View view) {
        view.performClick();
        idle();
    }

    protected static void waitForToast(String text) {
        waitUntil("toast " + text, () -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Texts of the visible TextViews under root, in layout order. */
    protected static List<String> visibleTexts(View root) {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        return texts;
    }

    /** A small PNG picture in the app's cache folder, its content differing by name. */
    protected File pngFile(String name) throws Exception {
        File png = new File(activity.getCacheDir(), name);
        BufferedImage image = new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB);
        image.setRGB(0, 0, name.hashCode());
        ImageIO.write(image, "png", png);
        return png;
    }

    /** Answers the picture picker the screen started with file, as PictureSelector returns a (cropped) pick. */
    protected void returnPickedPicture(File file) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }

    /** Taps the picture, chooses 相册 on the sheet and answers as PictureSelector does, with file as the pick. */
    protected void pickPicture(View picture, File file) throws InterruptedException {
        Thread.sleep(800);   // the picker ignores a start within 0.8 s of the last one, as a double tap
        click(picture);
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "相册"));
        returnPickedPicture(file);
    }

    /** Adds to the picture grid a pick whose upload fails (its file is gone), then taps that picture's "×". */
    protected void addFailedPictureAndDelete(ViewGroup grid) throws InterruptedException {
        Thread.sleep(800);   // as pickPicture
        click(grid.getChildAt(grid.getChildCount() - 1));  // the "+" cell
        returnPickedPicture(new File(activity.getCacheDir(), "gone.png"));
        waitUntil("upload failed", () -> !ShadowDialog.getLatestDialog().isShowing());
        click(((ViewGroup) grid.getChildAt(grid.getChildCount() - 2)).getChildAt(1));
    }

    /** The visible TextView under root showing exactly text. */
    protected static TextView withText(View root, String text) {
        if (root.getVisibility() == View.VISIBLE && root instanceof TextView && text.equals(((TextView) root).getText().toString())) {
            return (TextView) root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            TextView found = withText(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** Lays out the list so its rows are bound, and returns the row at position. */
    protected static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * With the list's first page in, shows its last row while the backend is down (as with no network), so the next
     * page fails; then starts the backend again on its port: a new start, from the seed data, where the merchant
     * logs in again.
     */
    protected void failNextPage(RecyclerView list, int firstPage) {
        waitUntil("first page", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == firstPage);
        int port = backend.getPort();
        backend.stop();
        row(list, firstPage - 1);
        waitForToast("网络连接失败，请检查网络");
        backend = BackendServer.start(port);
        login();
    }

    /** Scrolls a screen of the list down to its end, up to its top and down again; returns once it holds count rows. */
    protected static void scrollAgainUntil(RecyclerView list, int count) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 100);
        for (int dy : new int[]{100000, -100000, 100000}) list.scrollBy(0, dy);
        waitUntil(count + " rows", () -> ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() == count);
    }

    /**
     * Pulls the list down as a finger would. The spinner then moves into place over drawn frames,
     * which Robolectric does not draw, so they are drawn here at the clock's time; its arrival
     * starts the refresh.
     */
    protected static void pullToRefresh(SwipeRefreshLayout swipe) throws Exception {
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 150},
                {MotionEvent.ACTION_MOVE, 900}, {MotionEvent.ACTION_UP, 900}}) {
            swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 500, e[1], 0));
        }
        Canvas screen = new Canvas(Bitmap.createBitmap(swipe.getWidth(), swipe.getHeight(), Bitmap.Config.ARGB_8888));
        Field attachInfo = View.class.getDeclaredField("mAttachInfo");
        attachInfo.setAccessible(true);
        Field drawingTime = attachInfo.getType().getDeclaredField("mDrawingTime");
        drawingTime.setAccessible(true);
        for (int frame = 0; frame < 20; frame++) {
            drawingTime.setLong(attachInfo.get(swipe), SystemClock.uptimeMillis());
            swipe.draw(screen);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
    }
}
