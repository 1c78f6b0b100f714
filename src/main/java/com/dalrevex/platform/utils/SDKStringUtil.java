/*
 * Null-tolerant empty check; " " is not empty, because only the length is tested.
 */
package com.dalrevex.platform.utils;

public class SDKStringUtil {

    /**
     * null和空字符串都视为空
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
