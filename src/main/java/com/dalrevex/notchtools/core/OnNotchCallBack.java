/*
 * Callback interface that receives the detected notch screen properties.
 */
package com.dalrevex.notchtools.core;

public interface OnNotchCallBack {
    /**
     * 挖孔屏幕信息回调
     *
     * @param notchProperty
     */
    void onNotchPropertyCallback(NotchProperty notchProperty);
}
