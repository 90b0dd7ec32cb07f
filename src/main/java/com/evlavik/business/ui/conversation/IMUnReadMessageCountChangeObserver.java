/*
 * Receives unread-message count changes from the messaging kit, logs the count and posts it to the
 * default EventBus as a BusinessEvent with code 17 for its subscribers.
 */
package com.evlavik.business.ui.conversation;

import com.evlavik.business.config.event.BusinessEvent;
import com.evlavik.business.utils.LogPrint;

import io.rong.imkit.manager.IUnReadMessageObserver;

import org.greenrobot.eventbus.EventBus;

public class IMUnReadMessageCountChangeObserver implements IUnReadMessageObserver {

    @Override
    public void onCountChanged(int count) {
        LogPrint.i("unReadCount : "+count);
        EventBus.getDefault().post(new BusinessEvent(17,count));
    }
}
