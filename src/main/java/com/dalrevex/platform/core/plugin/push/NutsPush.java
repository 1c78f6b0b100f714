/*
 * Hands out one lazily created shared instance through getInstance, and init has an empty body
 * that changes nothing.
 */
package com.dalrevex.platform.core.plugin.push;

public class NutsPush {

    public static NutsPush instance;

    public static NutsPush getInstance() {
        if (instance == null) {
            instance = new NutsPush();
        }
        return instance;
    }

    public void init() {
    }
}
