/*
 * Reads the display cutout from the Activity's root window insets, then reports whether one exists
 * and its top safe inset in pixels.
 */
package demo;

import android.app.Activity;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.WindowInsets;

/**
 * 刘海屏判断与安全区高度，来自窗口的DisplayCutout
 */
public class NotchUtils {

    private static DisplayCutout getCutout(Activity activity) {
        // DisplayCutout only exists from API 28, so older devices report no notch and a safe
        // height of 0. The same happens while the insets are still null.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            return null;
        }
        WindowInsets insets = activity.getWindow().getDecorView().getRootWindowInsets();
        return insets == null ? null : insets.getDisplayCutout();
    }

    public static boolean isNotch(Activity activity) {
        return getCutout(activity) != null;
    }

    public static int getSafeHeight(Activity activity) {
        DisplayCutout cutout = getCutout(activity);
        return cutout == null ? 0 : cutout.getSafeInsetTop();
    }
}
