// Stand-in for the channel SDK (a sign-in and billing service that can't be reached here). Init
// succeeds; login answers with this device's channel user id; logout calls back; a recharge records
// the order and answers unpaid; role uploads and lifecycle calls are logged and kept where a test
// reads them.
package com.bstsdk.usrcck;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.util.Log;

import com.bstsdk.usrcck.model.GameRoleData;
import com.bstsdk.usrcck.model.OrderInfo;
import com.bstsdk.usrcck.units.GCallback;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class BstSDKManager {
    private static final String TAG = "BstSDK";
    private static BstSDKManager instance;

    public final List<String> calls = new ArrayList<>();
    public final List<String> roleUploads = new ArrayList<>();
    public OrderInfo lastOrder;
    public String lastOrderTime;
    public String lastOrderSign;
    private Activity activity;
    private GCallback callback;

    public static BstSDKManager getInstance() {
        if (instance == null) {
            instance = new BstSDKManager();
        }
        return instance;
    }

    private void log(String call) {
        Log.i(TAG, call);
        calls.add(call);
    }

    public void init(Activity activity, GCallback callback) {
        this.activity = activity;
        this.callback = callback;
        log("init");
        callback.sdk_init_success();
    }

    /**
     * The channel user id of this device, made once and kept in the app's preferences.
     */
    public void SdkShowLogin() {
        log("SdkShowLogin");
        SharedPreferences sp = activity.getSharedPreferences("bstsdk", Context.MODE_PRIVATE);
        String userId = sp.getString("user_id", null);
        if (userId == null) {
            userId = "bst_" + UUID.randomUUID().toString().replace("-", "").substring(0, 12);
            sp.edit().putString("user_id", userId).apply();
        }
        callback.sdk_login_success(userId);
    }

    public void SdkLogout() {
        log("SdkLogout");
        callback.sdk_logout();
    }

    public void SdkShowRecharge(GameRoleData role, OrderInfo order, String time, String sign) {
        log("SdkShowRecharge " + order + " time=" + time + " sign=" + sign);
        lastOrder = order;
        lastOrderTime = time;
        lastOrderSign = sign;
        callback.sdk_recharge_fail(-1, "unpaid");
    }

    public void SdkUploadGameRoleInfo(GameRoleData role) {
        log("SdkUploadGameRoleInfo " + role);
        roleUploads.add(role.toString());
    }

    public void onStart() {
        log("onStart");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume() {
        log("onResume");
    }

    public void onPause() {
        log("onPause");
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onBackPressed() {
        log("onBackPressed");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent");
    }

    public void onConfigurationChanged(Application application, Configuration newConfig) {
        log("onConfigurationChanged");
    }

    public void onWindowFocusChanged(boolean hasFocus) {
        log("onWindowFocusChanged");
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode);
    }
}
