// Stand-in for the unserved RongCloud push library: receiver that hands push notifications to the app.
package io.rong.push.notification;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import io.rong.push.PushType;

/**
 * Dispatches broadcasts with action {@link #ACTION_ARRIVED} or {@link #ACTION_CLICKED}; extras
 * "targetId", "title", "content" and optional "pushType" (a PushType name, default RONG).
 */
public abstract class PushMessageReceiver extends BroadcastReceiver {
    public static final String ACTION_ARRIVED = "io.rong.push.intent.MESSAGE_ARRIVED";
    public static final String ACTION_CLICKED = "io.rong.push.intent.MESSAGE_CLICKED";

    public abstract boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage message);

    public abstract boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage message);

    @Override
    public void onReceive(Context context, Intent intent) {
        String type = intent.getStringExtra("pushType");
        PushType pushType = type == null ? PushType.RONG : PushType.valueOf(type);
        PushNotificationMessage m = new PushNotificationMessage(intent.getStringExtra("targetId"),
                intent.getStringExtra("title"), intent.getStringExtra("content"));
        if (ACTION_ARRIVED.equals(intent.getAction())) onNotificationMessageArrived(context, pushType, m);
        else if (ACTION_CLICKED.equals(intent.getAction())) onNotificationMessageClicked(context, pushType, m);
    }
}
