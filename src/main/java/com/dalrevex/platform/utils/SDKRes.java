/*
 * Passes resource-id lookups to ResourceUtil, with a shortcut for view ids.
 */
package com.dalrevex.platform.utils;

import android.content.Context;

/**
 * 资源ID查找，与ResourceUtil同一实现
 */
public class SDKRes {

    public static int getResId(Context context, String name, String type) {
        return ResourceUtil.getResId(context, name, type);
    }

    public static int getId(Context context, String name) {
        // Looks up entries of type "id"; returns 0 when the name is missing.
        return ResourceUtil.getResId(context, name, "id");
    }
}
