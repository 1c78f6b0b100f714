/*
 * Collects device, network and app facts: telephony identifiers, build fields, memory and CPU text
 * from /proc, screen size, MAC, Android ID, meta-data and IP addresses. Most methods look up the
 * current activity through UnionChannelSDK on every call. The TelephonyManager is fetched once per
 * instance, and the MAC and Android ID are cached in fields after their first read. The shared
 * instance from getInstance needs UnionChannelSDK to hold an activity at creation. Because
 * lacksPermission returns false, only the null-activity checks in the MAC and IP guards can take
 * effect.
 */
package com.dalrevex.platform.utils;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowManager;

import com.dalrevex.platform.core.UnionChannelSDK;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.net.Inet4Address;
import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

@SuppressLint("MissingPermission")
public class PhoneUtil {

    private static PhoneUtil instance = null;
    /**
     * Fetched once in the constructor; the telephony getters treat a null tm as absent.
     */
    private TelephonyManager tm;
    /**
     * Cache for getMacAddress. A "0" result is cached too, while a null address leaves the field
     * unset, so the next call queries again.
     */
    private String _mac;

    private Activity getActivity() {
        return UnionChannelSDK.getInstance().getActivity();
    }

    /**
     * Throws NullPointerException if UnionChannelSDK holds no activity yet.
     */
    public PhoneUtil() {
        tm = (TelephonyManager) getActivity().getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Only the TelephonyManager comes from this activity; other methods still use
     * UnionChannelSDK's activity.
     */
    public PhoneUtil(Activity activity) {
        tm = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
    }

    /**
     * Created on first call with the no-argument constructor and reused afterwards. An instance
     * built with the Activity constructor is never stored here.
     */
    public static PhoneUtil getInstance() {
        if (null == instance)
            instance = new PhoneUtil();
        return instance;
    }

    public boolean isAirModeOpen() {
        // AIRPLANE_MODE_ON is 1 when on; 0 is assumed when the setting is absent.
        return Settings.System.getInt(getActivity().getContentResolver(),
                Settings.System.AIRPLANE_MODE_ON, 0) == 1;
    }

    /**
     * 获取当前手机号
     */
    public String getPhoneNumber() {
        return (tm == null) ? null : tm.getLine1Number();
    }

    /**
     * 获取网络类型
     */
    public int getNetWorkType() {
        return (tm == null) ? TelephonyManager.NETWORK_TYPE_UNKNOWN : tm
                .getNetworkType();
    }

    public String getIMSI() {
        String result = "";
        try {
            // Returns tm.getDeviceId() only when READ_PHONE_STATE is granted to this package. Any
            // exception is caught and gives "".
            if (checkPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                result = (tm == null) ? "" : tm.getDeviceId();
            } else {
                return "";
            }
        } catch (Exception e) {
            e.printStackTrace();
            return "";
        }
        return result;
    }

    /**
     * Compares PackageManager's answer for the context's own package with PERMISSION_GRANTED.
     */
    private boolean checkPermission(Context context, String permId) {
        PackageManager pkgManager = context.getPackageManager();
        if (PackageManager.PERMISSION_GRANTED == pkgManager.checkPermission(permId,
                context.getPackageName())) {
            return true;
        }
        return false;
    }

    /**
     * Unlike getIMSI(), only the SecurityException of the telephony call is caught here: from
     * Android 10 on, an ordinary app may not read the device identifiers even with the permission.
     */
    public String getIMSI(Application application) {
        String result = "";
        try {
            if (checkPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                result = (tm == null) ? "" : tm.getDeviceId();
            } else {
                return "";
            }
        } catch (SecurityException e) {
            return "";
        }
        return result;
    }

    /**
     * TelephonyManager.getImei exists only from API 26. As in getIMSI(Application), only a
     * SecurityException is caught here.
     */
    public String getIMEI() {
        String result = "";
        try {
            if (checkPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.READ_PHONE_STATE)) {
                result = (tm == null) ? "" : tm.getImei();
            } else {
                return "";
            }
        } catch (SecurityException e) {
            return "";
        }
        return result;
    }

    public String getIMEI(Application application) {
        String result = "";
        try {
            // Unlike getIMEI(), this checks the permission against the given application and reads
            // getDeviceId rather than getImei.
            if (checkPermission(application, Manifest.permission.READ_PHONE_STATE)) {
                result = (tm == null) ? "" : tm.getDeviceId();
            } else {
                return "";
            }
        } catch (SecurityException e) {
            return "";
        }
        return result;
    }

    /**
     * 获取手机型号
     */
    public static String getModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 获取手机品牌
     */
    public static String getBrand() {
        return android.os.Build.BRAND;
    }

