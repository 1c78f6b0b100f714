/*
 * Application subclass that, after the base setup, passes itself to
 * UnionChannelSDK.initApplication and then to UnionCrashHandler.init.
 */
package com.dalrevex.channel;

import com.bstsdk.usrcck.BstApp;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.crash.UnionCrashHandler;

public class GameApplication extends BstApp {

    @Override
    public void onCreate() {
        super.onCreate();
        UnionChannelSDK.getInstance().initApplication(this);
        UnionCrashHandler.getInstance().init(this);
    }

}
