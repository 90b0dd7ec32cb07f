// Stand-in for the unserved MobPush SDK (com.mob.pushsdk): a notification message.
package com.mob.pushsdk;

import java.io.Serializable;

public class MobPushNotifyMessage implements Serializable {
    private final String title;
    private final String content;

    public MobPushNotifyMessage(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    @Override
    public String toString() {
        return "MobPushNotifyMessage{title='" + title + "', content='" + content + "'}";
    }
}
