/*
 * Lazily created singleton that turns a plugin type code from Constants into an object of a fixed
 * channel class. The class is loaded by name through reflection and built with its no-argument
 * constructor. Codes 1 to 4 each map to one class. Any other code, or a class that can't be loaded
 * or built, ends in null, so callers must check the result and cast it to the plugin type they
 * expect.
 */
package com.dalrevex.platform.core.plugin;

import android.util.Log;

import com.dalrevex.platform.core.config.Constants;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

/**
 * 插件工厂
 */
public class UnionPluginFactory {
    private static UnionPluginFactory instance;

    //创建插件容器
    private Map<Integer, String> supportedPlugins = new HashMap<>();

    public static UnionPluginFactory getInstance() {
        if (instance == null) {
            instance = new UnionPluginFactory();
        }

        return instance;
    }

    /**
     * 渠道插件创建
     * @param pluginType 插件类型
     * @return
     */
    public Object factoryCreated(int pluginType) {

        Class c = null;
        try {

            if (pluginType == Constants.PLUGIN_TYPE_USER) {
                c = Class.forName("com.dalrevex.channel.UnionChannelUserPlugin");

            } else if (pluginType == Constants.PLUGIN_TYPE_PAY) {
                c = Class.forName("com.dalrevex.channel.UnionChannelPurchasePlugin");
            } else if (pluginType == Constants.PLUGIN_TYPE_PUSH) {
                c = Class.forName("com.dalrevex.channel.ChannelAd");
            } else if (pluginType == Constants.PLUGIN_TYPE_SHARE) {
                c = Class.forName("com.dalrevex.channel.UnionDeviceId");
            }else {
                // This exception is caught below while c is still null, so the retry there fails
                // as well and the method returns null; for example, PLUGIN_TYPE_ANALYTICS (5)
                // yields null.
                throw new NullPointerException("渠道接入工具类路径/命名错误");
            }
            Log.d("", "factoryCreated: "+c.getSimpleName());
            // getDeclaredConstructor also finds a non-public no-argument constructor, but
            // newInstance throws unless that constructor is accessible.
            Constructor constructor = c.getDeclaredConstructor();
            return constructor.newInstance();

        } catch (Exception e) {
            e.printStackTrace();
            try {
                // Makes one more attempt with the same class; if loading failed, c is null, this
                // throws again, and the method falls through to return null.
                return c.getDeclaredConstructor().newInstance();
            } catch (Exception e1) {
                e1.printStackTrace();
            }
            return null;
        }

    }

    /**
     * 获取插件名
     * @param pluginType
     * @return
     */
    private String getPluginName(int pluginType) {
        if (supportedPlugins.containsKey(pluginType)) {
            return supportedPlugins.get(pluginType);
        } else {
            return null;
        }
    }
}
