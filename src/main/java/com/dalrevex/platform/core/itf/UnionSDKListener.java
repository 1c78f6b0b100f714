package com.dalrevex.platform.core.itf;

import com.dalrevex.platform.verify.UnionToken;

/**
 * 联运sdk，返回用户信息
 */
public interface UnionSDKListener {

    /**
     * 登录回调结果
     * @param token 联运token实体类
     */
    void onLoginResult(UnionToken token);

    /**
     * 注销登录
     */
    void onLogout();

    /**
     *  结果回调
     * @param code
     * @param msg
     */
    void onResult(int code, String msg);

    /**
     * 切换账号回调
     */
    void onSwitchAccount();

    /**
     * Delivers a UnionToken like onLoginResult, but as its own callback for the auth result.
     */
    void onAuthResult(UnionToken token);

    /**
     * 支付结果回调
     *
     * @param code
     * @param msg
     */
    void onPurchaseResult(int code, String msg);
}
