/*
 * Starts the app's single activity: onCreate registers a push receiver, installs the Fragmentation
 * library, and on a fresh start loads the shop list or the login screen as the root of
 * fl_container, chosen by BusinessUserManager.isLogin. Touch dispatch checks each press so that
 * tapping outside a focused EditText closes the soft keyboard. The receiver added in onCreate is
 * removed in onDestroy, so the two calls must stay paired.
 */
package com.evlavik.business.ui.main;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.ColorInt;
import androidx.core.content.ContextCompat;

import com.evlavik.business.R;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.receiver.PushReceiver;
import com.evlavik.business.ui.base.ProxyActivity;
import com.evlavik.business.ui.login.LoginFragment;
import com.evlavik.business.ui.shoplist.ShopListFragment;
import com.evlavik.business.utils.SPUtil;
import com.mob.pushsdk.MobPush;

import me.yokeyword.fragmentation.Fragmentation;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * Hosts the single fragment container and picks its root once, at first creation, from the login
 * flag.
 */
public class MainActivity extends ProxyActivity {

    /**
     * One receiver instance is kept so the same object can be removed in onDestroy.
     */
    PushReceiver pushReceiver = new PushReceiver();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        MobPush.addPushReceiver(pushReceiver);
        MobPush.getAlias();
        Fragmentation.builder()
                .debug(false)
                .stackViewMode(Fragmentation.BUBBLE)
                .install();
        if (savedInstanceState != null) {
            // A recreated activity gets back the screens it showed from its fragment manager.
        } else if (BusinessUserManager.isLogin) {
            showShopList();
        } else {
            showLogin();
        }
        // Written on every creation, recreation included, so after the first launch the flag
        // always reads false.
        SPUtil.putBoolean("is_first_open", false);
        setStatusBarColor(ContextCompat.getColor(this, R.color.statusBar_color));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the press that starts a gesture is checked, and the event is always passed on below
        // so the tapped view still receives it.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isShouldHideInput(v, ev)) {
                SupportHelper.hideSoftInput(v);
                // The library helper and the local method both hide the keyboard; the local one
                // does nothing when the view has no window token.
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * True only when the focused view is an EditText and the press lands outside it. Example: an
     * EditText at (100, 200) sized 300×50 spans x 100–400 and y 200–250; a press at (150, 220)
     * keeps the keyboard and one at (150, 300) hides it. Strict comparisons make a press exactly
     * at x = 100 count as outside.
     */
    private boolean isShouldHideInput(View v, MotionEvent event) {
        if ((v != null) && (v instanceof EditText)) {
            int[] leftTop = { 0, 0 };
            //获取输入框当前的location位置
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right && event.getY() > top && event.getY() < bottom) {
                // 点击的是输入框区域，保留点击EditText的事件
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    /**
     * 隐藏输入法
     */
    private void hideSoftInput(IBinder token) {
        if (token != null) {
            InputMethodManager im =
                    (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * 设置状态栏颜色
     *
     * @param color ：状态栏颜色值
     */
    public void setStatusBarColor(@ColorInt int color) {
        // Below Lollipop there is no status bar colour API, so the call does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The window must draw system bar backgrounds and must not have a translucent status
            // bar, or the colour set next is not shown.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(color);
        }
    }

    public void showLogin() {
        // Loads the login root only when none is in the fragment manager, so repeated calls do not
        // stack a second copy.
        if (findFragment(LoginFragment.class) == null) {
            loadRootFragment(R.id.fl_container, LoginFragment.getInstance());
        }
    }

    public void showShopList() {
        if (findFragment(ShopListFragment.class) == null) {
            loadRootFragment(R.id.fl_container, ShopListFragment.getInstance());
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        MobPush.removePushReceiver(pushReceiver);
    }
}
