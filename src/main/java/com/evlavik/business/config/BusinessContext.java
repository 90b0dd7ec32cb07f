package com.evlavik.business.config;

import android.app.Application;
import android.content.Context;

import com.evlavik.business.manager.BusinessUserManager;
import com.evlavik.business.net.oss.UploadPic;
import com.evlavik.business.ui.conversation.IMUnReadMessageCountChangeObserver;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Conversation;

/**
 * The app's Application: holds the app context that the network, upload and push code read, and
 * restores the saved login before the first screen asks for it, and readies the picture upload client.
 */
public class BusinessContext extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        BusinessUserManager.getInstance().restore();
        UploadPic.init();
        // The unread count reaches the home and mine message icons as event 17.
        RongIM.getInstance().addUnReadMessageCountChangedObserver(new IMUnReadMessageCountChangeObserver(),
                Conversation.ConversationType.PRIVATE, Conversation.ConversationType.GROUP,
                Conversation.ConversationType.SYSTEM);
    }
}
