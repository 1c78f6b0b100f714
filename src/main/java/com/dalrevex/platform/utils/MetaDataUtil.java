/*
 * Reads manifest meta-data through PackageManager with GET_META_DATA, either at application level
 * or for one activity, service or receiver. The application readers fall back to int 0 or the
 * string "0" when the package, bundle or key is missing. The component readers return null when
 * the component or its bundle is missing. Every method is static and queries PackageManager again
 * on each call, with nothing cached.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.text.TextUtils;

public class MetaDataUtil {

    static String TAG = "TAG";

    /**
     * 获取Application的metadata数据
     */
    public static int getMetaDataInApplicaiton(Activity activity, String metaDataName) {
        // Stays 0 when the bundle is absent, metaDataName is null or empty, or the lookup throws.
        // Bundle.getInt also gives 0 for a missing key or a non-int value, so a stored 0 looks the
        // same as an absent entry.
        int msg = 0;
        //获取应用的上下文
        Context context = activity;
        try {
            PackageManager packageManager = context.getPackageManager();
            //获取应用的包信息,元信息存放在包信息中
            ApplicationInfo appInfo = packageManager.getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA);
            //信息存放在bundle中,传进来的是key
            if (appInfo.metaData != null && !TextUtils.isEmpty(metaDataName)) {
                msg = appInfo.metaData.getInt(metaDataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * Any value type is turned into text by concatenation, so an int 5 gives "5", a boolean gives
     * "true" and a key mapped to null gives "null". An exception, a missing bundle or an absent
     * key gives "0".
     */
    public static String getMetaData(Context ctx, String key) {
        try {
            final PackageManager pm = ctx.getPackageManager();
            final ApplicationInfo ai = pm.getApplicationInfo(ctx.getPackageName(), PackageManager.GET_META_DATA);
            if (ai != null && ai.metaData != null && ai.metaData.containsKey(key)) {
                return ai.metaData.get(key) + "";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0 + "";
    }

    /**
     * Same lookup and 0 defaults as getMetaDataInApplicaiton, for callers that hold only an
     * Application.
     */
    public static int getMetaDataInApplicaiton1(Application context, String metaDataName) {
        int msg = 0;
        try {
            //获取Application的包信息,元信息存放在包信息中
            ApplicationInfo appInfo = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            //信息存放在bundle中,传进来的是key
            if (appInfo.metaData != null && !TextUtils.isEmpty(metaDataName)) {
                msg = appInfo.metaData.getInt(metaDataName);
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return msg;
    }

    /**
     * 获取Activity的metadata数据
     */
    public static String getMetaDataInActivity(Activity activity, String metaDataName) {
        // Returns null if this activity is not found. No meta-data, or a missing or non-string key,
        // also gives null.
        ActivityInfo info = null;
        try {
            // getComponentName selects this activity's own manifest element, so application-level
            // meta-data is not seen here.
            info = activity.getPackageManager().getActivityInfo(activity.getComponentName(), PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        String msg = info.metaData == null ? null : info.metaData.getString(metaDataName);
        return msg;
    }

    /**
     * 获取Service的metadata数据(需要传入一个Class)
     */
    public static String getMetaDataInService(Context context, Class<?> serverClazz, String metaDataName) {
        //构建一个组件对象,传入上下文和server的Class对象
        ComponentName cn = new ComponentName(context, serverClazz);
        // Returns null if the service is not found. No meta-data, or a missing or non-string key,
        // also gives null.
        ServiceInfo info = null;
        try {
            // The service is matched by the class's fully qualified name within the context's
            // package.
            info = context.getPackageManager().getServiceInfo(cn, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        //信息存放在bundle中,传进来的是key
        String msg = info.metaData == null ? null : info.metaData.getString(metaDataName);
        return msg;
    }

    /**
     * 获取Receiver的metadata数据(需要传入一个Class)
     */
    public static String getMetaDataInReceiver(Context context, Class<?> receiverClazz, String metaDataName) {
        //构建一个组件对象,传入上下文和receiver的Class对象
        ComponentName cn = new ComponentName(context, receiverClazz);
        // Returns null if the receiver is not found. No meta-data, or a missing or non-string key,
        // also gives null.
        ActivityInfo info = null;
        try {
            // Receivers are described by ActivityInfo, the same type used for activities.
            info = context.getPackageManager().getReceiverInfo(cn, PackageManager.GET_META_DATA);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return null;
        }
        //信息存放在bundle中,传进来的是key
        String msg = info.metaData == null ? null : info.metaData.getString(metaDataName);
        return msg;
    }
}
