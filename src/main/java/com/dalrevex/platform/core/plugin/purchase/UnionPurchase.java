package com.dalrevex.platform.core.plugin.purchase;

import com.dalrevex.platform.core.config.Constants;
import com.dalrevex.platform.core.plugin.UnionPluginFactory;
import com.dalrevex.platform.imlp.pay.DefaultPurchase;

/**
 * 提供SDK支付接口和支付回调接口
 */
public class UnionPurchase {
    public static UnionPurchase instance;
    private UnionPurchasePlugin mPayPlugin;
    public static UnionPurchase getInstance() {
        if(instance==null){
            instance = new UnionPurchase();
        }
        return instance;
    }

    /**
     * 从工厂获取支付插件
     */
    public void init(){
        // Asks the factory for the pay plugin, and a result that is not a UnionPurchasePlugin
        // throws ClassCastException.
        mPayPlugin = (UnionPurchasePlugin) UnionPluginFactory.getInstance().factoryCreated(Constants.PLUGIN_TYPE_PAY);
        if(mPayPlugin ==null){ //如果未获取到就使用默认支付
            mPayPlugin = new DefaultPurchase();
        }
    }
    /**
     * 支付
     */
    public void purchase(UnionPurchaseParams data){
        // Calls made before init are dropped without any callback.
        if(mPayPlugin==null) return;
        mPayPlugin.purchase(data);
    }
}
