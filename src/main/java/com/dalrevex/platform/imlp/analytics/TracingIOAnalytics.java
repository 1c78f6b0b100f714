/*
 * Analytics plugin in which every event callback has an empty body, so events sent to it are
 * discarded. This covers levels, tasks, payment requests and payments, item buys, uses and
 * bonuses, login, level-up and logout.
 */
package com.dalrevex.platform.imlp.analytics;

import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsPlugin;

public class TracingIOAnalytics implements UnionAnalyticsPlugin{

    @Override
    public void startLevel(String level) {

    }

    @Override
    public void failLevel(String level) {

    }

    @Override
    public void finishLevel(String level) {

    }

    @Override
    public void startTask(String task, String level) {

    }

    @Override
    public void failTask(String task) {

    }

    @Override
    public void finishTask(String task) {

    }

    @Override
    public void payRequest(String orderId, String productId, double money, String currency) {

    }

    @Override
    public void pay(String orderId, double money, int num) {

    }

    @Override
    public void buy(String item, int num, double price) {

    }

    @Override
    public void use(String item, int num, double price) {

    }

    @Override
    public void bonus(String item, int num, double price, int trigger) {

    }

    @Override
    public void login(String uid) {

    }

    @Override
    public void levelup(int level) {

    }

    @Override
    public void logout() {

    }

    /**
     * Returns false for any method name, so a caller that consults isAvailable learns that this
     * plugin supports nothing.
     */
    @Override
    public boolean isAvailable(String methodName){
        return false;
    }
}
