/*
 * Dialog built through a fluent Builder that collects a content view, the window width and height
 * in pixels, a theme and an outside-touch cancel flag. build() hands the whole builder to the
 * private constructor, which applies these values in one pass.
 */
package com.dalrevex.platform.view.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.WindowManager;

/**
 * 以自定义View为内容的对话框，宽高以像素或-1/-2（MATCH_PARENT/WRAP_CONTENT）给出
 */
public class UnionCustomDialog extends Dialog {

    private UnionCustomDialog(Builder builder) {
        // A style of 0, the field default when style() is never called, makes Dialog fall back to
        // the context's default dialog theme.
        super(builder.context, builder.style);
        setContentView(builder.view);
        setCanceledOnTouchOutside(builder.cancelTouchout);
        // The size is written into the window's layout params after setContentView. A width or
        // height that was never set stays at the builder's field default of 0.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = builder.width;
        params.height = builder.height;
        getWindow().setAttributes(params);
    }

    public static final class Builder {
        private final Context context;
        private View view;
        private int width;
        private int height;
        private int style;
        private boolean cancelTouchout;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder view(View view) {
            this.view = view;
            return this;
        }

        public Builder widthpx(int width) {
            this.width = width;
            return this;
        }

        public Builder heightpx(int height) {
            this.height = height;
            return this;
        }

        public Builder style(int style) {
            this.style = style;
            return this;
        }

        public Builder cancelTouchout(boolean cancelTouchout) {
            this.cancelTouchout = cancelTouchout;
            return this;
        }

        public UnionCustomDialog build() {
            return new UnionCustomDialog(this);
        }
    }
}
