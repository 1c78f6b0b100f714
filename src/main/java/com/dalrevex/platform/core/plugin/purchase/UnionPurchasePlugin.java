/*
 * Payment plugin contract whose purchase method receives a filled UnionPurchaseParams.
 */
package com.dalrevex.platform.core.plugin.purchase;

import com.dalrevex.platform.core.plugin.UnionPlugin;

public interface UnionPurchasePlugin extends UnionPlugin {
    // 支付
    void purchase(UnionPurchaseParams params);
}
