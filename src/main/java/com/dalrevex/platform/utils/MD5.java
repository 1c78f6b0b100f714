/*
 * Computes a lowercase hex MD5 digest of a string.
 */
package com.dalrevex.platform.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5 {

    /**
     * 字符串的MD5值，32位小写十六进制
     */
    public static String getStringMD5String(String str) throws NoSuchAlgorithmException {
        // The input is hashed as UTF-8 bytes, so the result does not depend on the platform's
        // default charset. A null str throws NullPointerException.
        byte[] digest = MessageDigest.getInstance("MD5").digest(str.getBytes(StandardCharsets.UTF_8));
        StringBuilder builder = new StringBuilder();
        for (byte b : digest) {
            // b & 0xff turns the signed byte into 0–255, and %02x pads it to two digits: -1
            // becomes ff and 10 becomes 0a, so 16 bytes give 32 characters.
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }
}
