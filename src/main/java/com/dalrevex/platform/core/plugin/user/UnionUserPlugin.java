/*
 * Abstract base for user-account plugins. init is an empty hook, and every other operation is
 * abstract, so each concrete plugin must supply login, language, account, gift-code, report and
 * exit handling. UnionUser forwards its calls to these methods, but it has no forwarding method
 * for queryProducts or queryAntiAddiction.
 */
package com.dalrevex.platform.core.plugin.user;

import com.dalrevex.platform.core.plugin.UnionPlugin;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;

/**
 * 用户 模块
 */
public abstract class UnionUserPlugin implements UnionPlugin {
    /**
     * Empty by default. UnionUser.init calls it after choosing the plugin, so a subclass that
     * needs setup overrides it.
     */
    public void init() {
    }

    /**
     * 用户登录
     */
    public abstract void login();

    /**
     * 切换语言
     */
    public abstract void changeLanguage(String lang);

    /**
     * 查询产品信息
     */
    public abstract void queryProducts();

    /**
     * 自定义登录
     */
    public abstract void loginCustom(String data);

    /**
     * 切换账号登录
     */
    public abstract void switchLogin();

    /**
     * 显示用户中心
     */
    public abstract boolean showAccountCenter();

    /**
     * 动态功能展示
     */
    public abstract void showDynamicFunction(UnionAnalyticsParams data);

    /**
     * 实名认证
     */
    public abstract void realNameRegister();

    /**
     * 查询防沉迷信息
     */
    public abstract void queryAntiAddiction();

    /**
     * 退出登录
     */
    public abstract void logout();

    /**
     * 检查GM充值权限
     */
    public abstract void checkOrShowGMStore(String gmInfo);

    /**
     * 退出游戏
     */
    public abstract void exit();

    /**
     * 兑换码
     */
    public abstract void postGiftCode(String code);

    /**
     * 上报
     */
    public abstract void report(UnionAnalyticsParams data);
}
