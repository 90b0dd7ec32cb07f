// Stand-in for the unserved MobPush SDK (com.mob.pushsdk). The push service is a host outside this
// build, so this keeps the registered receivers and offers the host-side entry point (for tests and
// runs) that delivers a custom message to every registered receiver on the calling thread.
package com.mob.pushsdk;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<>();

    private MobPush() {
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) receivers.add(receiver);
    }

    public static void removePushReceiver(MobPushReceiver receiver) {
        receivers.remove(receiver);
    }

    /** Asks the push service for this device's alias; no alias is bound here, so nothing is reported. */
    public static void getAlias() {
    }

    // ---- host side ----

    public static void receiveCustomMessage(Context context, MobPushCustomMessage message) {
        for (MobPushReceiver r : receivers) r.onCustomMessageReceive(context, message);
    }
}
