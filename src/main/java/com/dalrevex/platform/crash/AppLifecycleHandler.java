/*
 * Logs each Activity lifecycle transition at debug level through UnionLog, tagged with the
 * Activity's class name, so crash logs can be matched to the screens that were active. It only
 * takes effect once it is registered with an Application.
 */
package com.dalrevex.platform.crash;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.dalrevex.platform.log.UnionLog;

/**
 * 记录各Activity的生命周期，便于崩溃时对照日志
 */
public class AppLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        // getLocalClassName drops the package prefix, so com.app.ui.MainActivity in package
        // com.app logs as "onActivityCreated ui.MainActivity".
        UnionLog.d("onActivityCreated " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStarted(Activity activity) {
        UnionLog.d("onActivityStarted " + activity.getLocalClassName());
    }

    @Override
    public void onActivityResumed(Activity activity) {
        UnionLog.d("onActivityResumed " + activity.getLocalClassName());
    }

    @Override
    public void onActivityPaused(Activity activity) {
        UnionLog.d("onActivityPaused " + activity.getLocalClassName());
    }

    @Override
    public void onActivityStopped(Activity activity) {
        UnionLog.d("onActivityStopped " + activity.getLocalClassName());
    }

    /**
     * The only callback that is left unlogged.
     */
    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        UnionLog.d("onActivityDestroyed " + activity.getLocalClassName());
    }
}
