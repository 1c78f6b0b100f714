/*
 * A lazily created singleton that chooses the analytics plugin when init runs. It uses the
 * analytics-type plugin from UnionPluginFactory if one is returned, and otherwise a
 * TracingIOAnalytics default.
 */
package com.dalrevex.platform.core.plugin.analytics;

import android.app.Activity;

import com.dalrevex.platform.core.config.Constants;
import com.dalrevex.platform.core.plugin.UnionPluginFactory;
import com.dalrevex.platform.imlp.analytics.TracingIOAnalytics;

/**
 * 统计模块：先从工厂获取渠道插件，没有则使用默认的TracingIOAnalytics
 */
public class UnionAnalytics {
    public static UnionAnalytics instance;
    private UnionAnalyticsPlugin analyticsPlugin;

    public static UnionAnalytics getInstance() {
        if (instance == null) {
            instance = new UnionAnalytics();
        }
        return instance;
    }

    public void init(Activity activity) {
        // The cast expects the factory to return a UnionAnalyticsPlugin for this type. Any other
        // object throws ClassCastException here.
        analyticsPlugin = (UnionAnalyticsPlugin) UnionPluginFactory.getInstance().factoryCreated(Constants.PLUGIN_TYPE_ANALYTICS);
        // When the factory returns null, the default is used, so analyticsPlugin is non-null once
        // init has returned.
        if (analyticsPlugin == null) {
            analyticsPlugin = new TracingIOAnalytics();
        }
    }
}
