/*
 * Full-screen, non-cancelable dialog whose black vertical layout stacks a tips line above a
 * percent line near the bottom. Its public methods change that text, the colours and the
 * visibility in place, and show or dismiss the dialog.
 */
package demo;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 游戏加载时盖在引擎画面上的闪屏：一行提示文字和一行加载进度
 */
public class SplashDialog extends Dialog {
    private final LinearLayout layout;
    private final TextView tipsView;
    private final TextView percentView;

    public SplashDialog(Context context) {
        super(context, android.R.style.Theme_NoTitleBar_Fullscreen);
        // The back key cannot close this dialog, so the splash stays up until dismissSplash is
        // called.
        setCancelable(false);
        layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.BOTTOM);
        layout.setBackgroundColor(Color.BLACK);
        // The 80 px of bottom padding lifts both lines off the bottom edge of the screen.
        layout.setPadding(0, 0, 0, 80);
        tipsView = new TextView(context);
        percentView = new TextView(context);
        layout.addView(tipsView);
        layout.addView(percentView);
        setFontColor(Color.WHITE);
        setContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showSplash() {
        show();
    }

    public void dismissSplash() {
        // The isShowing guard makes a repeated call harmless.
        if (isShowing()) {
            dismiss();
        }
    }

    public void setFontColor(int color) {
        tipsView.setTextColor(color);
        percentView.setTextColor(color);
    }

    public void setBackgroundColor(int color) {
        layout.setBackgroundColor(color);
    }

    public void showTips(String text) {
        tipsView.setText(text);
    }

    public void setPercent(int percent) {
        // Takes a whole number, so passing 42 shows 42%.
        percentView.setText(percent + "%");
    }

    public void showTextInfo(boolean visible) {
        // INVISIBLE, unlike GONE, keeps the lines' space, so the layout does not shift when the
        // text is hidden.
        int visibility = visible ? View.VISIBLE : View.INVISIBLE;
        tipsView.setVisibility(visibility);
        percentView.setVisibility(visibility);
    }
}
