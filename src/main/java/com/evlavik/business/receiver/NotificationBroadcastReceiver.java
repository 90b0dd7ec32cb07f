/*
 * Handles the tap on the notification built by PushReceiver.createNotification: it reads the
 * "content" extra as JSON into a PushBean, brings the app to the front when it is not in the
 * foreground, then posts the bean on the default EventBus as a BusinessEvent of type 19.
 */
package com.evlavik.business.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.alibaba.fastjson.JSON;
import com.evlavik.business.bean.PushBean;
import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.utils.LogPrint;
import com.evlavik.business.utils.RouseUtil;

import org.greenrobot.eventbus.EventBus;

public class NotificationBroadcastReceiver extends BroadcastReceiver {


    private final String TAG = "PushReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        String content = intent.getExtras().getString("content");
        LogPrint.i(TAG, "click : " + content);
        PushBean bean = JSON.parseObject(content, PushBean.class);
        if (!RouseUtil.isRunningForeground(context)) {
            RouseUtil.setTopApp(context);
        }
        EventBus.getDefault().post(new BusinessEvent(19,bean));
    }
}
