package com.dalrevex.platform.core.plugin.user;

import com.dalrevex.platform.core.plugin.UnionPlugin;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;

/**
 * 用户相关接口
 */
public interface UnionUserPlugin2 extends UnionPlugin {
    /**
     * 用户登录
     */
    public void login();

    /**
     * 切换语言
     */
    void changeLanguage(String lang);

    /**
     * 查询产品信息
     */
    public void queryProducts();

    /**
     * 自定义登录
     */
    public void loginCustom(String data);

    /**
     * 切换账号登录
     */
    public void switchLogin();

    /**
     * 显示用户中心
     */
    public boolean showAccountCenter();

    /**
     * 动态功能展示
     */
    public void showDynamicFunction(UnionAnalyticsParams data);

    /**
     * 实名认证
     */
    public void realNameRegister();

    /**
     * 查询防沉迷信息
     */
    public void queryAntiAddiction();

    /**
     * 退出登录
     */
    public void logout();

    /**
     * 检查GM充值权限
     */
    public void checkOrShowGMStore(String gmInfo);

    /**
     * 退出游戏
     */
    public void exit();

    /**
     * 兑换码
     */
    public void postGiftCode(String code);

    /**
     * 上报
     */
    public void report(UnionAnalyticsParams data);
}
