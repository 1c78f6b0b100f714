/*
 * Builds a UnionAnalyticsDevice record from an activity and the product and platform IDs. The
 * device ID, MAC address and screen DPI come from SDKDeviceMark, and the model comes from Build. A
 * lazily created singleton gives access to this.
 */
package com.dalrevex.platform.core.plugin.analytics;

import android.app.Activity;
import android.os.Build;

import com.dalrevex.platform.core.UnionChannelSDK;
import com.dalrevex.platform.utils.SDKDeviceMark;

/**
 * 此类用于收集当前设备信息。
 */
public class UnionAnalyticsSupport {
    public static UnionAnalyticsSupport mNTAnalyticsSupport = null;

    public static UnionAnalyticsSupport getInstance() {
        if (mNTAnalyticsSupport == null) {
            mNTAnalyticsSupport = new UnionAnalyticsSupport();
        }
        return mNTAnalyticsSupport;
    }

    /**
     * 收集设备信息，出错时返回null，调用方需要判空。
     *
     * @param activity
     * @param productID
     * @param platformID
     * @return
     */
    public UnionAnalyticsDevice collectDeviceInfo(Activity activity,
                                                  String productID, String platformID, Integer subChannelID) {
        try {
            UnionAnalyticsDevice device = new UnionAnalyticsDevice();
            device.setAppID(productID);
            device.setChannelID(platformID);
            // The sub-channel is read from UnionChannelSDK; the subChannelID argument is not used
            // anywhere.
            device.setSubChannelID(UnionChannelSDK.getInstance().getSubChannel());
            device.setDeviceID(SDKDeviceMark.getDeviceID(activity));
            device.setMac(SDKDeviceMark.getMacAddress(activity));
            device.setDeviceType(Build.MODEL);
            // The OS code is the fixed value 1 for every device this runs on.
            device.setDeviceOS(1);
            device.setDeviceDpi(SDKDeviceMark.getScreenDpi(activity));
            return device;
        } catch (Exception e) {
            e.printStackTrace();
          return  null;
        }

    }

}
