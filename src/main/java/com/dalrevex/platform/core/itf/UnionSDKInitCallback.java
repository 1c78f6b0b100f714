package com.dalrevex.platform.core.itf;

/**
 * 初始化回调接口
 */

public interface UnionSDKInitCallback {
    /**
     * 初始化成功
     */
    void initSuc();
}
