/*
 * getInstance creates one shared instance on first call and returns it after that; init has an
 * empty body, so calling it has no effect.
 */
package com.dalrevex.platform.core.plugin.share;

/**
 * 提供分享接口和分享回调接口
 */
public class UnionShare {

    public static UnionShare instance;

    public static UnionShare getInstance() {
        if (instance == null) {
            instance = new UnionShare();
        }
        return instance;
    }

    public void init() {

    }
}
