/*
 * Puts an Activity's window into full-screen mode and lets its content extend into the display
 * cutout. One eagerly created shared instance is returned by getFullScreenTools.
 */
package com.dalrevex.notchtools;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * 全屏显示，内容延伸到刘海区域
 */
public class NotchTools {
    private static final NotchTools fullScreenTools = new NotchTools();

    public static NotchTools getFullScreenTools() {
        return fullScreenTools;
    }

    public void setFullScreenWithSystemUi(Activity activity) {
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            // The cutout mode attribute only exists from Android P (API 28). SHORT_EDGES lets the
            // window draw into a cutout on the short edges, so older versions skip this step.
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }
        // Hides the status and navigation bars; IMMERSIVE_STICKY brings them back only briefly on
        // a swipe. The LAYOUT flags keep the content laid out as if the bars were absent.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_FULLSCREEN
                | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
    }
}
