/*
 * Starts the app logged out or logged in and checks which screen comes first. It then drives the
 * login screen's code and login buttons against the backend held by AppTestBase, and reads the
 * shop list that a login leads to. loginScreen launches the app and waits for the login fragment,
 * so each login test begins on a fresh screen. login() from the base saves a session before
 * launch, which sends the start to the shop list instead. The backend records the last SMS code it
 * sent per phone, so a test can type the right code or one sure to be wrong.
 */
package com.evlavik.business.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.evlavik.business.AppTestBase;
import com.evlavik.business.R;
import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.ui.shoplist.ShopListFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The app's start, the SMS code, login, and the shop list. */
public class LoginTest extends AppTestBase {

    private LoginFragment loginScreen() throws Exception {
        // The login fragment may arrive after launch returns, so it is waited for before being
        // cast and returned.
        launch();
        waitForTop(LoginFragment.class);
        return (LoginFragment) top();
    }

    /** A start without a saved login shows the login screen (the README's start command runs this). */
    @Test
    public void startLoggedOutShowsLogin() throws Exception {
        LoginFragment login = loginScreen();
        // Prints the visible texts of the whole window, so a run from the command line shows what
        // the first screen holds.
        System.out.println("First screen shows: " + visibleTexts(activity.getWindow().getDecorView()));
        assertEquals(View.VISIBLE, login.tvLogin.getVisibility());
        assertEquals("获取验证码", login.tvSendVerifyCode.getText().toString());
    }

    /** A logged-in start goes straight to the shop list. */
    @Test
    public void startLoggedInShowsShopList() throws Exception {
        // The saved session must exist before launch, because the start chooses its first screen
        // from it.
        login();
        launch();
        waitForTop(ShopListFragment.class);
    }

    /** A valid phone gets a code from the server and the button counts down. */
    @Test
    public void sendCodeCountsDown() throws Exception {
        LoginFragment login = loginScreen();
        login.etMobile.setText(PHONE);
        click(login.tvSendVerifyCode);
        waitForToast("验证码已发送");
        // The label changes only after the request returns. Waiting for the trailing s and then
        // expecting 60s shows that the first shown tick is the full sixty seconds and that the
        // button stays disabled while it counts.
        waitUntil("countdown", () -> login.tvSendVerifyCode.getText().toString().endsWith("s"));
        assertEquals("60s", login.tvSendVerifyCode.getText().toString());
        assertFalse(login.tvSendVerifyCode.isEnabled());
        assertNotNull(backend.lastSmsCode(PHONE));
    }

    /** The phone and code checks run before any request. */
    @Test
    public void phoneAndCodeChecks() throws Exception {
        LoginFragment login = loginScreen();
        click(login.tvSendVerifyCode);
        // Each check shows a toast and stops before any request. An empty phone fails first, then
        // a seven-digit number fails the format check for both buttons, then a valid phone with no
        // code is refused. The null at the end shows the server was never asked for a code.
        assertEquals("手机号不能为空", ShadowToast.getTextOfLatestToast());
        login.etMobile.setText("1380000");
        click(login.tvSendVerifyCode);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        click(login.tvLogin);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        login.etMobile.setText(PHONE);
        click(login.tvLogin);
        assertEquals("验证码不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(null, backend.lastSmsCode(PHONE));
    }

    /** The code the server sent logs in and opens the shop list; a wrong one is refused. */
    @Test
    public void loginWithSentCode() throws Exception {
        LoginFragment login = loginScreen();
        login.etMobile.setText(PHONE);
        click(login.tvSendVerifyCode);
        waitUntil("code sent", () -> backend.lastSmsCode(PHONE) != null);
        // Picks a code sure to differ from the one sent: 111111 if the server happened to send
        // 000000, otherwise 000000.
        login.etVerifyCode.setText("000000".equals(backend.lastSmsCode(PHONE)) ? "111111" : "000000");
        click(login.tvLogin);
        waitForToast("验证码错误");
        assertFalse(BusinessUserManager.isLogin);

        // The second try on the same screen uses the code the server actually sent, which must
        // open the shop list and set the login flag.
        login.etVerifyCode.setText(backend.lastSmsCode(PHONE));
        click(login.tvLogin);
        waitForTop(ShopListFragment.class);
        assertTrue(BusinessUserManager.isLogin);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
    }

    /** The shop list shows the account's shops, each row as its state says. */
    @Test
    public void shopListShowsEachShopByState() throws Exception {
        login();
        launch();
        waitForTop(ShopListFragment.class);
        RecyclerView list = top().getView().findViewById(R.id.rv);
        // Waits for all six rows before reading any, since the list fills after its request.
        waitUntil("shops", () -> list.getAdapter().getItemCount() == 6);
        assertRow(list, 0, "店铺名称：萌宠乐园宠物店", R.id.tv_enter);
        assertRow(list, 2, "审核中", R.id.tv_wait);
        assertRow(list, 3, "审核不通过", R.id.tv_again);
        assertRow(list, 4, "提示：请完善店铺信息", R.id.tv_complete);
        assertRow(list, 5, null, R.id.tv_create);
        // Each row's texts from the first load are kept, so every row can be compared after the
        // refresh.
        List<List<String>> firstLoad = new ArrayList<>();
        for (int i = 0; i < 6; i++) {
            firstLoad.add(visibleTexts(row(list, i)));
            assertEquals(i == 4, firstLoad.get(i).toString().contains("创建日期"));  // state 0 alone
        }
        // The refresh reloads the same six shops into recycled row views. Any view state that a
        // row sets but another row does not reset would show up as a difference.
        pullToRefresh((SwipeRefreshLayout) list.getParent());
        waitUntil("refreshed", () -> !((SwipeRefreshLayout) list.getParent()).isRefreshing() && list.getAdapter().getItemCount() == 6);
        for (int i = 0; i < 6; i++) assertEquals(firstLoad.get(i), visibleTexts(row(list, i)));  // a recycled row looks as before
    }

    /**
     * Checks the row's text when one is given, then that only the action matching button is
     * visible. A null text skips the text check, as for the create row.
     */
    private static void assertRow(RecyclerView list, int position, String text, int button) {
        View row = row(list, position);
        if (text != null) {
            assertTrue(visibleTexts(row) + " has " + text, visibleTexts(row).contains(text));
        }
        for (int id : new int[]{R.id.tv_enter, R.id.tv_wait, R.id.tv_again, R.id.tv_complete, R.id.tv_create}) {
            TextView action = row.findViewById(id);
            // Comparing equality per id fails on a row that shows two actions as well as on one
            // that shows none.
            assertEquals(id == button, action.getVisibility() == View.VISIBLE);
        }
    }
}
