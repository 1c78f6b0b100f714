/*
 * Singleton entry point for ads, created on the first getInstance call. The init and
 * showRewardVideo bodies never call unionAdPlugin.
 */
package com.dalrevex.platform.core.plugin.ad;

import android.app.Application;

public class UnionAd {

    public static UnionAd instance;

    private UnionAdPlugin unionAdPlugin;

    public static UnionAd getInstance() {
        if (instance == null) {
            instance = new UnionAd();
        }
        return instance;
    }

    public void init(final Application application) {
    }

    public void showRewardVideo(String jsonData) {
    }

}
