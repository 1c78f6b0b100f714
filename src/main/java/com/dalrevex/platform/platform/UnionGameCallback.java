/*
 * The interface the game implements to receive SDK results: init, login, account switch, purchase,
 * report, exit, ad reward, logout and every other function code.
 */
package com.dalrevex.platform.platform;

import com.dalrevex.platform.verify.UnionToken;

/**
 * 游戏接收SDK结果的回调，结果码见UnionSDKStatue
 */
public interface UnionGameCallback {
    void onInitResult(int code, String msg);

    /**
     * unionToken is null on a login failure and holds the token with CODE_LOGIN_SUC on success.
     */
    void onLoginResult(int code, UnionToken unionToken);

    void onSwitchAccount(UnionToken unionToken);

    void onPurchaseResult(int code, String msg);

    void onReportResult(int code);

    void onExit();

    void onAdRewardVerify();

    void onLogout();

    void onGameFunction(int code, String msg);
}
