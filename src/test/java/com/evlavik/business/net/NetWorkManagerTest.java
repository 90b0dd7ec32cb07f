/*
 * Checks the client returned by NetWorkManager.getClient against a local MockWebServer. Before
 * each test the user is logged in with token-1 and the test registers on the default EventBus, so
 * onEvent collects whatever BusinessEvents the client posts during a call. Each test sends one GET
 * to /api/x, or two, and then checks the headers the server recorded, the login state held by the
 * BusinessUserManager singleton, or what restore reads back.
 */
package com.evlavik.business.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evlavik.business.bean.UserData;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.manager.BusinessUserManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The rules of the app's HTTP client (NetWorkManager.getClient) that every backend call rests on. */
@RunWith(RobolectricTestRunner.class)
public class NetWorkManagerTest {

    private final MockWebServer server = new MockWebServer();
    private final List<BusinessEvent> events = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        server.start();
        UserData userData = new UserData();
        userData.setToken("token-1");
        userData.setUser(new UserData.UserBean());
        // Logging in here makes every call carry token-1 unless a test logs out first.
        BusinessUserManager.getInstance().login(userData);
        // Registering is what lets onEvent collect posts, and tearDown unregisters so an old test
        // instance stops receiving events.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() throws Exception {
        EventBus.getDefault().unregister(this);
        server.shutdown();
    }

    @Subscribe
    public void onEvent(BusinessEvent event) {
        events.add(event);
    }

    private Response call() throws Exception {
        // The call runs synchronously, so any header or logout handling the client does has
        // finished by the time the test asserts.
        return NetWorkManager.getClient().newCall(new Request.Builder().url(server.url("/api/x")).build()).execute();
    }

    @Test
    public void callWhileLoggedInCarriesTokenAndVersionHeaders() throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        // Closing the response frees its connection for the next call.
        call().close();
        RecordedRequest sent = server.takeRequest();
        assertEquals("token-1", sent.getHeader("token"));
        assertEquals("1.0.0", sent.getHeader("version"));
    }

    @Test
    public void callWhileLoggedOutCarriesNoToken() throws Exception {
        BusinessUserManager.getInstance().logout();
        server.enqueue(new MockResponse().setBody("{}"));
        call().close();
        assertNull(server.takeRequest().getHeader("token"));
    }

    @Test
    public void unauthorizedWhileLoggedInLogsOutAndPostsEvent7() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(401));
        // The 401 still reaches the caller as a normal response, while the client logs out and
        // posts one event of type 7.
        assertEquals(401, call().code());
        assertFalse(BusinessUserManager.isLogin);
        assertEquals(1, events.size());
        assertEquals(7, events.get(0).getType());
        // the logout is saved: a restart reads no login back
        BusinessUserManager.getInstance().restore();
        assertFalse(BusinessUserManager.isLogin);
    }

    @Test
    public void tokenHeaderWhileLoggedInReplacesStoredToken() throws Exception {
        server.enqueue(new MockResponse().setBody("{}").setHeader("token", "token-2"));
        call().close();
        assertEquals("token-2", BusinessUserManager.getInstance().userData.getToken());
        // saved too: a restart keeps the new token
        BusinessUserManager.getInstance().restore();
        assertTrue(BusinessUserManager.isLogin);
        assertEquals("token-2", BusinessUserManager.getInstance().userData.getToken());
        server.enqueue(new MockResponse().setBody("{}"));
        call().close();
        // MockWebServer records requests in order: this takes the request sent on the first call,
        // so the next takeRequest returns the call made with the restored token.
        server.takeRequest();
        assertEquals("token-2", server.takeRequest().getHeader("token"));
    }
}
