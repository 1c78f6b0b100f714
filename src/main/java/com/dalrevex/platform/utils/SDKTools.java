/*
 * Static helpers that pass meta-data and device-ID lookups on to other utilities, and read a whole
 * assets file into a UTF-8 string.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;
import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

public class SDKTools {

    public static String getMetaData(Context context, String key) {
        return MetaDataUtil.getMetaData(context, key);
    }

    /**
     * 读取assets中的配置文件全文；文件不存在或读取失败时抛出异常
     */
    public static String getAssetConfigs(Context context, String fileName) {
        // The try-with-resources block closes the asset stream on both return and throw. The file
        // is read in 4096-byte chunks, so a 10000-byte file takes reads of 4096, 4096 and 1808
        // bytes before read returns -1.
        try (InputStream in = context.getAssets().open(fileName)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            // Decoding runs once on the full byte array, so a multibyte UTF-8 character split
            // across two chunks still decodes whole.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException("读取" + fileName + "失败", e);
        }
    }

    public static String getDeviceID(Activity activity) {
        return SDKDeviceMark.getDeviceID(activity);
    }
}
