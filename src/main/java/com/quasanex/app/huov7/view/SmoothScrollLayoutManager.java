package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager whose smoothScrollToPosition glides more slowly than the default, so a
 * programmatic scroll to another item stays easy to follow.
 */
public class SmoothScrollLayoutManager extends LinearLayoutManager {

    /** Scroll speed: milliseconds to travel one inch (the default scroller takes 25). */
    private static final float MILLISECONDS_PER_INCH = 100f;

    public SmoothScrollLayoutManager(Context context) {
        super(context);
    }

    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        // Each call builds a new scroller; startSmoothScroll stops one that is still running.
        LinearSmoothScroller scroller = new LinearSmoothScroller(recyclerView.getContext()) {
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // Milliseconds per pixel. At 440 dpi this is 100 / 440 ≈ 0.23 ms, so a 1000-pixel
                // scroll takes about 227 ms, against about 57 ms for the default.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        scroller.setTargetPosition(position);
        startSmoothScroll(scroller);
    }
}
