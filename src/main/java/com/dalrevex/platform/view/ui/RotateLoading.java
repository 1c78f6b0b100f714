/*
 * Custom view that draws a 270-degree white arc and, once started, moves its start angle 10
 * degrees on every redraw by scheduling the next frame itself.
 */
package com.dalrevex.platform.view.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

/**
 * 转动的加载圈：start()后每帧转动一段弧
 */
public class RotateLoading extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private int angle;
    private boolean started;

    public RotateLoading(Context context) {
        super(context);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(6);
    }

    public void start() {
        started = true;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The inset of 6 px exceeds half the 6 px stroke, which is centred on the oval's edge, so
        // the arc is not clipped at the view bounds.
        bounds.set(6, 6, getWidth() - 6, getHeight() - 6);
        canvas.drawArc(bounds, angle, 270, false, paint);
        if (started) {
            // The modulo keeps the angle in 0..350, so 350 + 10 wraps to 0.
            // postInvalidateOnAnimation queues the next onDraw, which keeps the loop going while
            // started is true.
            angle = (angle + 10) % 360;
            postInvalidateOnAnimation();
        }
    }
}
