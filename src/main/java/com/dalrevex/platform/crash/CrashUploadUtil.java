package com.dalrevex.platform.crash;

/**
 * Every call discards its log; nothing is sent or stored.
 */
public class CrashUploadUtil {

    /**
     * 日志上传 默认空实现
     * @param log 日志
     */
    public static void upLoadString(String log){
    }
}
