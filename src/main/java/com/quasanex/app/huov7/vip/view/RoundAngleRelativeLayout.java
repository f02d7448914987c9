/*
 * Clips only what the children draw: onSizeChanged rebuilds the path as a rounded rectangle over
 * the whole view, and dispatchDraw draws the children inside it. The layout's own background is
 * drawn before dispatchDraw, so its corners are not clipped.
 */
package com.quasanex.app.huov7.vip.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout whose children are clipped to rounded corners.
 */
public class RoundAngleRelativeLayout extends RelativeLayout {

    /**
     * In dp; the constructor turns it into pixels, e.g. 8 dp at density 2.0 gives 16 px.
     */
    private static final float RADIUS_DP = 8f;

    private final Path clipPath = new Path();
    private final RectF bounds = new RectF();
    private final float radius;

    public RoundAngleRelativeLayout(Context context) {
        this(context, null);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundAngleRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        radius = RADIUS_DP * context.getResources().getDisplayMetrics().density;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Without the reset, the old rectangle would stay in the path and the clip would cover
        // both sizes after a resize.
        clipPath.reset();
        bounds.set(0, 0, w, h);
        clipPath.addRoundRect(bounds, radius, radius, Path.Direction.CW);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int save = canvas.save();
        canvas.clipPath(clipPath);
        super.dispatchDraw(canvas);
        // Restoring to the saved count removes the clip, so drawing done after dispatchDraw is not
        // cut to the corners.
        canvas.restoreToCount(save);
    }
}
