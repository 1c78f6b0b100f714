/*
 * Small overlay windows added straight to an Activity's WindowManager. with() creates one with
 * centred, wrap-content, non-focusable params, and each setter edits the params or the inflated
 * content view and returns the same object for chaining. show() adds the view and records the
 * window in a static list. cancel() removes the view only while the window is still in that list,
 * so a timed auto-cancel, a manual cancel and cancelAll() can overlap without removing it twice.
 * setContentView must run before setText, setImageDrawable and setOnClickListener, because they
 * look up views inside the content view.
 */
package com.dalrevex.window;

import android.app.Activity;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity上的悬浮小窗口（提示条、悬浮图标）。设置了时长的窗口到时自动关闭。
 */
public class EasyWindow<X extends EasyWindow<?>> {
    /**
     * Holds each window from show() until cancel(). Being static, it spans every Activity's
     * windows.
     */
    private static final List<EasyWindow<?>> showingWindows = new ArrayList<>();

    private final Activity activity;
    private final WindowManager.LayoutParams params = new WindowManager.LayoutParams();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private View contentView;
    private int duration;

    private EasyWindow(Activity activity) {
        this.activity = activity;
        params.type = WindowManager.LayoutParams.TYPE_APPLICATION;
        params.width = WindowManager.LayoutParams.WRAP_CONTENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        params.format = PixelFormat.TRANSLUCENT;
        // The window is not focusable and not touch-modal, so keys and touches outside it reach
        // the Activity beneath.
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        params.gravity = Gravity.CENTER;
    }

    public static EasyWindow<?> with(Activity activity) {
        return new EasyWindow<>(activity);
    }

    @SuppressWarnings("unchecked")
    private X self() {
        return (X) this;
    }

    public X setDuration(int duration) {
        this.duration = duration;
        return self();
    }

    public X setContentView(int layoutId) {
        contentView = LayoutInflater.from(activity).inflate(layoutId, null);
        return self();
    }

    public X setAnimStyle(int styleId) {
        params.windowAnimations = styleId;
        return self();
    }

    public X setGravity(int gravity) {
        params.gravity = gravity;
        return self();
    }

    public X setText(int viewId, CharSequence text) {
        ((TextView) contentView.findViewById(viewId)).setText(text);
        return self();
    }

    public X setImageDrawable(int viewId, int drawableId) {
        ((ImageView) contentView.findViewById(viewId)).setImageResource(drawableId);
        return self();
    }

    @SuppressWarnings("unchecked")
    public <V extends View> X setOnClickListener(int viewId, OnClickListener<V> listener) {
        contentView.findViewById(viewId).setOnClickListener(v -> listener.onClick(this, (V) v));
        return self();
    }

    public void show() {
        activity.getWindowManager().addView(contentView, params);
        showingWindows.add(this);
        if (duration > 0) {
            // The duration is in milliseconds for postDelayed. A value of 0 or less leaves the
            // window up until cancel is called.
            handler.postDelayed(this::cancel, duration);
        }
    }

    public void cancel() {
        if (showingWindows.remove(this)) {
            activity.getWindowManager().removeView(contentView);
        }
    }

    /**
     * 关闭所有正在显示的窗口
     */
    public static void cancelAll() {
        // The loop runs over a copy because cancel() removes from showingWindows, which would
        // otherwise throw ConcurrentModificationException.
        for (EasyWindow<?> window : new ArrayList<>(showingWindows)) {
            window.cancel();
        }
    }

    public interface OnClickListener<V extends View> {
        void onClick(EasyWindow<?> easyWindow, V view);
    }
}
