// Stand-in for the unserved MobPush SDK (com.mob.pushsdk). The push service is a host outside this
// build, so this keeps the registered receivers and offers host-side entry points (for tests and
// runs) that deliver messages to every registered receiver on the calling thread.
package com.mob.pushsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();
    private static volatile String alias;
    private static volatile Context context;

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    public static List<MobPushReceiver> getReceivers() {
        return receivers;
    }

    /** Reports the alias the host set (setAlias) to the receivers via onAliasCallback; none set: nothing. */
    public static void getAlias() {
        if (alias == null) return;
        for (MobPushReceiver r : receivers) r.onAliasCallback(context, alias, 0, 0);
    }

    // ---- host side ----

    /** Context handed to callbacks that have none of their own (getAlias). */
    public static void setContext(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }

    public static void setAlias(String a) {
        alias = a;
    }

    public static void receiveCustomMessage(Context context, MobPushCustomMessage message) {
        for (MobPushReceiver r : receivers) r.onCustomMessageReceive(context, message);
    }

    public static void receiveNotifyMessage(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver r : receivers) r.onNotifyMessageReceive(context, message);
    }

    public static void openNotifyMessage(Context context, MobPushNotifyMessage message) {
        for (MobPushReceiver r : receivers) r.onNotifyMessageOpenedReceive(context, message);
    }
}
