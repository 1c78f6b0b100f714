/*
 * Connects the union platform layer to BstSDKManager in both directions: plugin calls go out to
 * BstSDKManager, and its GCallback results come back as UnionChannelSDK events. init has to run
 * first, since it registers this object as the union init callback and hooks each activity
 * lifecycle event through to BstSDKManager. When initSuc is then called, BstSDKManager is started
 * with the current activity and a GCallback that maps init, login and logout results to
 * UnionChannelSDK. Login, logout, role reports and exit call BstSDKManager directly, while
 * purchase first has UnionChannelSDK create the order and opens the recharge screen from its
 * callback.
 */
package com.dalrevex.channel;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.usrcck.BstSDKManager;
import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;
import com.dalrevex.platform.core.ActivityProxyImlp;
import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.itf.UnionSDKInitCallback;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.verify.UnionToken;

import java.util.Map;
import java.util.WeakHashMap;

public class UnionChannelUtils implements UnionSDKInitCallback {

    private static final String TAG = "quick_sdkutils";

    /**
     * Shared instance, created on the first getInstance call; both plugins reach this class only
     * through getInstance.
     */
    public static UnionChannelUtils instance;
    private boolean canLogin = true;

    /**
     * Checks for null outside the lock so later calls skip synchronization, and again inside it so
     * threads racing on the first call do not each build an instance.
     */
    public static UnionChannelUtils getInstance() {
        if (instance == null) {
            synchronized (UnionChannelUtils.class) {
                if (instance == null) {
                    instance = new UnionChannelUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Reads the activity UnionChannelSDK holds at the moment of each call; initSuc and
     * onConfigurationChanged use it.
     */
    public Activity getActivity() {
        return UnionChannelSDK.getInstance().getActivity();
    }

    /**
     * Registering this object lets UnionChannelSDK call initSuc here, so it must happen before
     * BstSDKManager can be initialized.
     */
    public void init() {
        UnionChannelSDK.setUnionInitCallback(this);
        // Each override below calls the base proxy method first and then forwards the same event
        // and arguments to BstSDKManager; onCreate only calls the base.
        UnionChannelSDK.getInstance().registerActivity(new ActivityProxyImlp() {
            @Override
            public void onCreate() {
                super.onCreate();
            }

            @Override
            public void onStart() {
                super.onStart();
                Log.i("yzx_quick", "onStart");
                BstSDKManager.getInstance().onStart();
            }

            @Override
            public void onRestart() {
                super.onRestart();
                Log.i("yzx_quick", "onRestart");
                BstSDKManager.getInstance().onRestart();
            }

            @Override
            public void onPause() {
                super.onPause();
                Log.i("yzx_quick", "onPause");
                BstSDKManager.getInstance().onPause();
            }

            @Override
            public void onResume() {
                super.onResume();
                Log.i("yzx_quick", "onResume");
                BstSDKManager.getInstance().onResume();
            }

            @Override
            public void onStop() {
                super.onStop();
                Log.i("yzx_quick", "onStop");
                BstSDKManager.getInstance().onStop();
            }

            @Override
            public void onDestroy() {
                super.onDestroy();
                Log.i("yzx_quick", "onDestroy");
                BstSDKManager.getInstance().onDestroy();
            }

            @Override
            public void onNewIntent(Intent intent) {
                super.onNewIntent(intent);
                Log.i("yzx_quick", "onNewIntent");
                BstSDKManager.getInstance().onNewIntent(intent);
            }

            @Override
            public void onConfigurationChanged(Configuration newConfig) {
                super.onConfigurationChanged(newConfig);
                // BstSDKManager takes the Application here, read from the current activity; if
                // getActivity returns null this line throws NullPointerException.
                BstSDKManager.getInstance().onConfigurationChanged(UnionChannelUtils.this.getActivity().getApplication(), newConfig);
            }

            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                super.onWindowFocusChanged(hasFocus);
                BstSDKManager.getInstance().onWindowFocusChanged(hasFocus);
            }

            @Override
            public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {
                super.onRequestPermissionResult(requestCode, permissions, grantResults);
                BstSDKManager.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }

            @Override
            public void onActivityResult(int requestCode, int resultCode, Intent data) {
                super.onActivityResult(requestCode, resultCode, data);
                Log.i("yzx_quick", "onActivityResult");
                BstSDKManager.getInstance().onActivityResult(requestCode, resultCode, data);
            }
        });
    }

    @Override
    public void initSuc() {
        // Uses the activity held at this moment; the GCallback passed here is where this class
        // learns of init, login and logout results.
        BstSDKManager.getInstance().init(getActivity(), new GCallback() {
            @Override
            public void sdk_init_success() {
                Log.i("GCallback", "初始化成功");
                UnionChannelSDK.getInstance().onInitSuccess();
            }

            @Override
            public void sdk_init_fail() {
                Log.i("GCallback", "初始化失败");
                UnionChannelSDK.getInstance().onInitFai();
            }

            @Override
            public void sdk_login_success(String user_id) {
                // Only the channel user id is carried, as the channel open id in a new UnionToken;
                // purchase later reads that field from UnionChannelSDK.getUnionTK.
                UnionToken tokens = new UnionToken();
                UnionToken.CresBean crep = new UnionToken.CresBean();
                //渠道openId
                crep.setChannelOpenId(user_id);
                tokens.setCresBean(crep);
                UnionChannelSDK.getInstance().channelLoginUnion(tokens);
            }

            @Override
            public void sdk_login_fail(int i, String s) {
                // The code and message are dropped; UnionChannelSDK only learns that login failed.
                UnionChannelSDK.getInstance().onLoginFai();
            }

            // Recharge results are not passed to UnionChannelSDK, and the webview, window,
            // float-view and exit_app callbacks that follow also do nothing.
            @Override
            public void sdk_recharge_success(String order) {

            }

            @Override
            public void sdk_logout() {
                UnionChannelSDK.getInstance().onLogout();
            }

            @Override
            public void sdk_recharge_fail(int code, String message) {

            }

            @Override
            public void show_sdk_webview() {

            }

            @Override
            public void show_sdk_webview_width(int w) {

            }

            @Override
            public void js_create_order_success_callback(String callback) {

            }

            @Override
            public void close_sdk_rechargewindow() {

            }

            @Override
            public void hide_sdk_loginwindow() {

            }

            @Override
            public void show_float_view(String share_url) {

            }

            @Override
            public void exit_app() {

            }

            @Override
            public void relogin() {
                // A relogin request from the channel SDK is answered with a channel logout only.
                BstSDKManager.getInstance().SdkLogout();
            }
        });
    }

    public void login() {
        // Only opens the channel login screen; this class handles the outcome in sdk_login_success
        // and sdk_login_fail.
        BstSDKManager.getInstance().SdkShowLogin();
    }

    public void logout() {
        BstSDKManager.getInstance().SdkLogout();
    }

    public void switchAccount() {
        // Same call as logout; switching accounts shows no new login from here.
        BstSDKManager.getInstance().SdkLogout();
    }

    public void report(UnionAnalyticsParams params) {
        // The params go to UnionChannelSDK as a report and are also set with setYZXAnalyticsParams
        // before the channel upload is built from them.
        UnionChannelSDK.getInstance().report(params);
        UnionChannelSDK.getInstance().setYZXAnalyticsParams(params);

        // 游戏角色信息
        GameRoleData gameRoleData = new GameRoleData();
        gameRoleData.setServerId(params.getServerId());// 角色所在的服ID
        gameRoleData.setServerName(params.getServerName());// 角色所在的服务器名称
        gameRoleData.setRoleId(params.getRoleId());// 角色ID
        gameRoleData.setRoleName(params.getRoleName());// 角色名
        gameRoleData.setRoleLevel(params.getRoleLevel());// 角色等级
        gameRoleData.setRoleBalance("0");// 游戏币余额
        gameRoleData.setPartyRoleId("0");// 帮会ID
        gameRoleData.setRolePower(params.getRoleFight());// 战斗力
        gameRoleData.setVipLevel(params.getRoleVipLevel());// VIP等级
        gameRoleData.setRoleGender("男");// 性别
        gameRoleData.setPartyName("无");// 帮会名称
        gameRoleData.setProfessionId("1");// 职业ID
        gameRoleData.setProfession("法师");// 职业名称
        gameRoleData.setFriendList("[]");// 好友列表 json数组
        gameRoleData.setEventName("3");// 上报事件ID

        // Every call uploads once with event "3". Types 2, 3 and 4 then upload again with events
        // "2", "2" and "4"; other types upload only once.
        BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
        if (params.getType() == 2) {
            gameRoleData.setEventName("2");// 上报事件ID
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
        }

        if (params.getType() == 3) {
            gameRoleData.setEventName("2");// 上报事件ID
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
        }

        if (params.getType() == 4) {
            gameRoleData.setEventName("4");// 上报事件ID
            BstSDKManager.getInstance().SdkUploadGameRoleInfo(gameRoleData);
        }

    }

    public void exit() {
        // Exit is handed to the channel SDK as a back press; nothing is sent to UnionChannelSDK
        // here.
        BstSDKManager.getInstance().onBackPressed();
    }

    public void purchase(final UnionPurchaseParams payParams) {
        Map<String, Object> creqMap = new WeakHashMap<>();
        UnionToken token = UnionChannelSDK.getInstance().getUnionTK();
        // Sent as creq.channelOpenID along with the order request. Before login there is no token,
        // and onPayOrder sends nothing.
        creqMap.put("channelOpenID", token == null ? null : token.getCresBean().getChannelOpenId());
        // The channel recharge screen opens only from the order callback, using the order passed
        // back to it rather than payParams directly.
        UnionChannelSDK.getInstance().onPayOrder(payParams, creqMap,
                new UnionPurchaseOrderCallback() {
                    @Override
                    public void order(UnionPurchaseParams order) {
                        // Role fields come from the order, with the same fixed values as in
                        // report; no event name is set for this role data.
                        GameRoleData gameRoleData = new GameRoleData();
                        gameRoleData.setServerId(order.getServerId());// 角色所在的服ID
                        gameRoleData.setServerName(order.getServerName());// 角色所在的服务器名称
                        gameRoleData.setRoleId(order.getRoleId());// 角色ID
                        gameRoleData.setRoleName(order.getRoleName());// 角色名
                        gameRoleData.setRoleLevel(order.getRoleLevel());// 角色等级
                        gameRoleData.setRoleBalance("0");// 游戏币余额
                        gameRoleData.setPartyRoleId("0");// 帮会ID
                        gameRoleData.setRolePower(order.getRoleFight());// 战斗力
                        gameRoleData.setVipLevel(order.getRoleVipLevel());// VIP等级
                        gameRoleData.setRoleGender("男");// 性别
                        gameRoleData.setPartyName("无");// 帮会名称
                        gameRoleData.setProfessionId("1");// 职业ID
                        gameRoleData.setProfession("法师");// 职业名称
                        gameRoleData.setFriendList("[]");// 好友列表 json数组

                        // 游戏订单信息
                        OrderInfo orderInfo = new OrderInfo();
                        // The union order code is sent as the game order id and the channel
                        // product code as the goods id, with a count of one.
                        orderInfo.setCpOrderID(order.getChannelResOrderCode());// 游戏订单号
                        // The price string is parsed and divided by 100 in integer arithmetic:
                        // "600" gives 6 and "650" also gives 6; a null or non-numeric price makes
                        // parseInt throw NumberFormatException inside this callback.
                        orderInfo.setAmount(Integer.parseInt(order.getcResChannelProductPrice()) / 100);// 价格元
                        orderInfo.setCount(1);// 商品数量
                        orderInfo.setGoodsID(order.getCResChannelProductCode());// 商品ID
                        orderInfo.setGoodsName(order.getGameProductName());// 商品名称
                        orderInfo.setGoodsDesc(order.getGameProductName());// 商品描述
                        orderInfo.setExtrasParams(order.getExtrasParams()); // 额外相关参数
                        // The order's time and signature are passed through unchanged with the
                        // role and order data.
                        BstSDKManager.getInstance().SdkShowRecharge(gameRoleData, orderInfo, order.getcResTime(), order.getcResSign());
                    }
                });
    }

}
