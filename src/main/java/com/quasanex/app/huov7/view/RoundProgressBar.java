/*
 * Draws a faint full ring and, over it, a white arc whose sweep is the value's share of 360°. Both
 * are drawn on a square centered in the content area and inset by half the stroke width.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Round download progress: a ring whose arc, from the top clockwise, shows a value of 0 to 100.
 */
public class RoundProgressBar extends View {

    private static final int MAX = 100;
    private static final int COLOR_RING = 0x33FFFFFF;
    private static final int COLOR_PROGRESS = 0xFFFFFFFF;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int value;

    public RoundProgressBar(Context context) {
        super(context);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        paint.setStyle(Paint.Style.STROKE);
        // Ring thickness is 2dp converted to pixels.
        paint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    /** Sets the progress, 0 to 100; values outside are clamped. */
    public void setValue(int value) {
        this.value = Math.max(0, Math.min(MAX, value));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = paint.getStrokeWidth() / 2;
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The square is as wide as the shorter content side and is centered, so the leftover space
        // on the longer side is split evenly.
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - size) / 2;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        // Insetting by half the stroke keeps the stroke, which is drawn centered on the oval's
        // edge, inside the view.
        oval.set(left + half, top + half, left + size - half, top + size - half);
        paint.setColor(COLOR_RING);
        canvas.drawOval(oval, paint);
        paint.setColor(COLOR_PROGRESS);
        // The arc starts at -90°, the top, and runs clockwise: a value of 25 sweeps 90°, reaching
        // three o'clock.
        canvas.drawArc(oval, -90, 360f * value / MAX, false, paint);
    }
}
