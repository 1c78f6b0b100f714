/*
 * Integer codes for each kind of channel plugin. UnionPluginFactory.factoryCreated maps codes 1 to
 * 4 to classes and returns null for any other code, including analytics and download.
 */
package com.dalrevex.platform.core.config;

public class Constants {
    /*----------------------------渠道接入工具类型-----------------------------*/

    //用户模块渠道工具类型
    public static final int PLUGIN_TYPE_USER = 1;
    //支付模块渠道工具类型
    public static final int PLUGIN_TYPE_PAY = 2;
    //推送模块渠道工具类型
    public static final int PLUGIN_TYPE_PUSH = 3;
    //分享模块渠道工具类型
    public static final int PLUGIN_TYPE_SHARE = 4;
    //统计模块渠道工具类型
    public static final int PLUGIN_TYPE_ANALYTICS = 5;
    //下载模块渠道工具类型
    public static final int PLUGIN_TYPE_DOWNLOAD = 6;
}
