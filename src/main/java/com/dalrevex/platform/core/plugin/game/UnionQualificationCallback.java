/*
 * Single-method callback that receives a filled UnionQualificationParams object.
 */
package com.dalrevex.platform.core.plugin.game;

/**
 * 资质信息回调接口类
 */

public interface UnionQualificationCallback {
    void qualification(UnionQualificationParams mUnionQualificationParams);
}
