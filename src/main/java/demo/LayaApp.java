/*
 * Keeps the game Activity in a static field: init sets it and onDestroy clears it to null.
 */
package demo;

import android.app.Activity;

/**
 * 保存游戏所在的Activity，供引擎运行期间使用
 */
public class LayaApp {
    public static Activity mActivity;

    public static void init(Activity activity) {
        mActivity = activity;
    }

    public static void onDestroy() {
        mActivity = null;
    }
}
