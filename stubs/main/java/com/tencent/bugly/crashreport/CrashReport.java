// Stand-in for the crash reporting service's client: its service can't be reached here, so
// initialisation is only logged.
package com.tencent.bugly.crashreport;

import android.content.Context;
import android.util.Log;

public class CrashReport {

    public static void initCrashReport(Context context, String appId, boolean isDebug) {
        Log.i("CrashReport", "initCrashReport " + appId);
    }
}
