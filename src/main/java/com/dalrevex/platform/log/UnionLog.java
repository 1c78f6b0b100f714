/*
 * Wraps Android logging under one fixed tag. Error, warning and debug output and println appear
 * only while isDebug is true; i always logs.
 */
package com.dalrevex.platform.log;

import android.util.Log;

public class UnionLog {
    private static final String TAG = "Union_1.0";
    /**
     * Public and mutable, so any caller can switch logging off at runtime; it starts on.
     */
    public static boolean isDebug = true;

    public static void e(String msg) {
        // Concatenating with "" turns a null message into the text "null" before it reaches Log.
        if (isDebug)
            Log.e(TAG, "" + msg);
    }

    public static void i(String msg) {
        Log.i(TAG, "" + msg);
    }

    public static void w(String msg) {
        if (isDebug)
            Log.w(TAG, "" + msg);
    }

    public static void d(String msg) {
        if (isDebug)
            Log.d(TAG, "" + msg);
    }

    /**
     * This overload's TAG parameter hides the class constant, so output uses the caller's tag.
     */
    public static void d(String TAG, String msg) {
        if (isDebug)
            Log.d(TAG, "" + msg);
    }


    public static void println(String msg) {
        if (isDebug) {
            System.out.println(msg);
        }
    }


}
