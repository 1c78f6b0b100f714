/*
 * A game-facing singleton that forwards calls and Activity lifecycle events to UnionChannelSDK and
 * to the user and purchase plugins, then routes the results back to the game. onCreate registers
 * this object as UnionChannelSDK's listener, so results reach it only after that. registerCallback
 * stores the game's UnionGameCallback, and every result is dropped while no callback is stored.
 * onResult maps generic codes to the matching callback method; login and auth tokens both become
 * onLoginResult with CODE_LOGIN_SUC. The game is expected to call the lifecycle methods from its
 * own Activity callbacks.
 */
package com.dalrevex.platform.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.itf.UnionSDKListener;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchase;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.verify.UnionToken;
import com.dalrevex.platform.view.ui.UnionDialogManager;

/**
 * 游戏调用SDK的入口。作为UnionChannelSDK的监听，把结果按UnionSDKStatue的结果码交给游戏的回调。
 */
public class UnionGameSDK implements UnionSDKListener {
    private static UnionGameSDK instance;
    /**
     * Holds only one callback; each registerCallback call replaces the previous one.
     */
    private UnionGameCallback gameCallback;

    public static UnionGameSDK share() {
        if (instance == null) {
            instance = new UnionGameSDK();
        }
        return instance;
    }

    public void onCreate(Activity activity, Bundle savedInstanceState) {
        // The listener is set before initialization so that the init result, success or failure,
        // reaches onResult.
        UnionChannelSDK.getInstance().setSDKListener(this);
        UnionChannelSDK.getInstance().initialization(activity);
        // Forwarded after initialization so the channel SDK already has the activity when onCreate
        // runs.
        UnionChannelSDK.getInstance().onCreate(savedInstanceState);
    }

    public void registerCallback(Activity activity, UnionGameCallback callback) {
        this.gameCallback = callback;
    }

    public GamePackageConfig getGameConfig() {
        return UnionChannelSDK.getInstance().getConfig();
    }

    public void login(Activity activity) {
        // The login result arrives later, through onLoginResult or onAuthResult for success, or
        // through onResult with CODE_LOGIN_FAI.
        UnionUser.getInstance().login();
    }

    public void logout() {
        UnionUser.getInstance().logout();
    }

    public void purchase(Activity activity, UnionPurchaseParams params) {
        // The outcome comes back asynchronously through onPurchaseResult or onResult.
        UnionPurchase.getInstance().purchase(params);
    }

    /**
     * 只经过用户插件，由插件自己调用UnionChannelSDK.report
     */
    public void report(UnionAnalyticsParams params) {
        UnionUser.getInstance().report(params);
    }

    public void showDynamicFunction(UnionAnalyticsParams params) {
        UnionUser.getInstance().showDynamicFunction(params);
    }

    public void showWebDialog(Activity activity, String url, String title) {
        UnionDialogManager.getInstance().showWebDialog(activity, url, title);
    }

    @Override
    public void onResult(int code, String msg) {
        // Results that arrive before registerCallback are discarded, not queued.
        if (gameCallback == null) {
            return;
        }
        switch (code) {
            // Init success and failure both go to onInitResult with the code; for example,
            // CODE_INIT_FAI calls onInitResult(CODE_INIT_FAI, msg).
            case UnionSDKStatue.CODE_INIT_SUC:
            case UnionSDKStatue.CODE_INIT_FAI:
                gameCallback.onInitResult(code, msg);
                break;
            case UnionSDKStatue.CODE_LOGIN_FAI:
                // Only failure is handled here, with a null token. Successful logins carry a token
                // and come in through onLoginResult or onAuthResult.
                gameCallback.onLoginResult(code, null);
                break;
            case UnionSDKStatue.CODE_PURCHASE_SUC:
            case UnionSDKStatue.CODE_PURCHASE_FAI:
                gameCallback.onPurchaseResult(code, msg);
                break;
            case UnionSDKStatue.CODE_REPORT_SUC:
            case UnionSDKStatue.CODE_REPORT_FAI:
                gameCallback.onReportResult(code);
                break;
            case UnionSDKStatue.CODE_EXIT:
                gameCallback.onExit();
                break;
            case UnionSDKStatue.CODE_AD_REWARDVERIFY:
                gameCallback.onAdRewardVerify();
                break;
            // Any code not listed above, including codes this switch does not know, goes to
            // onGameFunction along with msg.
            default:
                gameCallback.onGameFunction(code, msg);
                break;
        }
    }

    @Override
    public void onLoginResult(UnionToken token) {
        // Login and auth results are handled the same way.
        onAuthResult(token);
    }

    @Override
    public void onAuthResult(UnionToken token) {
        if (gameCallback != null) {
            // The code is always CODE_LOGIN_SUC on this path, because only successful results
            // carry a token.
            gameCallback.onLoginResult(UnionSDKStatue.CODE_LOGIN_SUC, token);
        }
    }

    @Override
    public void onLogout() {
        if (gameCallback != null) {
            gameCallback.onLogout();
        }
    }

    @Override
    public void onSwitchAccount() {
        if (gameCallback != null) {
            // The listener call brings no token, so the current token is read from UnionChannelSDK
            // at the moment of the callback.
            gameCallback.onSwitchAccount(UnionChannelSDK.getInstance().getUnionTK());
        }
    }

    @Override
    public void onPurchaseResult(int code, String msg) {
        if (gameCallback != null) {
            // Purchase results can reach the game by this direct path or through onResult's
            // purchase codes; both end in onPurchaseResult.
            gameCallback.onPurchaseResult(code, msg);
        }
    }

    /**
     * The lifecycle methods from here on only forward to UnionChannelSDK, which must already have
     * been initialized in onCreate.
     */
    public void onStart() {
        UnionChannelSDK.getInstance().onStart();
    }

    public void onRestart() {
        UnionChannelSDK.getInstance().onRestart();
    }

    public void onResume() {
        UnionChannelSDK.getInstance().onResume();
    }

    public void onPause() {
        UnionChannelSDK.getInstance().onPause();
    }

    public void onStop() {
        UnionChannelSDK.getInstance().onStop();
    }

    public void onDestroy() {
        UnionChannelSDK.getInstance().onDestroy();
    }

    public void onBackPressed() {
        UnionChannelSDK.getInstance().onBackPressed();
    }

    public void onNewIntent(Intent intent) {
        UnionChannelSDK.getInstance().onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        UnionChannelSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        UnionChannelSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    public void onSaveInstanceState(Bundle outState) {
        UnionChannelSDK.getInstance().onSaveInstanceState(outState);
    }

    public void onRestoreInstanceState(Bundle savedInstanceState) {
        UnionChannelSDK.getInstance().onRestoreInstanceState(savedInstanceState);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        UnionChannelSDK.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Takes no Context, so the forwarded call gets no base context to attach.
     */
    public void attachBaseContext() {
        UnionChannelSDK.getInstance().attachBaseContext();
    }
}
