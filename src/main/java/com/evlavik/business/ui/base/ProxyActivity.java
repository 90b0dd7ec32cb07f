package com.evlavik.business.ui.base;

import android.content.Intent;
import android.os.Bundle;

import com.evlavik.business.config.event.BusinessEvent;

import me.yokeyword.fragmentation.SupportActivity;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The activity that hosts the app's fragment stack. When the login expires (event 7, posted after
 * the logout) the app starts again from its launcher, which opens the login screen.
 */
public abstract class ProxyActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BusinessEvent event) {
        if (event.getType() == 7 && !isFinishing()) {
            Intent restart = getPackageManager().getLaunchIntentForPackage(getPackageName());
            restart.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(restart);
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
