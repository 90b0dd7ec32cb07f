// Stand-in for the unserved MobPush SDK (com.mob.pushsdk): a notification message. The push
// service delivers only custom messages here, so this carries nothing.
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushNotifyMessage implements Serializable {
}
