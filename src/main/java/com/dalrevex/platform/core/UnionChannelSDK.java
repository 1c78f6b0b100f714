/*
 * Acts as a single shared facade between a game and its distribution channel. It loads package
 * settings from an asset, starts the plugins and the server init request, and holds the login
 * token that order and report requests depend on. Login runs channelLoginUnion, then the token
 * request, then an optional notice dialog, then loginCallback, which stores the token and notifies
 * the listener. Payment runs onPayOrder, then the order request, then an optional notice, then
 * callChannelPurchase and callback.order. Most dialogs, toasts and loaders use the activity in
 * mActivity, and the host relays its Activity lifecycle calls here so they fan out to every
 * registered proxy.
 */
package com.dalrevex.platform.core;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.ArrayMap;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.widget.Toast;

import com.tencent.bugly.crashreport.CrashReport;
import com.dalrevex.platform.api.APIManager;
import com.dalrevex.platform.core.config.InfoBean;
import com.dalrevex.platform.core.itf.UnionSDKExitGameCallback;
import com.dalrevex.platform.core.itf.UnionSDKInitCallback;
import com.dalrevex.platform.core.itf.UnionSDKListener;
import com.dalrevex.platform.core.plugin.ad.UnionAd;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalytics;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchase;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseOrderCallback;
import com.dalrevex.platform.core.plugin.purchase.UnionPurchaseParams;
import com.dalrevex.platform.core.plugin.user.UnionUser;
import com.dalrevex.platform.crash.UnionCrashHandler;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.crash.crashutils.SharePreUtil;
import com.dalrevex.platform.imlp.user.LoginStatus;
import com.dalrevex.platform.log.UnionLog;
import com.dalrevex.platform.model.GameConfig;
import com.dalrevex.platform.model.GameCustomFunctionConfig;
import com.dalrevex.platform.model.GamePackageConfig;
import com.dalrevex.platform.model.InitModel;
import com.dalrevex.platform.model.LoginModel;
import com.dalrevex.platform.model.PayOrderModel;
import com.dalrevex.platform.net.http.callback.GameConfigCallback;
import com.dalrevex.platform.net.http.callback.JsonCallback;
import com.dalrevex.platform.net.http.callback.StringCallback;
import com.dalrevex.platform.utils.SDKRes;
import com.dalrevex.platform.utils.SDKTools;
import com.dalrevex.platform.utils.UnionAlertDialog;
import com.dalrevex.platform.verify.UnionToken;
import com.dalrevex.platform.view.ui.UnionDialogManager;
import com.dalrevex.platform.view.ui.UnionLoader;
import com.dalrevex.window.EasyWindow;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Callers obtain the object through getInstance, which stores one lazily created instance in a
 * static field.
 */
public class UnionChannelSDK {
    private static UnionChannelSDK instance;
    /**
     * Set only when the init request returns code 200. loginCallback copies its gres fields onto
     * the token, so a login that completes before init succeeds leaves those fields unset.
     */
    InitModel initModel;
    /**
     * Bound to the main looper when the object is built, so runOnMainThread posts to the UI thread
     * whichever thread calls it.
     */
    private Handler mainThreadHandler = new Handler(Looper.getMainLooper());
    /**
     * Filled by registerActivity. Every lifecycle relay below walks this list in registration
     * order.
     */
    private List<ActivityProxyImlp> activityCallbacks = new ArrayList<>();
    /**
     * Replaced on every getSDKConfig call. If reading or parsing the asset throws, the freshly
     * built empty GamePackageConfig is what stays here.
     */
    private GamePackageConfig config;

    public GamePackageConfig getConfig() {
        return config;
    }

    public String getInitExt() {
        return initExt;
    }

    private void setInitExt(String initExt) {
        this.initExt = initExt;
    }

    /**
     * Static, so a game can set it before getInstance has ever run. initConfig reads it once init
     * succeeds.
     */
    private static UnionSDKInitCallback unionSDKInitCallback;
    /**
     * Holds a single listener, and setSDKListener replaces any earlier one. Every notify method
     * checks it for null and does nothing without it.
     */
    private UnionSDKListener listeners;
    /**
     * Null until loginCallback stores a token, and set back to null by onLogout.
     */
    private UnionToken unionToken = null;
    private String initExt = "";
    /**
     * Written by initialization, preInit, commPolicy and setActivity. getActivity returns it for
     * every dialog, toast, loader and exit call in this class.
     */
    private Activity mActivity;
    private UnionAnalyticsParams unionAnalyticsParams;
    /**
     * Starts false and becomes true only in onLogout. It lets callers tell an explicit logout
     * apart from never having logged in, and loginCallback sets it back to false.
     */
    private boolean isLogout = false;
    private ProgressDialog progressDialog;
    /**
     * Stays null until the first loginCallback, which replaces it on each login with a config
     * holding three empty content objects.
     */
    private GameCustomFunctionConfig gameCustomFunctionConfig;

    public UnionAnalyticsParams getYZXAnalyticsParams() {
        return unionAnalyticsParams;
    }


