/*
 * No-op ad plugin: initialization and reward-video requests do nothing, and isAvailable is false
 * for every method name.
 */
package com.dalrevex.platform.imlp.ad;

import android.app.Application;

import com.dalrevex.platform.core.plugin.ad.UnionAdPlugin;

public class DefaultAd implements UnionAdPlugin {

    @Override
    public void Init(Application application, boolean debug) {

    }

    @Override
    public void showRewardVideo(String adid) {

    }

    @Override
    public boolean isAvailable(String methodName){
        return false;
    }
}
