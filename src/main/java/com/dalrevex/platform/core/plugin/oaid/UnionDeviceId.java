/*
 * Keeps one device ID string, using an OAID when the device supports it and the IMEI otherwise.
 * Callers call register with an Activity, then init on the shared instance with the Application.
 * init stores the Application and starts the OAID request, and its callback writes deviceId later.
 * getUnionDeviceId returns deviceId, first re-reading the IMEI when OAID use is off or the device
 * reports no OAID support. register, init and getUnionDeviceId all read the static
 * supportedRequestOAID flag, so it must be set before they run.
 */
package com.dalrevex.platform.core.plugin.oaid;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.github.gzuliyujiang.oaid.IGetter;

/**
 * 获取设备的ID，默认使用OAID，会判断当前设备是否支持OAID，如果不支持，
 * 则使用IMEI。可以通过setSupportedRequestOAID方法，来设置是否是使用OAID。
 */
public class UnionDeviceId {
    //是否获取OAID
    public static boolean supportedRequestOAID = true;
    //静态实例
    public static UnionDeviceId instance;
    //应用上下文
    private Application application;
    //设备的ID
    private String deviceId ="";
    /**
     * 注册上下文，因为权限获取的时候需要上下文
     */
    public static void register(Activity activity) {
        if(supportedRequestOAID)
            DeviceIdentifier.register(activity.getApplication());
    }

    /**
     * 设置是否是使用OAID
     */
    public static void setSupportedRequestOAID(boolean supportedRequestOAID) {
        UnionDeviceId.supportedRequestOAID = supportedRequestOAID;
    }
    /**
     * 返回是否是使用OAID
     */
    public static boolean isSupportedRequestOAID() {
        return supportedRequestOAID;
    }

    /**
     * 返回配置好的设置ID的实例
     */
    public static UnionDeviceId getInstance(){
        if(instance==null){
            // Created on first call, the new instance has an empty deviceId and a null application
            // until init runs.
            instance = new UnionDeviceId();
        }
        return instance;
    }

    /**
     * 进行SDK初始化
     */
    public void init(Application application){
        // Stored before getOaid runs, because getOaid passes it to every DeviceID and
        // DeviceIdentifier call.
        this.application = application;
        if(supportedRequestOAID)
            getOaid();
    }

    /**
     * 获取OAID,调用SDK方法
     */
    public void  getOaid() {
        Log.d("TAG", "getOaid: "+DeviceID.supportedOAID(application));
        try {
            if(!DeviceID.supportedOAID(application)) {
                // An unsupported device leaves this empty, and getUnionDeviceId later fills it
                // from the IMEI when OAID use is on.
                deviceId = "";
            } else {
                DeviceIdentifier.getOAID(application);
                // The OAID comes back through this callback, so deviceId keeps its earlier value,
                // empty on a fresh instance, until one of the two methods runs.
                DeviceID.getOAID(application, new IGetter() {
                    @Override
                    public void onOAIDGetComplete(String result) {
                        deviceId = result;
                        // An empty OAID counts as none, so it is replaced by the IMEI.
                        if(deviceId.isEmpty()){
                            deviceId = DeviceIdentifier.getIMEI(application);
                        }
                    }

                    @Override
                    public void onOAIDGetError(Exception error) {
                        // An error falls back to the IMEI too.
                        deviceId = DeviceIdentifier.getIMEI(application);
                    }
                });
            }
        }catch (Exception e){
            // An exception from the support check or the request clears deviceId instead of
            // reaching the caller.
            deviceId ="";
        }
    }

    /**
     * 返回设备ID
     */
    public String getUnionDeviceId() {
        if(supportedRequestOAID){
            // Without OAID support, and with OAID disabled below, each call re-reads the IMEI and
            // overwrites deviceId.
            if(!DeviceID.supportedOAID(application)){
                deviceId = DeviceIdentifier.getIMEI(application);
            }
        } else {
            deviceId = DeviceIdentifier.getIMEI(application);
        }
        // For example, with OAID use on and a supported device, this returns what the callback
        // stored, or "" if the callback has not yet run.
        return deviceId;
    }

}
