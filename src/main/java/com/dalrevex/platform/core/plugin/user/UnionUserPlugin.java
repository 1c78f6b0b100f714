package com.dalrevex.platform.core.plugin.user;

/**
 * 用户 模块
 */
public abstract class UnionUserPlugin implements UnionUserPlugin2 {
    /**
     * Empty default, so subclasses override init only when they need setup.
     */
    public void init() {
    }
}
