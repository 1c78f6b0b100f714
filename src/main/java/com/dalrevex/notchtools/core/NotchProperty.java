package com.dalrevex.notchtools.core;

/**
 * 刘海屏信息，经OnNotchCallBack回调
 */
public class NotchProperty {
}
