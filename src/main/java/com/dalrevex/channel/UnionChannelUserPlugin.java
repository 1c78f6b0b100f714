/*
 * User plugin that passes init, login, account switching, logout, role reports and exit to the
 * shared UnionChannelUtils instance, which calls BstSDKManager. init runs the base class setup
 * before UnionChannelUtils.init registers lifecycle hooks and the init callback. Custom login,
 * gift codes, real-name, anti-addiction, product queries, store, language and dynamic functions do
 * nothing here, and showAccountCenter and isAvailable return false.
 */
package com.dalrevex.channel;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.user.UnionUserPlugin;

public class UnionChannelUserPlugin extends UnionUserPlugin {

    @Override
    public void init() {
        super.init();
        UnionChannelUtils.getInstance().init();
    }

    @Override
    public void login() {
        UnionChannelUtils.getInstance().login();
    }

    @Override
    public void loginCustom(String userData) {

    }

    @Override
    public void switchLogin() {
        // Switching accounts reaches UnionChannelUtils.switchAccount, which only logs out of the
        // channel.
        UnionChannelUtils.getInstance().switchAccount();
    }

    @Override
    public boolean showAccountCenter() {
        return false;
    }

    @Override
    public void showDynamicFunction(UnionAnalyticsParams params) {

    }

    @Override
    public void logout() {
        UnionChannelUtils.getInstance().logout();
    }

    @Override
    public void report(UnionAnalyticsParams params) {
        UnionChannelUtils.getInstance().report(params);
    }

    @Override
    public void changeLanguage(String language) {

    }

    @Override
    public void exit() {
        UnionChannelUtils.getInstance().exit();
    }

    @Override
    public void postGiftCode(String data) {

    }

    @Override
    public void realNameRegister() {

    }

    @Override
    public void queryAntiAddiction() {

    }

    @Override
    public void queryProducts() {

    }

    @Override
    public void checkOrShowGMStore(String userData) {

    }

    @Override
    public boolean isAvailable(String method) {
        return false;
    }
}
