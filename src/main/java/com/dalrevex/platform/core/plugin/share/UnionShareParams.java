package com.dalrevex.platform.core.plugin.share;

/**
 * 分享参数
 */
public class UnionShareParams {

}
