/*
 * Reads the Union_Splash_Status metadata through the SDK to decide whether the channel splash is
 * skipped. The value "skip" yields true. Any other non-empty value is taken as an activity class
 * name to start before the current activity finishes. An empty or absent value yields false.
 */
package com.dalrevex.platform;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import com.dalrevex.platform.core.UnionChannelSDK;

public class ChannelHelp {
    public static boolean isSkipChannelSplash(Activity activity ) {
        /**
         * 渠道Activty对外部Activity进行初始化调用
         */
        String startActivty = UnionChannelSDK.getInstance().getMetaData(activity,"Union_Splash_Status");
        if (!TextUtils.isEmpty(startActivty)) {
            if (startActivty.equals("skip")) {
                return true; //如果内部不想用渠道启动使用的Activity就直接初始化加载
            } else {
                return startGameActivity(activity,startActivty);
            }
        }
        return false;
    }

    private static boolean startGameActivity(Activity activity,String startActivty)  {
        try {
            Class<?> clazz = Class.forName(startActivty);
            Intent intent = new Intent(activity, clazz);
            activity.startActivity(intent);
            activity.finish();
            // Returns false after a successful launch too, so the caller gets false on every path
            // except "skip".
            return false;
        } catch (Exception e) {
            return false;
        }

    }
}
