/*
 * Assembles the common request body: a "device" map, an "app" map carrying a signature from
 * GenerateSign, a timestamp "ts", and "ip" and "ipv6" fields. A lazily created singleton takes the
 * PhoneUtil instance and the GamePackageConfig from UnionChannelSDK in its constructor.
 * UnionChannelSDK must therefore hold an activity and a config before the first getInstance call.
 * getParameterMap fills real device and network values. getCommPolicy keeps the same keys and app
 * block but blanks most identifiers. Each call builds new maps and a new signature.
 */
package com.dalrevex.platform.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.util.Log;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.core.plugin.oaid.UnionDeviceId;
import com.dalrevex.platform.crash.crashutils.GsonUtil;
import com.dalrevex.platform.model.GamePackageConfig;

import java.net.URLEncoder;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ParameterMap {
    private static ParameterMap instance = null;
    /**
     * Static but assigned in the constructor, so each new ParameterMap replaces the shared
     * reference.
     */
    private static PhoneUtil phoneUtil;

    private Activity activity;

    public Activity getActivity() {
        return activity;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    /**
     * Replaced in the constructor by the SDK's config reference, which is read only once.
     */
    GamePackageConfig config = new GamePackageConfig();

    public ParameterMap() {
        phoneUtil = PhoneUtil.getInstance();
        config = UnionChannelSDK.getInstance().getConfig();
        Log.d("基本配置参数", "Union: " + GsonUtil.GsonString(config));
    }

    public static ParameterMap getInstance() {
        if (null == instance)
            instance = new ParameterMap();
        return instance;
    }

    public Map<String, Object> getParameterMap() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        // The same ts goes into the "ts" field and into the signature, so both must use this one
        // variable.
        long ts = SDKTimeUtil.date2Millis(new Date()); // 时间戳
        //设备对象
        Map<String, Object> device = new HashMap<>();
        device.put("model", phoneUtil.getModel());
        device.put("imei", phoneUtil.getIMEI());
        device.put("manufacturer", phoneUtil.getBrand());
        device.put("oaid", UnionDeviceId.getInstance().getUnionDeviceId());
        device.put("mac", phoneUtil.getMacAddress());
        device.put("version", phoneUtil.getVersion());
        device.put("idfa", "");
        device.put("idfv", "");
        try {
            // A throwing getAndroidID, for example when no activity is set, only leaves androidId
            // out instead of aborting the whole map.
            device.put("androidId", phoneUtil.getAndroidID());
        } catch (Exception e) {
            e.printStackTrace();
        }
        String uuid = SDKTools.getDeviceID(UnionChannelSDK.getInstance().getActivity());
        device.put("uuid", uuid);
        device.put("platform", 1);

        // app对象
        Map<String, Object> app = new HashMap<String, Object>();
        app.put("channelPacketCode", config.getUnionPacketCode());
        app.put("sdkType", 1);
        String packageName = phoneUtil.getPackageName();
        app.put("packageName", packageName);
        app.put("sdkVerId", config.getUnionVer());
        // appVerId is the integer versionCode as text, so versionCode 12 gives "12". appVerCode
        // carries the same value, and a failed package lookup gives "0" for both.
        String appVerId = String.valueOf(getLocalVersion(UnionChannelSDK.getInstance().getActivity()));
        app.put("appVerId", appVerId);
        app.put("appVerCode", String.valueOf(getLocalVersion(UnionChannelSDK.getInstance().getActivity())));
        // The signature covers appVerId, sdkType 1, packageName and channelPacketCode. A change to
        // any of these in the app map must be matched here, or the sign will disagree with the
        // body.
        app.put("sign", GenerateSign.getSign(
                UnionChannelSDK.getInstance().getActivity(), ts, appVerId, 1,
                packageName, config.getUnionPacketCode()));
        paramsMap.put("device", device);
        paramsMap.put("app", app);
        paramsMap.put("ts", ts);
        paramsMap.put("ip", phoneUtil.getIPAddress());
        // URLEncoder.encode escapes the colons, so "2001:db8::1" becomes "2001%3Adb8%3A%3A1". The
        // "ip" field is not encoded and may be null when no network is connected.
        paramsMap.put("ipv6", URLEncoder.encode(phoneUtil.getIPv6getIPAddress()));
        return paramsMap;
    }

    /**
     * Common 公共渠道接口参数
     */
    public Map<String, Object> getCommPolicy() {
        Map<String, Object> paramsMap = new HashMap<String, Object>();
        long ts = SDKTimeUtil.date2Millis(new Date()); // 时间戳
        //设备对象
        Map<String, Object> device = new HashMap<>();
        // Keys match getParameterMap, but identifiers are empty strings; only manufacturer,
        // version and platform are filled.
        device.put("model", "");
        device.put("imei", "");
        device.put("manufacturer", phoneUtil.getBrand());
        device.put("oaid", "");
        device.put("mac", "");
        device.put("version", phoneUtil.getVersion());
        device.put("idfa", "");
        device.put("idfv", "");
        try {
            device.put("androidId", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        device.put("uuid", "");
        device.put("platform", 1);

        // app对象
        Map<String, Object> app = new HashMap<String, Object>();
        app.put("channelPacketCode", config.getUnionPacketCode());
        app.put("sdkType", 1);
        String packageName = phoneUtil.getPackageName();
        app.put("packageName", packageName);
        app.put("sdkVerId", config.getUnionVer());
        String appVerId = String.valueOf(getLocalVersion(UnionChannelSDK.getInstance().getActivity()));
        app.put("appVerId", appVerId);
        app.put("appVerCode", String.valueOf(getLocalVersion(UnionChannelSDK.getInstance().getActivity())));
        // Signed exactly as in getParameterMap, so the sign does not depend on the blanked device
        // fields.
        app.put("sign", GenerateSign.getSign(
                UnionChannelSDK.getInstance().getActivity(), ts, appVerId, 1,
                packageName, config.getUnionPacketCode()));
        paramsMap.put("device", device);
        paramsMap.put("app", app);
        paramsMap.put("ts", ts);
        paramsMap.put("ip", "");
        paramsMap.put("ipv6", "");
        return paramsMap;
    }

    /**
     * Returns versionCode, or 0 when the package is not found.
     */
    public static int getLocalVersion(Activity ctx) {
        int localVersion = 0;
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }

    /**
     * Returns versionName, or "" when the package is not found; versionName itself is null if the
     * manifest declares none.
     */
    public static String getLocalVersionName(Context ctx) {
        String localVersion = "";
        try {
            PackageInfo packageInfo = ctx.getApplicationContext()
                    .getPackageManager()
                    .getPackageInfo(ctx.getPackageName(), 0);
            localVersion = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return localVersion;
    }
}
