package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/**
 * Text view that counts down the time left in a window: setTimes(start, length, interval) shows
 * what remains of [start, start + length] (milliseconds) as "X天 HH:mm:ss", or "HH:mm:ss" under a
 * day, refreshed every interval seconds; it stops at 00:00:00 and while detached.
 */
public class TimeTextView extends AppCompatTextView {

    private long endTime;
    private long intervalMillis = 1000;
    private boolean counting;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            if (showRemaining()) {
                postDelayed(this, intervalMillis);
            }
        }
    };

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * @param startTime start of the window, in ms since the epoch
     * @param length    length of the window, in ms
     * @param interval  seconds between refreshes
     */
    public void setTimes(long startTime, long length, int interval) {
        endTime = startTime + length;
        // At least one second, so a zero or negative interval cannot repost with no delay. The
        // 1000L keeps the product a long.
        intervalMillis = Math.max(1, interval) * 1000L;
        counting = true;
        // Drops a tick still queued from an earlier window, so only one chain of posts runs.
        removeCallbacks(ticker);
        // Shows the text at once rather than after the first interval.
        ticker.run();
    }

    /** Shows the time left; false once nothing is left. */
    private boolean showRemaining() {
        // Whole seconds, rounded down and never negative. For example, 90,061,000 ms left shows as
        // 1天 01:01:01.
        long left = Math.max(0, endTime - System.currentTimeMillis()) / 1000;
        long days = left / 86400;
        String time = String.format(Locale.getDefault(), "%02d:%02d:%02d", left % 86400 / 3600, left % 3600 / 60, left % 60);
        setText(days > 0 ? days + "天 " + time : time);
        // With under a second left this already reads 0, and the ticking stops.
        return left > 0;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Resumes only after setTimes. The time is read from the clock, so the time spent detached
        // still counts.
        if (counting) {
            removeCallbacks(ticker);
            ticker.run();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(ticker);
        super.onDetachedFromWindow();
    }
}
