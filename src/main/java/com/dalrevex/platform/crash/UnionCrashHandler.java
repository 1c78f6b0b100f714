/*
 * A process-wide uncaught-exception handler singleton. init installs it as the default handler and
 * keeps whichever handler was installed before. On a crash it logs the thread name and stack
 * trace, passes the trace to CrashUploadUtil, and then hands the exception to the previous
 * handler, such as the platform default that terminates the process.
 */
package com.dalrevex.platform.crash;

import android.content.Context;
import android.util.Log;

import com.dalrevex.platform.log.UnionLog;

/**
 * 未捕获异常处理：记录日志，交给CrashUploadUtil，再交给之前的处理器
 */
public class UnionCrashHandler implements Thread.UncaughtExceptionHandler {
    private static UnionCrashHandler instance;
    private Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Synchronized, so callers on different threads get the same instance.
     */
    public static synchronized UnionCrashHandler getInstance() {
        if (instance == null) {
            instance = new UnionCrashHandler();
        }
        return instance;
    }

    /**
     * 重复调用不会把自己记为之前的处理器，避免循环
     */
    public void init(Context context) {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        String trace = Log.getStackTraceString(throwable);
        UnionLog.e("未捕获异常 " + thread.getName() + ": " + trace);
        // The upload runs before delegation; if it throws, the previous handler is not reached.
        CrashUploadUtil.upLoadString(trace);
        // previousHandler is null when no default handler existed before init. In that case this
        // method returns after logging and uploading.
        if (previousHandler != null) {
            previousHandler.uncaughtException(thread, throwable);
        }
    }
}