    /**
     * Passes the current activity, which is null before initialization, preInit or setActivity has
     * run. Code that runs earlier, such as application startup, should use the overload that takes
     * a Context.
     */
    public String getMetaData(String key) {
        return SDKTools.getMetaData(getActivity(), key);
    }

    public String getMetaData(Context activity, String key) {
        return SDKTools.getMetaData(activity, key);
    }

    /**
     * 设置是否通过SDK获取OAID
     */
    public static void setSupportedRequestOAID(boolean supportedRequestOAID) {
        UnionDeviceId.setSupportedRequestOAID(supportedRequestOAID);
    }

    /**
     * 是否已登录
     */
    public boolean isLogin() {
        // Both conditions must hold: a stored token and a non-empty sdkUserID. loginCallback
        // copies many fields onto the token but not sdkUserID, so this result depends on the
        // caller filling it on the token it passes in.
        return this.getUnionTK() != null && !TextUtils.isEmpty(this.getUnionTK().getSdkUserID());
    }

    public boolean isLogout() {
        return isLogout;
    }

    public boolean isAuto() {
        return false;
    }

    /**
     * Reads the framework's hidden ActivityThread.mActivities map by reflection and returns the
     * activity of the first record whose paused flag is false. It returns null when the map is
     * empty, when every record is paused, or when any reflective lookup throws.
     */
    public Activity getTopActivity() {
        try {
            Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
            Method activityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
            Object activityThread = activityThreadMethod.invoke(null);
            Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
            activitiesField.setAccessible(true);
            // The map values are the framework's per-activity records, and their fields are read
            // by name below.
            Map<Object, Object> activities = (ArrayMap) activitiesField.get(activityThread);
            if (activities.size() < 1) {
                return null;
            } else {
                Iterator iterator = activities.values().iterator();

                while(iterator.hasNext()) {
                    Object activityRecord = iterator.next();
                    Class<?> activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    // The first unpaused record in the map's iteration order wins. When more than
                    // one activity is unpaused, which one is returned depends on that order.
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        return (Activity)activityField.get(activityRecord);
                    }
                }

                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }


    /**
     * Loads the asset config with the application context before any activity exists, then
     * installs the crash handler for the whole app.
     */
    public void initApplication(Application app) {
        getInstance().getSDKConfig(app);
        UnionCrashHandler.getInstance().init(app);
    }

    /**
     * Reads union_config.json from the assets and maps it to GamePackageConfig with Gson. The
     * result is both stored in config and returned.
     */
    public GamePackageConfig getSDKConfig(Context activity) {
        config = new GamePackageConfig();
        try {
            String json = SDKTools.getAssetConfigs(activity, "union_config.json");
            config = GsonUtil.GsonToBean(json, GamePackageConfig.class);
        } catch (Exception e) {
            // Toast.makeText needs a thread with a looper, so this path expects to be called from
            // the main thread.
            Toast.makeText(activity, "参数文件不合法或者未配置", Toast.LENGTH_LONG).show();
        }
        return config;
    }

    /**
     * Shows a floating window for 2000 ms instead of a system Toast. The layout, animation style
     * and text view are found by resource name at runtime, so an activity must already be set.
     */
    public void showToast(String msg) {
        EasyWindow.with(getActivity())
                .setDuration(2000)
                .setContentView(SDKRes.getResId(getInstance().getActivity(), "union_toast", "layout"))
                .setAnimStyle(SDKRes.getResId(getInstance().getActivity(), "union_anim", "style"))
                .setText(SDKRes.getResId(getInstance().getActivity(), "union_toast_msg", "id"), msg)
                .show();
    }

    public void setYZXAnalyticsParams(UnionAnalyticsParams params) {
        this.unionAnalyticsParams = params;
    }

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static UnionChannelSDK getInstance() {
        if (instance == null) {
            instance = new UnionChannelSDK();
        }
        return instance;
    }

    public void setSDKListener(UnionSDKListener ntsdkListener) {
        this.listeners = ntsdkListener;
        UnionLog.i("设置接口回调");
    }

    public static void setUnionInitCallback(UnionSDKInitCallback unioninitCallback) {
        unionSDKInitCallback = unioninitCallback;
    }

    public UnionToken getUnionTK() {
        return unionToken;
    }

    /**
     * Valid only after login: while unionToken is null this call throws a NullPointerException.
     * getChannelToken below has the same precondition.
     */
    public String getChannelOpenId() {
        return unionToken.getCresBean().getChannelOpenId();
    }

    public String getChannelToken() {
        return unionToken.getCresBean().getChannelToken();
    }

    /**
     * UI显示退出确认框
     */
    public void toExitWithUI() {
        // Delegates with a null callback, so both dialog buttons skip the exitSuc and exitCancel
        // notifications.
        toExitWithUI(null);
    }

    /*
     * UI显示退出确认框
     */
    public void toExitWithUI(UnionSDKExitGameCallback callback) {
        // The confirm runnable calls exitSuc before toExit because toExit ends the process, and
        // nothing queued after it would run.
        UnionAlertDialog.showDialog(getActivity(), true, "温馨提示",
                "请确认是否退出当前游戏", "", new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.exitSuc();
                        }
                        toExit();
                    }
                }, new Runnable() {

                    @Override
                    public void run() {
                        if (callback != null) {
                            callback.exitCancel();
                        }
                    }
                });
    }

    /**
     * 不弹确认框，直接退出游戏
     */
    public void toExit() {
        // Starting the home screen first sends the game to the background before the activity
        // finishes and the process is killed.
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        getActivity().startActivity(intent);
        getActivity().finish();
        // killProcess ends the process here, so any cleanup or callback must happen before toExit
        // is called.
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
        ActivityManager manager = (ActivityManager) getActivity().getSystemService(Context.ACTIVITY_SERVICE);
        manager.killBackgroundProcesses(getActivity().getPackageName());
    }

    /**
     * Only replaces the token. isLogout is reset by loginCallback, not here.
     */
    public void setUnionTK(UnionToken UnionTK) {
        this.unionToken = UnionTK;
    }

    public void deliverNotify(Map<String, Object> map, JsonCallback callback) {
        APIManager.getInstance().deliverNotify(map, callback);
    }


    /**
     * 初始化SDK
     */
    public void initialization(Activity activity) {
        this.mActivity = activity;
        UnionDeviceId.getInstance().init(activity.getApplication());
        CrashReport.initCrashReport(activity.getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        getSDKConfig(activity);
        UnionUser.getInstance().init();
        UnionAd.getInstance().init(activity.getApplication());
        UnionPurchase.getInstance().init();

        try {
            // If device-id registration throws, the catch logs the failure and still calls doInit,
            // so the init request does not depend on getting a device identifier.
            UnionDeviceId.register(activity);
            doInit();
        } catch (Exception e) {
            e.printStackTrace();
            UnionLog.i("DeviceIdentifier获取失败");
            doInit();
        }
    }

    /**
     * Sends the init request with an empty parameter map. Only code 200 counts as success; any
     * other code or a transport failure reports CODE_INIT_FAI and shows a dialog whose first
     * action exits the game and whose second does nothing.
     */
    private void doInit() {
        HashMap<String, Object> params = new HashMap<>();
        APIManager.getInstance().init(params, new JsonCallback<InitModel>() {

            @Override
            public void onSuccess(InitModel result) {
                if (result.getCode() == 200) {
                    // Stored before initConfig runs, so callbacks started from initConfig can
                    // already see initModel.
                    initModel = result;
                    UnionLog.i("初始化成功");
                    initConfig(result);
                } else {
                    UnionLog.i("初始化失败");
                    onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                    UnionAlertDialog.showDialog(getActivity(), false, "温馨提示", "游戏启动失败,请检查你的网络稍后再试", "退出游戏", new Runnable() {
                        @Override
                        public void run() {
                            toExit();
                        }

                    }, new Runnable() {

                        @Override
                        public void run() {
                        }
                    });

                }
            }

            @Override
            public void onFailure(Exception e) {
                e.printStackTrace();
                UnionLog.i("初始化失败");
                onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                UnionAlertDialog.showDialog(getActivity(), false, "温馨提示", "游戏启动失败,请检查你的网络稍后再试", "退出游戏", new Runnable() {
                    @Override
                    public void run() {
                        toExit();
                    }

                }, new Runnable() {

                    @Override
                    public void run() {
                    }
                });
            }
        });
    }

    /**
     * Fetches the policy config and hands the GameConfig to the callback only on success. On
     * failure the callback is never called; the listener gets CODE_INIT_FAI and the user sees a
     * toast. Exceptions thrown while building the request are only logged.
     */
    public void commPolicy(final Activity activity, final GameConfigCallback callback) {
        setActivity(activity);
        try {
            HashMap<String, Object> params = new HashMap<>();
            APIManager.getInstance().commPolicy(params, new JsonCallback<GameConfig>() {

                @Override
                public void onSuccess(GameConfig result) {
                    callback.onSuccess(result);

                }

                @Override
                public void onFailure(Exception e) {
                    e.printStackTrace();
                    UnionLog.i("初始化失败");
                    UnionChannelSDK.this.onResult(UnionSDKStatue.CODE_INIT_FAI, "初始化错误 请检查您的参数");
                    Toast.makeText(activity, "游戏启动失败,请检查你的网络稍后再试", Toast.LENGTH_LONG).show();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            UnionLog.i("初始化失败");
            UnionLog.e(e.toString());
        }
    }

    /**
     * When the init result carries a notice with non-empty content, the H5 result and initSuc wait
     * until notice dialog type 1 runs its runnable. Otherwise both happen at once. For example, a
     * notice whose content is "" takes the immediate branch.
     */
    private void initConfig(InitModel result) {
        if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
            UnionDialogManager.getInstance().showNoticDialog(getActivity(), result.getData().getNotice(), 1, new Runnable() {
                @Override
                public void run() {
                    UnionLog.i("UnionDialogManager");
                    // CODE_INIT_SUC_H5 is sent only for a non-empty gameUrl, with the URL as the
                    // message. initSuc fires either way.
                    if (!TextUtils.isEmpty(result.getData().getApp().getGameUrl())) {
                        onResult(UnionSDKStatue.CODE_INIT_SUC_H5, result.getData().getApp().getGameUrl());
                    }
                    if (unionSDKInitCallback != null) {
                        UnionLog.i("超级SDK:初始化成功");
                        unionSDKInitCallback.initSuc();
                    }
                }
            });
        } else {
            if (!TextUtils.isEmpty(result.getData().getApp().getGameUrl())) {
                onResult(UnionSDKStatue.CODE_INIT_SUC_H5, result.getData().getApp().getGameUrl());
            }
            if (unionSDKInitCallback != null) {
                UnionLog.i("超级SDK:初始化成功");
                unionSDKInitCallback.initSuc();
            }
        }
        // Runs straight after the branch above, so analytics starts while a notice dialog may
        // still be open and before initSuc in that case.
        UnionAnalytics.getInstance().init(getActivity());
    }

    public Activity getActivity() {
        return mActivity;
    }

    public int getSubChannel() {
        return 0;
    }

    public String getPayPrivateKey() {
        return "";
    }

    /**
     * The handler is set at construction and never reassigned here, so the activity fallback
     * applies only if that changes. post always queues the task, so it runs later even when the
     * caller is already on the main thread.
     */
    public void runOnMainThread(Runnable runnable) {
        if (mainThreadHandler != null) {
            mainThreadHandler.post(runnable);
        } else {
            if (mActivity != null) {
                mActivity.runOnUiThread(runnable);
            }
        }
    }

    /**
     * Calls the listener on the caller's thread without switching to the main thread. Network
     * callbacks therefore reach the listener on whatever thread APIManager delivers them on.
     */
    public void onResult(final int code, final String msg) {
        if (this.listeners != null) {
            this.listeners.onResult(code, msg);
        }
    }

    private void onResult(final int code) {
        onResult(code, "");
    }

    /**
     * This and the wrappers below send a fixed status code with an empty message.
     */
    public void onInitSuccess() {
        onResult(UnionSDKStatue.CODE_INIT_SUC, "");
    }

    public void onLoginFai() {
        onResult(UnionSDKStatue.CODE_LOGIN_FAI, "");
    }

    public void onPaySuccess() {
        onResult(UnionSDKStatue.CODE_PURCHASE_SUC, "");
    }

    public void onPayFai() {
        onResult(UnionSDKStatue.CODE_PURCHASE_FAI, "");
    }

    public void onInitFai() {
        onResult(UnionSDKStatue.CODE_INIT_FAI, "");
    }

    private void onAuthResult(UnionToken token) {
        if (this.listeners != null) {
            this.listeners.onAuthResult(token);
        }
    }

    public void onSwitchAccount() {
        if (this.listeners != null) {
            this.listeners.onSwitchAccount();
        }
    }

    /**
     * The token is cleared before the listener runs, so isLogin() is already false inside
     * onLogout. A later successful login sets isLogout back to false.
     */
    public void onLogout() {
        this.unionToken = null;
        this.isLogout = true;
        UnionLog.i("超级SDK:注销");
        if (this.listeners != null) {
            this.listeners.onLogout();
        }
    }

    /**
     * Forwards to the listener's onPurchaseResult with the code and message unchanged.
     */
    public void onPayResult(final int code, final String message) {
        if (this.listeners != null) {
            this.listeners.onPurchaseResult(code, message);
        }
    }

    public void exit() {


    }

    public void setActivity(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Stores the activity before the user plugin's early setup, so that setup and any dialogs it
     * shows have an activity before initialization runs.
     */
    public void preInit(Activity activity) {
        this.setActivity(activity);
        UnionUser.getInstance().earlyInit();
    }

    /**
     * Forwards to the same proxy method as onRequestPermissionResult further down, so a host that
     * calls both delivers each result twice.
     */
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        UnionLog.i("onRequestPermissionsResult");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Proxies' answers are not collected and this returns void, so the host cannot learn here
     * whether a proxy handled the key.
     */
    public void onKeyDown(int keyCode, KeyEvent event) {

        UnionLog.i("onKeyDown");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onKeyDown(keyCode, event);
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        UnionLog.i("onActivityResult");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void attachBaseContext() {

        UnionLog.i("attachBaseContext");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.attachBaseContext();
        }

    }


    public void onBackPressed() {

        UnionLog.i("onBackPressed");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onBackPressed();
        }
    }

    /**
     * Relays through onCreate(null), so each proxy receives both its no-argument onCreate and
     * onCreate with a null bundle.
     */
    public void onCreate() {
        UnionLog.i("onCreate");
        onCreate(null);
    }

    public void onCreate(Bundle savedInstanceState) {
        UnionLog.i("onCreate bundle");
        // Each proxy gets onCreate() and then onCreate(bundle) in that order, once per host call.
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onCreate();
            activityProxyImlp.onCreate(savedInstanceState);
        }

    }


    public void onRestoreInstanceState(Bundle savedInstanceState) {

        UnionLog.i("onRestoreInstanceState bundle");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onRestoreInstanceState(savedInstanceState);
        }
    }


    public void onSaveInstanceState(Bundle outState) {

        UnionLog.i("onSaveInstanceState bundle");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onSaveInstanceState(outState);
        }
    }

    public void onInstall() {

        UnionLog.i("onInstall");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onInstall();
        }
    }

    public void onStart() {

        UnionLog.i("onStart");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onStart();
        }
    }

    public void onPause() {

        UnionLog.i("onPause");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onPause();
        }
    }

    public void onResume() {

        UnionLog.i("onResume");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onResume();
        }
    }


    public void onNewIntent(Intent intent) {

        UnionLog.i("onNewIntent");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onNewIntent(intent);
        }
    }


    public void onStop() {

        UnionLog.i("onStop");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onStop();
        }
    }


    public void onDestroy() {

        UnionLog.i("onDestroy");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onDestroy();
        }
    }

    public void onRestart() {

        UnionLog.i("onRestart");

        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onRestart();
        }
    }

    public void onConfigurationChanged(Configuration newConfig) {
        UnionLog.i("onConfigurationChanged");

        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onConfigurationChanged(newConfig);
        }
    }

    public void onRequestPermissionResult(int requestCode, String[] permissions, int[] grantResults) {

        UnionLog.i("onRequestPermissionResult");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onRequestPermissionResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Logs on every touch event before forwarding, so a gesture produces one log line per
     * MotionEvent.
     */
    public void dispatchTouchEvent(MotionEvent ev) {

        UnionLog.i("dispatchTouchEvent");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.dispatchTouchEvent(ev);
        }
    }

    public void onWindowFocusChanged(boolean hasFocus) {

        UnionLog.i("onWindowFocusChanged");
        Iterator<ActivityProxyImlp> iterator = activityCallbacks.iterator();
        while (iterator.hasNext()) {
            ActivityProxyImlp activityProxyImlp = iterator.next();
            activityProxyImlp.onWindowFocusChanged(hasFocus);
        }
    }

    public void onRequestPermissionResult() {

    }

    /**
     * Appends without checking for duplicates: a proxy registered twice gets every event twice. A
     * proxy registered after a lifecycle call has been relayed does not receive that call.
     */
    public void registerActivity(ActivityProxyImlp activityCallback) {
        UnionLog.i("注册生命周期");
        this.activityCallbacks.add(activityCallback);
    }


    /**
     * Copies the server's channel-side order data and the order code from the app section into the
     * caller's params, then hands them to callback.order. Numeric time and price become strings by
     * concatenation with "", so a time of 42 becomes "42".
     */
    public void callChannelPurchase(UnionPurchaseParams payParams, PayOrderModel result, UnionPurchaseOrderCallback callback) {
        UnionLog.i("超级SDK:支付下单成功");
        payParams.setcResChannelOpenId(result.getData().getCres().getChannelOpenId());
        payParams.setcResSign(result.getData().getCres().getSign());
        payParams.setcResTime("" + result.getData().getCres().getTime());
        payParams.setcResChannelProductCode(result.getData().getCres().getChannelProductCode());
        payParams.setcResNotifyUrl(result.getData().getCres().getNotifyUrl());
        payParams.setcResChannelProductPrice("" + result.getData().getCres().getChannelProductPrice());
        payParams.setcResOrderCode(result.getData().getApp().getOrderCode());
        payParams.setcResCount(result.getData().getCres().getCount());
        payParams.setExtrasParams(result.getData().getCres().getExtrasParams());
        payParams.setcResKey(result.getData().getCres().getKey());
        payParams.setHtcUrl(result.getData().getCres().getUrl());
        payParams.setTTToken(result.getData().getCres().getToken());
        payParams.setLianxiangPayKey(result.getData().getCres().getCpprivate());
        callback.order(payParams);
    }

    /**
     * Needs a stored token with a non-empty openId; otherwise it logs and returns without calling
     * the callback. A null cReqMap becomes an empty map and is sent as creq next to the game-side
     * greq.
     */
    public void onPayOrder(UnionPurchaseParams payParams, Map<String, Object> cReqMap, UnionPurchaseOrderCallback callback) {
        if (cReqMap == null) {
            cReqMap = new HashMap<>();
        }

        Map<String, Object> payMap = new HashMap<>();

        Map<String, Object> greqMap = new HashMap<>();
        if (this.getUnionTK() == null || TextUtils.isEmpty(this.getUnionTK().getOpenId())) {
            UnionLog.i("未登录");
            return;
        }
        // The openId sent is the one in payParams, not the token's openId checked above.
        greqMap.put("openId", payParams.getOpenId());
        greqMap.put("gameId", payParams.getGameId());
        greqMap.put("roleId", payParams.getRoleId());
        greqMap.put("roleName", payParams.getRoleName());
        greqMap.put("roleLevel", payParams.getRoleLevel());
        greqMap.put("roleVipLevel", payParams.getRoleVipLevel());
        greqMap.put("roleFight", payParams.getRoleFight());
        greqMap.put("serverId", payParams.getServerId());
        greqMap.put("serverName", payParams.getServerName());
        greqMap.put("signVer", payParams.getSignVer());
        greqMap.put("gameOrderCode", payParams.getGameOrderCode());
        greqMap.put("gameOrderCustomInfo", payParams.getGameOrderCustomInfo());
        greqMap.put("gameProductCode", payParams.getGameProductCode());
        greqMap.put("gameProductName", payParams.getGameProductName());
        greqMap.put("gameProductPrice", payParams.getGameProductPrice());
        greqMap.put("ts", payParams.getTs());
        greqMap.put("sign", payParams.getSign());
        // Added after the fixed fields, so a key in the gameExtend JSON replaces a same-named
        // field such as sign.
        greqMap.putAll(GsonUtil.GsonToMaps(payParams.getGameExtend()));
        payMap.put("greq", greqMap);
        payMap.put("creq", cReqMap);

        // The loader is stopped on both the success and the failure path below.
        UnionLoader.showLoading(getActivity());
        APIManager.getInstance().onPayOrder(payMap, new JsonCallback<PayOrderModel>() {

            @Override
            public void onSuccess(PayOrderModel result) {
                UnionLoader.stopLoading();
                // On 200 a notice with non-empty content (dialog type 3) must be dismissed before
                // the channel purchase starts. Any other code only shows a toast with the code,
                // for example a 500 ends the toast text in 500, and the callback is never called.
                if (result.getCode() == 200) {
                    if (result.getData().getNotice() != null && result.getData().getNotice().getContent().length() > 0) {
                        UnionDialogManager.getInstance().showNoticDialog(getActivity(), result.getData().getNotice(), 3, new Runnable() {
                            @Override
                            public void run() {
                                callChannelPurchase(payParams, result, callback);

                            }
                        });
                    } else {
                        callChannelPurchase(payParams, result, callback);
                    }
                } else {
                    UnionLog.i("超级SDK:支付下单失败" + result.getCode());
                    Toast.makeText(getActivity(), "订单创建失败" + result.getCode(), Toast.LENGTH_LONG).show();

                }
            }

            @Override
            public void onFailure(Exception e) {
                UnionLoader.stopLoading();
                UnionLog.i("超级SDK:支付下单失败");
                Toast.makeText(getActivity(), "订单创建失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    public void onPayOrder(UnionPurchaseParams payParams, UnionPurchaseOrderCallback callback) {

        onPayOrder(payParams, null, callback);

    }

    public void collect(Map<String, Object> cReqMap) {

    }

    /**
     * Log text written by the report callbacks. For a report type outside 1 to 5, the switch
     * leaves the earlier text in place and that text is logged again.
     */
    String des = "";

    /**
     * Always stores params as the current analytics params. The request is sent only when the
     * token has an openId. The listener then gets CODE_REPORT_SUC or CODE_REPORT_FAI depending on
     * the response code or a transport failure.
     */
    public void report(Map<String, Object> cReqMap, UnionAnalyticsParams params) {
        UnionLog.i("上报事件数据类型: 1-选择服务器,2-创建角色,3-进入游戏,4-等级提升,5-退出游戏");
        UnionLog.i("当前上报类型: " + params.getType());
        this.unionAnalyticsParams = params;
        if (cReqMap == null) {
            cReqMap = new HashMap<>();
        }
        if (getUnionTK() != null && !TextUtils.isEmpty(getUnionTK().getOpenId())) {
            WeakHashMap<String, Object> greqMap = new WeakHashMap<>();
            greqMap.put("openId", getUnionTK().getOpenId());
            greqMap.put("type", params.getType());
            greqMap.put("gameId", params.getGameId());
            greqMap.put("roleId", params.getRoleId());
            greqMap.put("roleName", params.getRoleName());
            greqMap.put("roleLevel", params.getRoleLevel());
            greqMap.put("roleVipLevel", params.getRoleVipLevel());
            greqMap.put("roleFight", params.getRoleFight());
            greqMap.put("serverId", params.getServerId());
            greqMap.put("serverName", params.getServerName());
            greqMap.put("ts", params.getTs());
            greqMap.put("signVer", params.getSignVer());
            greqMap.put("sign", params.getSign());
            // Placed under the greq key of the caller's map, replacing any greq the caller put
            // there.
            cReqMap.put("greq", greqMap);
            // Type 3 is the enter-game event from the log text above. The flag keyed by openId is
            // saved before the request is sent, so it is set even when the report later fails.
            if (params.getType() == 3) {
                SharePreUtil.putBoolean(getActivity(), getUnionTK().getOpenId(), true);
            }
            APIManager.getInstance().report(cReqMap, new JsonCallback<InfoBean>() {

                @Override
                public void onSuccess(InfoBean result) {
                    if (result.getCode() == 200) {
                        onResult(UnionSDKStatue.CODE_REPORT_SUC, "");
                        switch (params.getType()) {
                            case 1:
                                des = "超级SDK:选服上报成功";
                                break;
                            case 2:
                                des = "超级SDK:创角上报成功";
                                break;
                            case 3:
                                des = "超级SDK:进入游戏上报成功";
                                break;
                            case 4:
                                des = "超级SDK:升级上报成功";
                                break;
                            case 5:
                                des = "超级SDK:退出游戏上报成功";
                                break;
                            default:
                                break;
                        }
                    } else {
                        onResult(UnionSDKStatue.CODE_REPORT_FAI, "");
                        des = "超级SDK:上报失败";
                        // Only the non-200 path logs the server's request id, which links a failed
                        // report to the server side.
                        UnionLog.i(des + "，RequestId=" + result.getRequestId());
                    }
                    UnionLog.i(des);
                }

                @Override
                public void onFailure(Exception e) {
                    onResult(UnionSDKStatue.CODE_REPORT_FAI, "");
                    switch (params.getType()) {
                        case 1:
                            des = "超级SDK:选服上报失败";
                            break;
                        case 2:
                            des = "超级SDK:创角上报失败";
                            break;
                        case 3:
                            des = "超级SDK:进入游戏上报失败";
                            break;
                        case 4:
                            des = "超级SDK:升级上报失败";
                            break;
                        case 5:
                            des = "超级SDK:退出游戏上报失败";
                            break;
                        default:
                            break;
                    }
                    UnionLog.i(des);
                }
            });
        }
    }

    public void report(UnionAnalyticsParams params) {
        report(null, params);
    }

    public void verifyChannelUser(Map<String, Object> cReqMap, JsonCallback callback) {
        APIManager.getInstance().getChannelToken(cReqMap, callback);
    }
    /**
     * Unlike verifyChannelUser, this passes the current activity along with the request.
     */
    public void getChannelUserInfo2(Map<String, Object> cReqMap, StringCallback callback) {
        APIManager.getInstance().getChannelToken2(getActivity(),cReqMap, callback);
    }

    public GameCustomFunctionConfig getGameFunctionConfig() {
        return gameCustomFunctionConfig;
    }

    /**
     * Sends an empty parameter map; the callback receives the raw response unchanged.
     */
    public void userPlayCheck(JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        APIManager.getInstance().userPlayCheck(params, callback);
    }

    public void heartBeat(JsonCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        APIManager.getInstance().heartBeat(params, callback);
    }

    /**
     * Runs after a 200 login response. It fills the caller's token from the game-side result and,
     * when init has succeeded, from the init data. It then stores the token, clears isLogout, and
     * notifies the listener before the LoginStatus callback.
     */
    public void loginCallback(UnionToken results, LoginModel model, Map<String, Object> cReqMap, LoginStatus callback) {

        // A new config is built on every login, so settings from a previous account are not
        // carried over.
        gameCustomFunctionConfig = new GameCustomFunctionConfig();

        GameCustomFunctionConfig.GameCustomFunctionConfigContent questionContent = new GameCustomFunctionConfig.GameCustomFunctionConfigContent();
        gameCustomFunctionConfig.setQuestionContent(questionContent);
        GameCustomFunctionConfig.GameCustomFunctionConfigContent vipContent = new GameCustomFunctionConfig.GameCustomFunctionConfigContent();
        gameCustomFunctionConfig.setVipContent(vipContent);
        GameCustomFunctionConfig.GameCustomFunctionConfigContent mallContent = new GameCustomFunctionConfig.GameCustomFunctionConfigContent();
        gameCustomFunctionConfig.setMallContent(mallContent);
        results.setOpenId(model.getData().getGres().getOpenId());
        results.setAuth(model.getData().getGres().getAuth());
        results.setCid(model.getData().getGres().getCid());
        results.setGameId(model.getData().getGres().getGameId());
        results.setSign(model.getData().getGres().getSign());
        results.setSignVer(model.getData().getGres().getSignVer());
        results.setTags(model.getData().getGres().getTags());
        results.setPcode(model.getData().getGres().getPcode());
        results.setTs(model.getData().getGres().getTs());
        // The whole LoginModel is serialized to JSON into data, so fields not copied above are
        // still there for the game to read.
        results.setData(GsonUtil.GsonString(model));
        if (this.initModel != null) {
            results.setPrivacyUrl(this.initModel.getData().getGres().getPrivacyUrl());
            results.setServiceUrl(this.initModel.getData().getGres().getServiceUrl());
            results.setIsbn(this.initModel.getData().getGres().getIsbn());
            results.setSoftName(this.initModel.getData().getGres().getSoftName());
            results.setPublishName(this.initModel.getData().getGres().getPublishName());
            results.setAuthNo(this.initModel.getData().getGres().getAuthNo());
            results.setOperName(this.initModel.getData().getGres().getOperName());
            results.setSoftNo(this.initModel.getData().getGres().getSoftNo());
            results.setIcp(this.initModel.getData().getGres().getIcp());
            results.setExtend(this.initModel.getData().getGres().getExtend());
        }
        // Each channel field is copied only when non-null, so a value the channel SDK already set
        // on the cres bean survives a null in the response.
        if (model.getData().getCres() != null) {
            if (model.getData().getCres().getChannelOpenId() != null) {
                results.getCresBean().setChannelOpenId(model.getData().getCres().getChannelOpenId());
            }
            if (model.getData().getCres().getAccessToken() != null) {
                results.getCresBean().setChannelToken(model.getData().getCres().getAccessToken());
            }
            if (model.getData().getCres().getChannelContent() != null) {
                results.getCresBean().setChannelContent(model.getData().getCres().getChannelContent());
            }
        }

        // Stored before either callback runs, so getUnionTK and isLogin already return the new
        // account inside them.
        setUnionTK(results);
        this.isLogout = false;
        if (listeners != null) {

            UnionLog.i("超级SDK:登录成功");
            onAuthResult(results);
        }
        if (callback != null) {
            callback.onSuccess(results);
        }


    }

    /**
     * 通过第三方验证登录超级SDK
     */
    public void channelLoginUnion(UnionToken results, Map<String, Object> cReqMap, Map<String, Object> ext, LoginStatus callback) {
        if (cReqMap == null) {
            cReqMap = new HashMap<>();
        }
        UnionLoader.showLoading(getActivity());
        if (ext == null) {
            ext = new HashMap<>();
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelOpenId() != null) {
            ext.put("channelOpenId", results.getCresBean().getChannelOpenId());
            // pId carries the same value as channelOpenId.
            ext.put("pId", results.getCresBean().getChannelOpenId());
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelGameId() != null) {
            ext.put("gameId", results.getCresBean().getChannelGameId());
        }
        if (results.getCresBean() != null && results.getCresBean().getChannelToken() != null) {
            ext.put("token", results.getCresBean().getChannelToken());
        }
        if (results.getCresBean() != null && results.getCresBean().getGameName() != null) {
            ext.put("gameName", results.getCresBean().getGameName());
        }
        // sign and ts are always added, even when the token holds null for them.
        ext.put("sign", results.getSign());
        ext.put("ts", results.getTimeStamp());

        cReqMap.put("creq", ext);
        cReqMap.put("greq", new HashMap<>());
        // cReqMap is reassigned above, so it is not effectively final; this copy lets the
        // anonymous callback capture the same map.
        Map<String, Object> finalMap = cReqMap;
        APIManager.getInstance().getToken(cReqMap, new JsonCallback<LoginModel>() {

            @Override
            public void onSuccess(LoginModel model) {
                UnionLoader.stopLoading();

                // Only code 200 counts as a successful login; the loader has already been stopped
                // on every path.
                if (model.getCode() == 200) {
                    if (model.getData().getNotice() != null && model.getData().getNotice().getContent().length() > 0) {
                        UnionDialogManager.getInstance().showNoticDialog(getActivity(), model.getData().getNotice(), 2, new Runnable() {
                            @Override
                            public void run() {
                                loginCallback(results, model, finalMap, callback);
                            }
                        });
                    } else {
                        loginCallback(results, model, finalMap, callback);
                    }
                } else {
                    UnionLog.i("超级SDK:登录失败" + model.getMsg());
                    getInstance().showToast("登录失败,请联系官方客服处理");
                    onResult(UnionSDKStatue.CODE_LOGIN_FAI, "登录失败");
                }
            }

            @Override
            public void onFailure(Exception e) {
                UnionLoader.stopLoading();
                onResult(UnionSDKStatue.CODE_LOGIN_FAI, "登录失败");
            }
        });


    }

    /**
     * 通过第三方验证登录超级SDK
     */
    public void channelLoginUnion(UnionToken results, Map<String, Object> cReqMap, LoginStatus callback) {

        // This and the overloads below pass null for the omitted maps and callback; the main
        // overload replaces null maps with empty ones.
        channelLoginUnion(results, cReqMap, null, callback);
    }

    /**
     * 通过第三方验证登录超级SDK
     */
    public void channelLoginUnion(UnionToken results, Map<String, Object> cReqMap) {

        channelLoginUnion(results, cReqMap, null, null);
    }

    /**
     * 通过第三方验证登录超级SDK
     */
    public void channelLoginUnion(UnionToken results) {

        channelLoginUnion(results, null, null, null);
    }

    /**
     * Builds a new ProgressDialog on each call and keeps only the latest in progressDialog.
     */
    private void showDialog() {
        progressDialog = new ProgressDialog(getInstance().getActivity(), android.R.style.Theme_DeviceDefault_Light_Dialog_NoActionBar);
        progressDialog.setMessage("Loading...");
        progressDialog.show();
    }

    /**
     * Swallows any exception, including the NullPointerException thrown when no dialog has been
     * created yet.
     */
    private void dissmiss() {
        try {
            progressDialog.dismiss();
        } catch (Exception e) {
        }
    }
}
