/*
 * Converts a Date to epoch milliseconds; a null date throws NullPointerException.
 */
package com.dalrevex.platform.utils;

import java.util.Date;

public class SDKTimeUtil {

    /**
     * 日期转毫秒时间戳
     */
    public static long date2Millis(Date date) {
        return date.getTime();
    }
}
