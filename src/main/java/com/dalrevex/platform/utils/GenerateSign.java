/*
 * Builds a request signature by joining appVerId, sdkType, packageName, channelPacketCode, ts and
 * URLConstant.SignKey with "|" in that fixed order and passing the joined string to
 * MD5.getStringMD5String. For example, values "12", 1, "a.b", "X" and 1000 give "12|1|a.b|X|1000|"
 * followed by the key. The activity argument is not read.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;

import com.dalrevex.platform.net.http.URLConstant;

public class GenerateSign {
    public static String getSign(Activity activity, long ts, String appVerId, int sdkType, String packageName, String channelPacketCode) {
        String signKey = URLConstant.SignKey;
        String sign = "";
        StringBuilder builder = new StringBuilder();
        builder.append(appVerId)
                .append("|")
                .append(sdkType)
                .append("|")
                .append(packageName)
                .append("|")
                .append(channelPacketCode)
                .append("|")
                .append(ts)
                .append("|")
                .append(signKey);
        sign = builder.toString();
        try {
            sign = MD5.getStringMD5String(sign);
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the result is an empty string, never the joined text.
            sign = "";
        }
        return sign;
    }
}