    /**
     * 获取rom版本
     */
    public static String getVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * 获取手机的总内存大小
     */
    public String getTotalMemory() {
        String path = "/proc/meminfo";// 系统内存路径
        String firstLine = null;
        long totalRam = 0;
        try {
            FileReader fileReader = new FileReader(path);
            BufferedReader br = new BufferedReader(fileReader, 8192);
            // The first line of /proc/meminfo has the form "MemTotal:  3891240 kB". Splitting on
            // whitespace puts "3891240" at index 1, and multiplying those kB by 1024L gives bytes.
            // Only IOException is caught, so an empty file or a non-numeric field throws out of
            // the method.
            firstLine = br.readLine().split("\\s+")[1];
            totalRam = Integer.valueOf(firstLine) * 1024L;
            br.close();
        } catch (IOException io) {
        }
        // After an IOException, totalRam is still 0, so the formatted result is a zero size.
        return Formatter.formatFileSize(getActivity(), totalRam);
    }

    /**
     * 获取屏幕宽高
     */
    @SuppressWarnings("deprecation")
    public int getScreenWidth() {
        // Returns 0 when there is no activity; otherwise the default display's width in pixels.
        if (getActivity() == null)
            return 0;
        return getActivity().getWindowManager().getDefaultDisplay().getWidth();
    }

    @SuppressWarnings("deprecation")
    public int getScreenHeight() {
        if (getActivity() == null) {
            return 0;
        }
        return getActivity().getWindowManager().getDefaultDisplay().getHeight();
    }

