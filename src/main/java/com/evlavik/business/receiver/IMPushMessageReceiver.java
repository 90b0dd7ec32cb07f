package com.evlavik.business.receiver;

import android.content.Context;

import io.rong.push.PushType;
import io.rong.push.notification.PushMessageReceiver;
import io.rong.push.notification.PushNotificationMessage;

/**
 * @Description: 融云推送:通知消息接收和点击事件监听
 */
public class IMPushMessageReceiver extends PushMessageReceiver {
    /**
     * 通知消息到达时调用。
     *
     * @param context                   应用上下文。
     * @param pushType                  通知消息类型。
     * @param pushNotificationMessage   接收到的通知消息具体内容。
     * @return 始终返回 false
     */
    @Override
    public boolean onNotificationMessageArrived(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        if(pushType == PushType.RONG){
            return false;
        }
        return false;
    }

    /**
     * 用户点击通知消息时调用。
     *
     * @param context                   应用上下文。
     * @param pushType                  通知消息类型。
     * @param pushNotificationMessage   接收到的通知消息具体内容。
     * @return 始终返回 false
     */
    @Override
    public boolean onNotificationMessageClicked(Context context, PushType pushType, PushNotificationMessage pushNotificationMessage) {
        return false;
    }
}
