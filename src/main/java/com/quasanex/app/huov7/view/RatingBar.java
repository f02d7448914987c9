/*
 * Draws five star outlines across the content width and fills each one, by clipping, for the part
 * of the score that falls on it. Touches map the x position to a score rounded up to the step;
 * that score is stored through setStar and passed to the listener only when it changes. starSize
 * and starLeft share one geometry, so drawing and touch hit-testing agree.
 */
package com.quasanex.app.huov7.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Five-star rating drawn in code. setStar shows a score (half stars allowed); while the view is
 * clickable a touch sets the score, in whole or half stars as setStepSize says, and reports it.
 */
public class RatingBar extends View {

    /**
     * Step used when a touch is rounded up to a score: half a star or a whole star.
     */
    public enum StepSize {
        Half(0.5f),
        Full(1f);

        final float step;

        StepSize(float step) {
            this.step = step;
        }
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }

    private static final int STAR_COUNT = 5;
    private static final int COLOR_FILLED = 0xFFFFB400;
    private static final int COLOR_EMPTY = 0xFFE0E0E0;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();
    private float star;
    private StepSize stepSize = StepSize.Half;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        super(context);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RatingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setStar(float star) {
        // Scores are kept between 0 and 5, so a score of 7 shows five full stars.
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        invalidate();
    }

    public void setStepSize(StepSize stepSize) {
        this.stepSize = stepSize;
    }

    public void setOnRatingChangeListener(OnRatingChangeListener onRatingChangeListener) {
        this.onRatingChangeListener = onRatingChangeListener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        int starSize = Math.round(14 * density);
        int gap = Math.round(4 * density);
        // Wanted size is five 14dp stars with 4dp gaps: at density 2 that is 5 × 28 + 4 × 8 = 172
        // pixels wide and 28 high, plus padding, then fitted to the measure specs.
        int width = getPaddingLeft() + getPaddingRight() + STAR_COUNT * starSize + (STAR_COUNT - 1) * gap;
        int height = getPaddingTop() + getPaddingBottom() + starSize;
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    /** Side of one star: the content height, limited so five stars fit in the width. */
    private float starSize() {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Each of the four gaps counts as a quarter star, so the width is divided by 6: a content
        // width of 120 limits a star to 20 pixels, even when the view is taller.
        return Math.max(0, Math.min(contentHeight, contentWidth / (STAR_COUNT + (STAR_COUNT - 1) * 0.25f)));
    }

    /** Left edge of star i; the stars share the width evenly. */
    private float starLeft(int i, float size) {
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        // Leftover width is split into four equal gaps: 172 pixels with 28-pixel stars gives (172
        // − 140) / 4 = 8.
        float gap = STAR_COUNT > 1 ? (contentWidth - STAR_COUNT * size) / (STAR_COUNT - 1) : 0;
        return getPaddingLeft() + i * (size + gap);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - size) / 2;
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = starLeft(i, size);
            makeStar(left, top, size);
            paint.setColor(COLOR_EMPTY);
            canvas.drawPath(starPath, paint);
            // With a score of 3.5, the star at index 3 gets a fill of 0.5, so only its left half
            // is painted over in the filled color.
            float fill = Math.max(0, Math.min(1, star - i));
            if (fill > 0) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                paint.setColor(COLOR_FILLED);
                canvas.drawPath(starPath, paint);
                canvas.restore();
            }
        }
    }

    private void makeStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2;
        float cy = top + size / 2;
        float outer = size / 2;
        float inner = outer * 0.4f;
        for (int k = 0; k < 10; k++) {
            // Ten points alternate between the outer and inner radius, 36° apart, starting at the
            // top; y is subtracted because screen y grows downward.
            double angle = Math.PI / 2 + k * Math.PI / 5;
            float r = k % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy - (float) (r * Math.sin(angle));
            if (k == 0) {
                starPath.moveTo(x, y);
            } else {
                starPath.lineTo(x, y);
            }
        }
        starPath.close();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When the view is not clickable, the touch is not consumed, so it reaches the parent.
        if (!isClickable()) {
            return false;
        }
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE || action == MotionEvent.ACTION_UP) {
            float size = starSize();
            float touched = 0;
            for (int i = 0; i < STAR_COUNT; i++) {
                float left = starLeft(i, size);
                // The last star whose left edge is at or before the touch wins; a touch left of
                // the first star leaves the score at 0.
                if (event.getX() >= left) {
                    // Inside star i: count it whole, or by half when half steps are allowed.
                    float part = size > 0 ? (event.getX() - left) / size : 1;
                    // A touch in the gap after a star gives part ≥ 1, which counts that star
                    // whole. With half steps and 28-pixel stars, 10 pixels into the star at index
                    // 2 gives part 0.36 and ceil(0.71) × 0.5 = 0.5, so the score is 2.5; 20 pixels
                    // in gives 3. With full steps, any part above 0 rounds up to the whole star.
                    touched = i + (part >= 1 ? 1 : (float) Math.ceil(part / stepSize.step) * stepSize.step);
                }
            }
            touched = Math.max(0, Math.min(STAR_COUNT, touched));
            // The listener is called only when the score changes, and it receives the clamped
            // value.
            if (touched != star) {
                setStar(touched);
                if (onRatingChangeListener != null) {
                    onRatingChangeListener.onRatingChange(star);
                }
            }
        }
        return true;
    }
}
