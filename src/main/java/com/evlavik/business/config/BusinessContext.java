package com.evlavik.business.config;

import android.app.Application;
import android.content.Context;

import com.evlavik.business.manager.BusinessUserManager;

/**
 * The app's Application: holds the app context that the network, upload and push code read, and
 * restores the saved login before the first screen asks for it.
 */
public class BusinessContext extends Application {

    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        BusinessUserManager.getInstance().restore();
    }
}
