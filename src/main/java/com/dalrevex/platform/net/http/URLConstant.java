/*
 * Reads the server addresses and the signing key from JVM system properties once, when the class
 * initializes.
 */
package com.dalrevex.platform.net.http;

/**
 * 联运服务器地址与签名密钥。地址由系统属性设置（union.url、union.url.dev），
 * 未设置时指向本机；union_config.json的unionEnv为dev时使用URL_DEV。
 */
public class URLConstant {
    public static final String URL = System.getProperty("union.url", "http://127.0.0.1:8090");
    /**
     * URL_DEV falls back to URL when union.url.dev is unset.
     */
    public static final String URL_DEV = System.getProperty("union.url.dev", URL);
    public static final String SignKey = System.getProperty("union.signKey", "");
}
