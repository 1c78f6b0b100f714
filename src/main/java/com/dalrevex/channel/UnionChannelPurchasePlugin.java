/*
 * Purchase plugin that hands each request unchanged to the shared UnionChannelUtils instance;
 * isAvailable answers false for every method name.
 */
package com.dalrevex.channel;

import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchasePlugin;

public class UnionChannelPurchasePlugin implements UnionPurchasePlugin {

    @Override
    public void purchase(UnionPurchaseParams data) {
        UnionChannelUtils.getInstance().purchase(data);
    }

    @Override
    public boolean isAvailable(String method) {
        return false;
    }
    
}
