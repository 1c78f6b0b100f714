/*
 * The contract a channel analytics plugin implements on top of UnionPlugin. It covers level and
 * task progress, payment request and completion, virtual item buy, use and bonus, and account
 * login, level-up and logout events.
 */
package com.dalrevex.platform.core.plugin.analytics;

import com.dalrevex.platform.core.plugin.UnionPlugin;

/**
 * 统计模块接口
 */
public interface UnionAnalyticsPlugin extends UnionPlugin {
    void startLevel(String level);

    void failLevel(String level);

    void finishLevel(String level);

    void startTask(String task, String level);

    /**
     * failTask and finishTask take only the task name, unlike startTask, which also takes a level.
     */
    void failTask(String task);

    void finishTask(String task);

    void payRequest(String orderId, String productId, double money, String currency);

    void pay(String orderId, double money, int num);

    void buy(String item, int num, double price);

    void use(String item, int num, double price);

    void bonus(String item, int num, double price, int trigger);

    void login(String uid);

    void levelup(int level);

    void logout();
}
