/*
 * Runs the game inside one Android activity. onCreate hands the activity to the union SDK, sets up
 * a full-screen window, shows a splash dialog, loads engine config from assets and starts the game
 * engine, whose view becomes the content. Lifecycle, activity-result, permission and configuration
 * events go to the SDK, and some also go to the engine plugin once initEngine has set isLoad. SDK
 * callbacks and the public onGet methods answer the script side through
 * ExportJavaFunction.CallBackToJS with JSBridge as the target, or by running script text through
 * ConchJNI.
 */
package demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.dalrevex.platform.core.UnionSDKStatue;
import com.dalrevex.platform.core.plugin.analytics.UnionAnalyticsParams;
import com.dalrevex.platform.platform.UnionGameCallback;
import com.dalrevex.platform.platform.UnionGameSDK;
import com.dalrevex.platform.utils.SDKTools;
import com.dalrevex.platform.verify.UnionToken;
import com.yzx.game.R;

import java.io.InputStream;

import layaair.game.IMarket.IPlugin;
import layaair.game.IMarket.IPluginRuntimeProxy;
import layaair.game.Market.GameEngine;
import layaair.game.browser.ConchJNI;
import layaair.game.browser.ExportJavaFunction;
import layaair.game.config.config;

import org.json.JSONObject;

/**
 * 入口Activity
 */
public class MainActivity extends Activity implements UnionGameCallback {
    public static final String TAG = "MainActivity";

    public static final String SDKTAG = "YZXSDK";

    /**
     * Token from the last successful login; it stays null until onLoginResult receives a success
     * code.
     */
    private UnionToken unionToken;
    private UnionAnalyticsParams unionAnalyticsParams;
    /**
     * Set only by onInitResult and read by onGetInited, which sends it to script as the sdkInit
     * answer; it stays false until the SDK reports init success.
     */
    public boolean isSdkInited = false;

    /**
     * Static, so the reference outlives this instance; doDestroy dismisses the dialog if it is
     * still showing.
     */
    public static SplashDialog mSplashDialog;
    private IPlugin mPlugin = null;
    private IPluginRuntimeProxy mProxy = null;

