/*
 * Tells whether a named method is handled by this channel; names are matched ignoring case, so
 * "LOGIN" counts as "login".
 */
package com.dalrevex.channel;

public class SupportMethod {

    public static boolean isSupportMethod(String method) {
        // Eight names return true; isAvailable, userCenter, share and any unlisted name end as
        // false, and a null name throws NullPointerException at the first equalsIgnoreCase call.
        boolean support = false;

        if (method.equalsIgnoreCase("InitDSBridge")) {
            support = true;
        } else if (method.equalsIgnoreCase("init")) {
            support = true;
        } else if (method.equalsIgnoreCase("login")) {
            support = true;
        } else if (method.equalsIgnoreCase("purchase")) {
            support = true;
        } else if (method.equalsIgnoreCase("report")) {
            support = true;
        } else if (method.equalsIgnoreCase("toast")) {
            support = true;
        } else if (method.equalsIgnoreCase("logout")) {
            support = true;
        } else if (method.equalsIgnoreCase("isAvailable")) {
            support = false;
        } else if (method.equalsIgnoreCase("userCenter")) {
            support = false;
        } else if (method.equalsIgnoreCase("share")) {
            support = false;
        } else if (method.equalsIgnoreCase("rewardVideo")) {
            support = true;
        }
        return support;
    }

}
