// Stand-in for the unserved RongCloud push library: content of a push notification.
package io.rong.push.notification;

import java.io.Serializable;

public class PushNotificationMessage implements Serializable {
    private static final long serialVersionUID = 1L;
    private final String targetId;
    private final String pushTitle;
    private final String pushContent;

    public PushNotificationMessage(String targetId, String pushTitle, String pushContent) {
        this.targetId = targetId;
        this.pushTitle = pushTitle;
        this.pushContent = pushContent;
    }

    public String getTargetId() { return targetId; }
}
