/*
 * Receives push SDK callbacks and turns each custom message into a local notification, while
 * notify messages, clicks and alias results are only logged. createNotification registers the
 * "business_tip" channel on Android 8.0 and later, wraps the message content in a broadcast to
 * NotificationBroadcastReceiver, and shows a fixed-text notification whose tap fires that
 * broadcast. It uses the static BusinessContext.context rather than the callback's context, so
 * that context must be set before a message arrives.
 */
package com.evlavik.business.receiver;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.evlavik.business.R;
import com.evlavik.business.config.BusinessContext;
import com.evlavik.business.utils.LogPrint;
import com.mob.pushsdk.MobPushCustomMessage;
import com.mob.pushsdk.MobPushNotifyMessage;
import com.mob.pushsdk.MobPushReceiver;

public class PushReceiver extends BroadcastReceiver implements MobPushReceiver {

    private final String TAG = "PushReceiver";


    @Override
    public void onReceive(Context context, Intent intent) {

    }

    /**
     * 接收自定义消息
     *
     * @param context
     * @param mobPushCustomMessage mobPushCustomMessage.content  自定义消息内容
     */
    @Override
    public void onCustomMessageReceive(Context context, MobPushCustomMessage mobPushCustomMessage) {
        LogPrint.i(TAG, mobPushCustomMessage.toString());
        // The raw content string travels unchanged in the notification's tap broadcast, where
        // NotificationBroadcastReceiver parses it as JSON.
        createNotification(mobPushCustomMessage.getContent());
    }

    @Override
    public void onTagsCallback(Context context, String[] tags, int operation, int errorCode) {

    }

    /**
     * 消息推送到达
     *
     * @param context
     * @param mobPushNotifyMessage
     */
    @Override
    public void onNotifyMessageReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        LogPrint.i(TAG, mobPushNotifyMessage.toString());
    }

    /**
     * 消息点击触发
     *
     * @param context
     * @param mobPushNotifyMessage
     */
    @Override
    public void onNotifyMessageOpenedReceive(Context context, MobPushNotifyMessage mobPushNotifyMessage) {
        LogPrint.i(TAG, "click : " + mobPushNotifyMessage.toString());
    }

    @Override
    public void onAliasCallback(Context context, String alias, int operation, int errorCode) {
        LogPrint.i(TAG, "alias : " + alias);
    }




    /**
     * Title and text are fixed, so the message content is seen only by the tap handler and never
     * on screen.
     */
    public void createNotification(String content){
       NotificationManager manager = (NotificationManager) BusinessContext.context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Creating a channel whose id already exists
        // does not reset its lights, vibration or importance, so the settings below take effect
        // only where the channel has not been created yet.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String channelId = "business_tip";
            NotificationChannel channel = new NotificationChannel(channelId, "business",NotificationManager.IMPORTANCE_HIGH);
            channel.enableLights(true); //开启指示灯
            channel.setShowBadge(true); //显示角标
            channel.setLightColor(Color.WHITE); //指示灯颜色
            channel.getAudioAttributes();
            channel.enableVibration(true); //开启震动
            channel.setVibrationPattern(new long[]{100L, 200L, 100L, 200L});
            // 设置绕过免打扰模式
            if (channel.canBypassDnd()) {
                channel.setBypassDnd(true);
            }
            // 锁屏公开显示时改为锁屏隐藏
            if (channel.getLockscreenVisibility() == Notification.VISIBILITY_PUBLIC) {
                channel.setLockscreenVisibility(Notification.VISIBILITY_SECRET);
            }
            manager.createNotificationChannel(channel);
        }
        //广播接收器
        Intent notifyIntent = new Intent(BusinessContext.context, NotificationBroadcastReceiver.class);
        Bundle bundle = new Bundle();
        bundle.putString("content",content);
        notifyIntent.putExtras(bundle);
        // With the fixed request code 100 and FLAG_UPDATE_CURRENT, each new message overwrites the
        // extras of the one existing pending intent, so a tap delivers the newest content.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(BusinessContext.context, 100,notifyIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        // This channel id must match the one created above, or the notification is not shown on
        // API 26 and later.
        Notification notification = new NotificationCompat.Builder(BusinessContext.context, "business_tip")
                .setContentTitle("示例商家端")
                .setContentText("您有订单状态发生变化")
                .setWhen(System.currentTimeMillis())
                .setSmallIcon(R.mipmap.ic_launcher)
                //点击后自动消失
                .setAutoCancel(true)
                .setLargeIcon(BitmapFactory.decodeResource(BusinessContext.context.getResources(),R.mipmap.ic_launcher))
                .setContentIntent(pendingIntent)
                .setChannelId("business_tip")
                .setDefaults(NotificationCompat.DEFAULT_SOUND | NotificationCompat.DEFAULT_VIBRATE)
                .build();
        // Id 1 is reused for every message, so a new notification replaces the previous one
        // instead of stacking.
        manager.notify(1,notification);
    }
}
