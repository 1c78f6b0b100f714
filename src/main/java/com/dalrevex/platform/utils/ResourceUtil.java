/*
 * Finds resource ids by name using Resources.getIdentifier against the context's own package, with
 * shortcuts for layouts and drawables.
 */
package com.dalrevex.platform.utils;

import android.content.Context;

/**
 * 按名称查找资源ID，资源位于应用自己的包中；找不到时返回0
 */
public class ResourceUtil {

    public static int getResId(Context context, String name, String type) {
        // name is the bare entry name: getLayoutId(ctx, "main") looks up layout/main and returns 0
        // if it is absent.
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    public static int getLayoutId(Context context, String name) {
        return getResId(context, name, "layout");
    }

    public static int getDrawableId(Context context, String name) {
        return getResId(context, name, "drawable");
    }
}
