/*
 * Application base that installs the crash handler, then initializes the channel SDK with this
 * application, then registers an activity lifecycle handler. The handler is kept in a field so the
 * same instance can be unregistered on termination.
 */
package com.dalrevex.platform.core;

import android.app.Application;
import android.content.Context;

import com.dalrevex.platform.crash.AppLifecycleHandler;
import com.dalrevex.platform.crash.UnionCrashHandler;

public class UnionSuperApplication extends Application {

    private AppLifecycleHandler appLifecycleHandler=new AppLifecycleHandler();
    @Override
    public void onCreate() {
        super.onCreate();
        UnionCrashHandler.getInstance().init(this);
        UnionChannelSDK.getInstance().initApplication(this);

        registerActivityLifecycleCallbacks(appLifecycleHandler);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
        unregisterActivityLifecycleCallbacks(appLifecycleHandler);
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);

    }
}