    /**
     * These Context variants do no null check and read widthPixels and heightPixels from the
     * default display's DisplayMetrics.
     */
    public int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;
        return width;
    }

    public int getScreenHeight(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        int heigth = dm.heightPixels;
        return heigth;
    }

    /*
     * 应用包名
     */
    public String getPackageName() {
        if (getActivity() == null) {
            return "";
        }
        return getActivity().getPackageName();
    }

    /**
     * 获取设备的MAC地址，结果会被缓存
     */
    public String getMacAddress() {
        if (_mac != null) {
            return _mac;
        }

        Log.e("TAG-device", "ACCESS_NETWORK_STATE==" + lacksPermission(getActivity(), Manifest.permission.ACCESS_NETWORK_STATE));

        // With lacksPermission always false, this branch runs only when no activity is set. The
        // cached "0" is then returned on later calls even after an activity appears.
        if (getActivity() == null ||
                lacksPermission(getActivity(), Manifest.permission
                        .ACCESS_WIFI_STATE) || lacksPermission(getActivity(), Manifest.permission.ACCESS_WIFI_STATE)) {
            _mac = "0";
            return _mac;
        }

        WifiManager wifiManager = (WifiManager) getActivity().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager.getConnectionInfo();
        _mac = info.getMacAddress();
        return _mac;
    }

    private String _androidId;

    public String getAndroidID() {
        // The first call reads "device_id" from the "AndroidID" preferences. Only when nothing is
        // saved is Settings.Secure.ANDROID_ID read, filtered and saved with apply(), so the value
        // persists across restarts until app data is cleared.
        if (_androidId == null) {
            synchronized (PhoneUtil.class) {
                if (_androidId == null) {
                    SharedPreferences sp = getActivity().getSharedPreferences("AndroidID", Context.MODE_PRIVATE);
                    String id = sp.getString("device_id", null);
                    if (id != null) {
                        Log.e("TAG-device", "getAndroidID==local");
                        this._androidId = id;
                    } else {
                        Log.e("TAG-device", "getAndroidID");
                        String androidId = Settings.Secure.getString(getActivity().getContentResolver(), Settings.Secure.ANDROID_ID);
                        // 已知的无效 ANDROID_ID 用随机 UUID 代替
                        if ("9774d56d682e549c".equals(androidId)
                                || "0000000000000000".equals(androidId)) {
                            _androidId = UUID.randomUUID().toString();
                        } else {
                            // A null ANDROID_ID passes through here. putString with null removes
                            // the key, so _androidId stays null and later calls query again.
                            _androidId = androidId;
                        }
                        sp.edit().putString("device_id", this._androidId).apply();
                    }
                }
            }
        }
        return _androidId;
    }

    public String[] getCpuInfo() {
        String path = "/proc/cpuinfo";
        String line = "";
        String[] cpuInfo = {"", ""}; // 1-cpu型号 //2-cpu频率
        String[] arrayOfString;
        try {
            FileReader fr = new FileReader(path);
            BufferedReader localBufferedReader = new BufferedReader(fr, 8192);
            // For a first line such as "Processor : AArch64 Processor rev 4", splitting on
            // whitespace puts "AArch64" at index 2. Words from index 2 on are joined into
            // cpuInfo[0], each followed by a space. The second line's third word goes into
            // cpuInfo[1]. Only IOException is caught, so a missing line or a line with fewer than
            // three words throws.
            line = localBufferedReader.readLine();
            arrayOfString = line.split("\\s+");
            for (int i = 2; i < arrayOfString.length; i++) {
                cpuInfo[0] = cpuInfo[0] + arrayOfString[i] + " ";
            }
            line = localBufferedReader.readLine();
            arrayOfString = line.split("\\s+");
            cpuInfo[1] += arrayOfString[2];
            localBufferedReader.close();
        } catch (IOException e) {

        }
        return cpuInfo;
    }

    public String getMetaData(String name) {
        String metaData = "";
        try {
            ApplicationInfo appi = getActivity().getPackageManager()
                    .getApplicationInfo(getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = appi.metaData;
            // Any exception, such as a missing bundle or no activity, is caught and leaves ""; a
            // missing key gives null from getString.
            metaData = bundle.getString(name);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return metaData;
    }

    /**
     * 获取手机IP地址（移动网络或 WiFi）
     */
    public static String getIPAddress() {

        // Callers can see three kinds of result: an address, "0" when no activity is set or the
        // ConnectivityManager is missing, or null when offline, when no address is found, or on a
        // network type other than mobile or WiFi.
        if (UnionChannelSDK.getInstance().getActivity() == null ||
                lacksPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.ACCESS_NETWORK_STATE) ||
                lacksPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.ACCESS_WIFI_STATE)) {
            return "0";
        }
        NetworkInfo info = null;
        ConnectivityManager manager = (ConnectivityManager) UnionChannelSDK.getInstance().getActivity()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "0";
        }
        info = manager.getActiveNetworkInfo();
        if (info != null && info.isConnected()) {
            // On mobile data, returns the first non-loopback IPv4 address in NetworkInterface
            // enumeration order, which may belong to any interface.
            if (info.getType() == ConnectivityManager.TYPE_MOBILE) { // GPRS
                try {
                    Enumeration<NetworkInterface> en = NetworkInterface
                            .getNetworkInterfaces();
                    while (en.hasMoreElements()) {
                        NetworkInterface intf = en.nextElement();
                        Enumeration<InetAddress> enumIpAddr = intf
                                .getInetAddresses();
                        while (enumIpAddr.hasMoreElements()) {
                            InetAddress inetAddress = enumIpAddr.nextElement();
                            if (!inetAddress.isLoopbackAddress()
                                    && inetAddress instanceof Inet4Address) {
                                return inetAddress.getHostAddress();
                            }
                        }
                    }
                } catch (SocketException e) {
                    e.printStackTrace();
                }
            } else if (info.getType() == ConnectivityManager.TYPE_WIFI) { // WIFI
                WifiManager wifiManager = (WifiManager) UnionChannelSDK.getInstance().getActivity()
                        .getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifiManager.getConnectionInfo();
                // WifiInfo.getIpAddress packs the IPv4 address into an int with the first octet in
                // the lowest byte, and intIP2StringIP unpacks it in that order.
                String ipAddress = intIP2StringIP(wifiInfo.getIpAddress());
                return ipAddress;
            }
        } else {
            // 当前无网络连接,请在设置中打开网络
            return null;
        }
        return null;
    }


    public static String getIPv6getIPAddress() {
        // 判断权限
        if (UnionChannelSDK.getInstance().getActivity() == null ||
                lacksPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.ACCESS_NETWORK_STATE) ||
                lacksPermission(UnionChannelSDK.getInstance().getActivity(), Manifest.permission.ACCESS_WIFI_STATE)) {
            return "unknown";
        }

        ConnectivityManager manager = (ConnectivityManager) UnionChannelSDK.getInstance().getActivity()
                .getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return "unknown";
        }
        // Stays "unknown" when no interface has an address that passes the filter below, when an
        // exception occurs, or when the guards above return early.
        String ipV6 = "unknown";
        try {
            Enumeration<NetworkInterface> networkInterfaces = NetworkInterface.getNetworkInterfaces();
            while (networkInterfaces.hasMoreElements()) {
                NetworkInterface networkInterface = networkInterfaces.nextElement();
                Enumeration<InetAddress> inetAddresses = networkInterface.getInetAddresses();
                while (inetAddresses.hasMoreElements()) {
                    InetAddress inetAddressesElement = inetAddresses.nextElement();
                    if (inetAddressesElement != null && inetAddressesElement instanceof Inet6Address) {
                        String ip = inetAddressesElement.getHostAddress();
                        if (ip != null) {
                            // The prefix tests drop link-local fe80 and site-local fec0 addresses
                            // and anything starting with "::", which also covers "::1".
                            if (!ip.toLowerCase().startsWith("fe80")
                                    && !ip.toLowerCase().startsWith("::1")
                                    && !ip.toLowerCase().startsWith("::")
                                    && !ip.toLowerCase().startsWith("fec0")) {
                                ipV6 = ip;
                                // break leaves only the inner loop; the check after it returns
                                // from the outer loop for the first interface that produced a
                                // match.
                                break;
                            } else {
                                continue;
                            }
                        }

                    }
                }
                if (ipV6 != null && !ipV6.equals("unknown")) {
                    return ipV6;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return ipV6;
    }

    public static String intIP2StringIP(int ip) {
        return (ip & 0xFF) + "." + ((ip >> 8) & 0xFF) + "."
                + ((ip >> 16) & 0xFF) + "." + (ip >> 24 & 0xFF);
    }

    /**
     * 权限检查已停用，始终视为不缺少权限
     */
    public static boolean lacksPermission(final Context mContexts, String permission) {
        return false;
    }
}