    /**
     * Set true only at the end of initEngine; the pause, resume and destroy hooks check it so they
     * never call into mPlugin before it exists.
     */
    boolean isLoad = false;
    boolean isExit = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 检查是否应该重新启动
        if (!isTaskRoot()) {
            // A launcher tap can start a second instance on top of an existing task. This
            // duplicate finishes at once, before the SDK is handed it and before any window setup
            // or engine start, so the running game keeps its state.
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null && intentAction.equals(Intent.ACTION_MAIN)) {
                finish();
                return;
            }
        }
        // The SDK create hook runs before any window features are requested; requestFeature must
        // come before setContentView, which only happens later inside initEngine.
        UnionGameSDK.share().onCreate(this,savedInstanceState);
        //注册回调
        UnionGameSDK.share().registerCallback(this, this);
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Stored before the engine starts, so JSBridge already holds this activity by the time the
        // engine can run.
        JSBridge.mMainActivity = this;
        mSplashDialog = new SplashDialog(this);
        mSplashDialog.showSplash();

        // Read from the classpath path /assets/config.ini, and the config singleton is set up
        // before initEngine builds the engine.
        final InputStream stream = getClass().getResourceAsStream("/assets/config.ini");
        config.GetInstance().init(stream);
        LayaApp.init(this);

        //初始化引擎
        initEngine();
    }

    /**
     * 初始化引擎
     */
    public void startInit() {
        // Called from the result for permission request 24, both when every permission is granted
        // and after the warning dialog's OK button.
        initEngine();
    }

    /**
     * Each call builds a fresh proxy and engine and overwrites mProxy and mPlugin. The proxy and
     * options are set before init, and the view is fetched only after init, then set as the
     * content.
     */
    public void initEngine() {
        Log.d(TAG, "t2 " + System.currentTimeMillis());
        mProxy = new RuntimeProxy(this);
        mPlugin = new GameEngine(this);
        mPlugin.game_plugin_set_runtime_proxy(mProxy);
        mPlugin.game_plugin_set_option("localize", "false");
        //设置游戏资源路径
        mPlugin.game_plugin_set_option("gameUrl", "https://cdn.game-host.example/games/slcq/android/2-v1.00/resource/index.js");
        //游戏启动
        mPlugin.game_plugin_init(3);
        setContentView(mPlugin.game_plugin_get_view());
        isLoad = true;
        Log.d(TAG, "t3 " + System.currentTimeMillis());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        Log.d("laya", "onActivityResult: requestCode " + requestCode);
        Log.d("laya", "onActivityResult: resultCode " + resultCode);
        Log.d("laya", "onActivityResult: intent " + intent);
        Log.d("laya", "onActivityResult: intent " + (intent == null));

        // Only these two request codes reach the engine, and only when its singleton exists; every
        // result still goes to the SDK afterwards.
        if (requestCode == 21 || requestCode == 23) {
            if (GameEngine.getInstance() != null) {
                GameEngine.getInstance().onActivityResult(requestCode, resultCode, intent);
            }
        }

        UnionGameSDK.share().onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Guarded by isLoad, so a pause that comes before initEngine finishes never touches a null
        // plugin.
        if (isLoad)
            mPlugin.game_plugin_onPause();
        UnionGameSDK.share().onPause();
    }

    @Override
    protected void onResume() {
        // Immersive flags are applied again on every resume, just as on every focus change below.
        hideNavigationBar();

        super.onResume();

        Log.d("0", "isXiaomi " + isXiaoMi(this));
        // When the manufacturer check below passes, meaning gesture navigation is switched on, the
        // translucent-navigation flags are added again.
        if(isXiaoMi(this)){
            translucentNavigation();
        }
        if(isLoad)
            mPlugin.game_plugin_onResume();
        UnionGameSDK.share().onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A duplicate instance that finished in onCreate is not task root, so it returns here and
        // leaves the running instance's SDK, splash and engine alone; doDestroy runs before the
        // engine is torn down.
        if (!isTaskRoot())
            return;
        doDestroy();
        if(isLoad)
            mPlugin.game_plugin_onDestory();
    }

    /**
     * Tears down app-level state, closes a splash that is still visible and tells the SDK; it is
     * called only from onDestroy on the task root.
     */
    private void doDestroy(){
        LayaApp.onDestroy();
        if (mSplashDialog != null && mSplashDialog.isShowing()) {
            mSplashDialog.dismiss();
        }
        UnionGameSDK.share().onDestroy();
    }


    @Override
    public void onBackPressed() {
        // The default back action finishes the activity, and the SDK is told afterwards.
        super.onBackPressed();
        UnionGameSDK.share().onBackPressed();
    }

    @Override
    protected void onStart() {
        super.onStart();
        UnionGameSDK.share().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        UnionGameSDK.share().onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
        UnionGameSDK.share().onStop();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Codes 19 and 22 belong to the engine. Code 24 decides when the engine starts: if
        // everything is granted it starts at once, otherwise a warning dialog appears whose OK
        // also calls startInit, so it starts either way. The SDK sees every result last.
        if (requestCode == 19 || requestCode == 22) {
            if (GameEngine.getInstance() != null) {
                GameEngine.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
            }
        } else if (requestCode == 24) {
            if (isAllPermissionsGranted(requestCode, permissions, grantResults)) {
                startInit();
            } else {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setTitle(R.string.waring);
                builder.setMessage(R.string.permission_waring);
                builder.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        startInit();
                    }
                });
                builder.show();
            }
        }

        UnionGameSDK.share().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Returns true only when at least one result exists and none equals PERMISSION_DENIED; an
     * empty array, as when the request was interrupted, counts as not granted. Example: {0, -1}
     * gives false and {0, 0} gives true. requestCode and permissions are not read.
     */
    boolean isAllPermissionsGranted(int requestCode, String[] permissions, int[] grantResults) {
        if (null == grantResults || 0 == grantResults.length)
            return false;
        for (int i = 0; i < grantResults.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_DENIED)
                return false;
        }
        return true;
    }

    /**
     * True only when the manufacturer string matches exactly (case-sensitive) and the global
     * setting force_fsg_nav_bar is non-zero; a missing setting defaults to 0, which gives false.
     */
    public static boolean isXiaoMi(Context context) {
        if(Build.MANUFACTURER.equals("Xiaomi") &&
                Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) != 0) {
            return true;
        }
        return false;
    }

    private void translucentNavigation() {
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Log.d("notch", "onAttachedToWindow: ");
        // The safe height is only requested when NotchUtils reports a notch, and its return value
        // is not kept here.
        if (NotchUtils.isNotch(this)) {
            NotchUtils.getSafeHeight(this);
        }
    }

    private void hideNavigationBar(){
        // IMMERSIVE_STICKY lets a swipe show the bars for a moment without clearing the flags, and
        // the LAYOUT flags keep the content laid out at full size so it does not shift when the
        // bars appear.
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Runs on every focus change, including focus loss, so the flags are applied again when
        // dialogs such as the permission warning close.
        hideNavigationBar();
    }

    @Override
    public void onInitResult(int i, String result) {
        // Any other code leaves isSdkInited unchanged.
        switch (i) {
            case UnionSDKStatue.CODE_INIT_SUC:
                isSdkInited = true;
                break;
            case UnionSDKStatue.CODE_INIT_FAI:
                isSdkInited = false;
                break;
            default:
                break;
        }
    }

    @Override
    public void onLoginResult(int code, UnionToken unionToken) {
        Log.d(SDKTAG, "登录回调" + code);
        // On success the token is stored and its fields are sent as a JSON string to sdkLogin. On
        // failure, or on any exception while building the JSON, an empty string is sent. Any other
        // code sends nothing.
        switch (code) {
            case UnionSDKStatue.CODE_LOGIN_SUC:
                this.unionToken = unionToken;
                // org.json's put with a null value removes the key, so a getter that returns null
                // leaves that field out of the string instead of writing null.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("openId", this.unionToken.getOpenId());
                    jsonObject.put("gameId", this.unionToken.getGameId());
                    jsonObject.put("ts", this.unionToken.getTs());
                    jsonObject.put("signVer", this.unionToken.getSignVer());
                    jsonObject.put("sign", this.unionToken.getSign());
                    jsonObject.put("cid", this.unionToken.getCid());
                    jsonObject.put("privacyUrl", this.unionToken.getPrivacyUrl());
                    jsonObject.put("serviceUrl", this.unionToken.getServiceUrl());
                    jsonObject.put("isbn", this.unionToken.getIsbn());
                    jsonObject.put("softName", this.unionToken.getSoftName());
                    jsonObject.put("publishName", this.unionToken.getPublishName());
                    jsonObject.put("authNo", this.unionToken.getAuthNo());
                    jsonObject.put("operName", this.unionToken.getOperName());
                    jsonObject.put("softNo", this.unionToken.getSoftNo());
                    jsonObject.put("extend", this.unionToken.getExtend());
                    jsonObject.put("icp", this.unionToken.getIcp());
                    jsonObject.put("pcode", this.unionToken.getPcode());
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkLogin", jsonObject.toString());
                } catch (Exception e) {
                    ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkLogin", "");
                }
                break;
            case UnionSDKStatue.CODE_LOGIN_FAI:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkLogin", "");
            default:
                break;
        }
    }

    @Override
    public void onSwitchAccount(UnionToken unionToken) {

    }


    public void onGetGameId() {
        // Answers sdkGetGameId with the id taken from the SDK's game config.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkGetGameId", UnionGameSDK.share().getGameConfig().getUnionGameId());
    }

    public void onGetGameConfig() {
        // Sends the text SDKTools reads from the game_config.json asset as the sdkGetGameConfig
        // answer.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkGetGameConfig", SDKTools.getAssetConfigs(this, "game_config.json"));
    }

    @Override
    public void onPurchaseResult(int i, String s) {
        // Success maps to true and failure to false for sdkPurchase; any other code sends no
        // answer at all.
        switch (i) {
            case UnionSDKStatue.CODE_PURCHASE_SUC:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkPurchase", true);
                break;
            case UnionSDKStatue.CODE_PURCHASE_FAI:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkPurchase", false);
                break;
            default:
                break;
        }
    }

    public void onGetInited() {
        // Reports isSdkInited as it is right now, so it answers false if the SDK has not yet sent
        // its init result.
        ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkInit", isSdkInited);
    }

    public void onShowDynamicFunction(UnionAnalyticsParams unionAnalyticsParams) {
        UnionGameSDK.share().showDynamicFunction(unionAnalyticsParams);
    }

    @Override
    public void onReportResult(int i) {
        // Same mapping as purchases: true or false for sdkReport, and nothing for any other code.
        switch (i) {
            case UnionSDKStatue.CODE_REPORT_SUC:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkReport", true);
                break;
            case UnionSDKStatue.CODE_REPORT_FAI:
                ExportJavaFunction.CallBackToJS(JSBridge.class, "sdkReport", false);
                break;
            default:
                break;
        }
    }

    @Override
    public void onExit() {

    }

    @Override
    public void onAdRewardVerify(){

    }

    @Override
    public void onLogout() {
        // Runs gameLogout() in the script context directly instead of sending a CallBackToJS
        // answer.
        ConchJNI.RunJS("gameLogout()");
    }

    /**
     * Holds the string from the last show-VIP event; only CODE_SHOW_VIP updates it, and hide
     * events keep it.
     */
    public String vipString = "";
    @Override
    public void onGameFunction(int i, String s) {
        Log.d(TAG, "onGameFunction: "+i+":"+s);
        // Each known code runs one script toggle; the VIP payload is stored right after its show
        // call runs.
        switch (i){
            case UnionSDKStatue.CODE_SHOW_VIP:
                //显示VIP界面
                ConchJNI.RunJS("showHideVip(true)");
                vipString = s;
                break;
            case UnionSDKStatue.CODE_HIDE_VIP:
                //隐藏VIP界面
                ConchJNI.RunJS("showHideVip(false)");
                break;
            case UnionSDKStatue.CODE_SHOW_QUESTION:
                //显示问题反馈界面
                ConchJNI.RunJS("showHideGameQuestion(true)");
                break;
            case UnionSDKStatue.CODE_HIDE_QUESTION:
                //隐藏问题反馈界面
                ConchJNI.RunJS("showHideGameQuestion(false)");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        UnionGameSDK.share().onNewIntent(intent);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        UnionGameSDK.share().onRestoreInstanceState(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        UnionGameSDK.share().onSaveInstanceState(outState);
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        // attachBaseContext runs before onCreate, so this is the SDK's first hook for this
        // activity; newBase itself is not passed on.
        UnionGameSDK.share().attachBaseContext();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Configuration changes go only to the SDK; the engine plugin is not told.
        super.onConfigurationChanged(newConfig);
        UnionGameSDK.share().onConfigurationChanged(newConfig);
    }
}
