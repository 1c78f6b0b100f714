package com.dalrevex.platform.core.plugin;

/**
 * 渠道插件接口
 */
public interface UnionPlugin {

    /**
     * 判断是否可以调用
     * @param cl
     * @return
     */
    boolean isAvailable(String cl);
}
