/*
 * Lazily created singleton that holds one UnionUserPlugin and forwards account operations to it.
 * earlyInit or init gets the plugin from UnionPluginFactory, and falls back to DefaultUser when
 * the factory returns null. init also runs the plugin's own init. Until either step has set a
 * plugin, every other method returns without effect, and isAvailable returns false, so earlier
 * calls are dropped rather than failing.
 */
package com.dalrevex.platform.core.plugin.user;

import com.dalrevex.platform.core.config.Constants;
import com.dalrevex.platform.core.plugin.UnionPluginFactory;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.imlp.user.DefaultUser;

public class UnionUser {

    /**
     * Created on the first getInstance call. Because the field is public, it can also be assigned
     * directly.
     */
    public static UnionUser instance;

    /**
     * Null until earlyInit or init runs; this class never sets it back to null.
     */
    private UnionUserPlugin userPlugin;

    public static UnionUser getInstance() {
        if (instance == null) {
            instance = new UnionUser();
        }
        return instance;
    }

    /**
     * 早期init
     */
    public void earlyInit() {
        // The factory's user plugin is cast to UnionUserPlugin. DefaultUser is used when the
        // factory returns null, so userPlugin is non-null afterwards.
        userPlugin = (UnionUserPlugin) UnionPluginFactory.getInstance().factoryCreated(Constants.PLUGIN_TYPE_USER);
        if (userPlugin == null) {
            userPlugin = new DefaultUser();
        }
    }

    /**
     * Unlike earlyInit, this keeps a plugin that is already set, so after earlyInit it only runs
     * the plugin's init. That init runs again on every call to this method.
     */
    public void init() {
        if (userPlugin == null) {
            userPlugin = (UnionUserPlugin) UnionPluginFactory.getInstance().factoryCreated(Constants.PLUGIN_TYPE_USER);
            if (userPlugin == null) {
                userPlugin = new DefaultUser();
            }
        }
        userPlugin.init();
    }


    /**
     * Returns false before a plugin is set; otherwise the plugin decides for the given method
     * name.
     */
    public boolean isAvailable(String methodName) {
        if (userPlugin == null) {
            return false;
        }
        return userPlugin.isAvailable(methodName);
    }

    /**
     * 登录
     */
    public void login() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.login();
    }

    /**
     * 切换语言
     */
    public void changeLanguage(String lang) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.changeLanguage(lang);
    }

    /**
     * 自定义登录
     */
    public void login(String data) {
        if (userPlugin == null) {
            return;
        }
        // The one-argument login overload goes to loginCustom on the plugin, not to login.
        userPlugin.loginCustom(data);
    }

    /**
     * 切换账号
     */
    public void switchLogin() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.switchLogin();
    }

    /**
     * 显示账号中心
     */
    public void showAccountCenter() {
        if (userPlugin == null) {
            return;
        }
        // The boolean that the plugin returns from showAccountCenter is discarded here.
        userPlugin.showAccountCenter();
    }

    /**
     * 显示动态功能
     */
    public void showDynamicFunction(UnionAnalyticsParams data){
        if(userPlugin == null){
            return;
        }
        userPlugin.showDynamicFunction(data);
    }

    /**
     * 显示实名认证
     */
    public void showAuthentication() {
        if (userPlugin == null) {
            return;
        }
        // showAuthentication is served by the plugin's realNameRegister.
        userPlugin.realNameRegister();
    }

    /**
     * 登出
     */
    public void logout() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.logout();
    }

    /**
     * 检查GM充值权限
     */
    public void checkOrShowGMStore(String gmInfo) {
        if (userPlugin == null) {
            return;
        }
        userPlugin.checkOrShowGMStore(gmInfo);
    }

    /**
     * 退出
     */
    public void exit() {
        if (userPlugin == null) {
            return;
        }
        userPlugin.exit();
    }

    /**
     * 兑换码
     */
    public void postGiftCode(String code){
        if (userPlugin == null) {
            return;
        }
        userPlugin.postGiftCode(code);
    }

    /**
     * 上报
     */
    public void report(UnionAnalyticsParams data){
        if (userPlugin == null) {
            return;
        }
        userPlugin.report(data);
    }
}
