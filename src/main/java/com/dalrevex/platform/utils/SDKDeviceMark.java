/*
 * Static accessors for the device id, MAC address and screen density. The first two delegate to
 * PhoneUtil and do not use the activity argument.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;

/**
 * 设备标识，读取由PhoneUtil完成
 */
public class SDKDeviceMark {

    public static String getDeviceID(Activity activity) {
        return PhoneUtil.getInstance().getAndroidID();
    }

    public static String getMacAddress(Activity activity) {
        return PhoneUtil.getInstance().getMacAddress();
    }

    public static int getScreenDpi(Activity activity) {
        // Density in dots per inch from the activity's resources, for example 480 on an xxhdpi
        // screen.
        return activity.getResources().getDisplayMetrics().densityDpi;
    }
}
