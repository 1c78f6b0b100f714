package com.dalrevex.platform.core.plugin.oaid;

import com.dalrevex.platform.core.plugin.UnionPlugin;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;

/**
 * 获取OAID的接口
 */
public interface UnionOaidPlugin extends UnionPlugin {

    // 获取OAID
    String getOaid(UnionPurchaseParams params);
}
