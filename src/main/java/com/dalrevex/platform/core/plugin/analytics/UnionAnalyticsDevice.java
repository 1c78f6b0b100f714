/*
 * A mutable bean of device and channel identifiers: app and channel ids, a numeric sub-channel,
 * device id, MAC address, device type, an OS code and the screen density.
 */
package com.dalrevex.platform.core.plugin.analytics;

/**
 * 设备信息
 */
public class UnionAnalyticsDevice {
    /**
     * An unset String field reads back as null and an unset int field as 0, so a getter cannot
     * tell 0 apart from a missing value.
     */
    private String appID;
    private String channelID;
    /**
     * Numeric, unlike channelID, which is a String.
     */
    private int subChannelID;
    private String deviceID;
    private String mac;
    private String deviceType;
    private int deviceOS;
    /**
     * An int dots-per-inch value, the same unit as the DisplayMetrics.densityDpi returned by
     * SDKDeviceMark.getScreenDpi.
     */
    private int deviceDpi;

    public String getAppID() {
        return appID;
    }

    public void setAppID(String appID) {
        this.appID = appID;
    }

    public String getChannelID() {
        return channelID;
    }

    public void setChannelID(String channelID) {
        this.channelID = channelID;
    }

    public int getSubChannelID() {
        return subChannelID;
    }

    public void setSubChannelID(int subChannelID) {
        this.subChannelID = subChannelID;
    }

    public String getDeviceID() {
        return deviceID;
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(String deviceType) {
        this.deviceType = deviceType;
    }

    public int getDeviceOS() {
        return deviceOS;
    }

    public void setDeviceOS(int deviceOS) {
        this.deviceOS = deviceOS;
    }

    public int getDeviceDpi() {
        return deviceDpi;
    }

    public void setDeviceDpi(int deviceDpi) {
        this.deviceDpi = deviceDpi;
    }
}
