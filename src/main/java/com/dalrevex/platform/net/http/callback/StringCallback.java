package com.dalrevex.platform.net.http.callback;

/**
 * 以字符串返回结果的接口回调
 */
public interface StringCallback {
}
