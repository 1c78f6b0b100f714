/*
 * Application entry that relies entirely on UnionSuperApplication's startup setup.
 */
package com.dalrevex.platform.core;

public class GameCoreApplication extends UnionSuperApplication {
    @Override
    public void onCreate() {
        super.onCreate();
    }
}
