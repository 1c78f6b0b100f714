package com.dalrevex.platform.core.plugin.purchase;

/**
 * 创建订单的回调接口
 */
public interface UnionPurchaseOrderCallback {
    // 返回支付参数
    void order(UnionPurchaseParams params);
}
