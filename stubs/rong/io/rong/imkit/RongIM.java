// Stand-in for the unserved RongCloud IM kit: connection, unread count and conversation list kept on this device.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.UserInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Host side (what the IM server would do): setUnreadCount, addConversation.
 * Screens are opened by implicit ACTION_VIEW intents: rong://&lt;package&gt;/conversationlist and
 * rong://&lt;package&gt;/conversation/private?targetId=..&amp;title=..
 */
public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final List<Object> templates = new ArrayList<>();
    private static String currentUserId;

    private final Map<String, UserInfo> userInfos = new HashMap<>();
    private final List<IUnReadMessageObserver> observers = new ArrayList<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private int unreadCount;

    public static RongIM getInstance() { return INSTANCE; }

    /**
     * Answers on the main looper: onDatabaseOpened + onSuccess(userId) with the user the token was issued
     * for (its part after the last '@', as the backend stand-in issues it), or onError(RC_CONN_TOKEN_INCORRECT)
     * for a token that names no user.
     */
    public static void connect(final String token, final RongIMClient.ConnectCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> {
            String id = token == null || token.indexOf('@') < 0 ? "" : token.substring(token.lastIndexOf('@') + 1);
            if (TextUtils.isEmpty(id)) {
                if (callback != null) callback.onError(RongIMClient.ConnectionErrorCode.RC_CONN_TOKEN_INCORRECT);
                return;
            }
            currentUserId = id;
            if (callback != null) {
                callback.onDatabaseOpened(RongIMClient.DatabaseOpenStatus.DATABASE_OPEN_SUCCESS);
                callback.onSuccess(id);
            }
        });
    }

    public static String getCurrentUserId() { return currentUserId; }

    /** Disconnects: there is no current user until the next connect. */
    public void logout() { currentUserId = null; }

    public static void registerMessageTemplate(Object provider) { templates.add(provider); }

    public void refreshUserInfoCache(UserInfo info) {
        if (info != null) userInfos.put(info.getUserId(), info);
    }

    public UserInfo getUserInfo(String userId) { return userInfos.get(userId); }

    public void startConversationList(Context context, Map<String, Boolean> supportedConversation) {
        start(context, Uri.parse("rong://" + context.getPackageName() + "/conversationlist"));
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        start(context, Uri.parse("rong://" + context.getPackageName() + "/conversation/private").buildUpon()
                .appendQueryParameter("targetId", targetId).appendQueryParameter("title", title).build());
    }

    private static void start(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Registers the observer and tells it the current count at once. */
    public void addUnReadMessageCountChangedObserver(IUnReadMessageObserver observer, Conversation.ConversationType... types) {
        observers.add(observer);
        observer.onCountChanged(unreadCount);
    }

    /** Host side: the total unread count changed; every observer hears it. */
    public void setUnreadCount(int count) {
        unreadCount = count;
        for (IUnReadMessageObserver o : new ArrayList<>(observers)) o.onCountChanged(count);
    }

    /** Host side: a private conversation the list shows. */
    public void addConversation(String targetId, String title) {
        conversations.add(new Conversation(Conversation.ConversationType.PRIVATE, targetId, title));
    }

    public List<Conversation> getConversations() { return new ArrayList<>(conversations); }

    public void clearConversations() { conversations.clear(); }
}
