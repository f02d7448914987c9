package com.quasanex.app.huov7.everyDayCheckGift.utils;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Calls onHide when the list has scrolled down past a threshold and onShow when it has scrolled
 * back up past it, once per change.
 */
public class FabScrollListener extends RecyclerView.OnScrollListener {

    /**
     * Counted in pixels of dy summed over calls; a larger value makes the view react later.
     */
    private static final int THRESHOLD = 20;

    private final HideScrollListener listener;
    private int distance = 0;
    private boolean visible = true;

    public FabScrollListener(HideScrollListener listener) {
        this.listener = listener;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // The check runs before this call's dy is added, so the change fires on the call after the
        // threshold was crossed.
        if (distance > THRESHOLD && visible) {
            listener.onHide();
            visible = false;
            // Reset so that the opposite direction starts counting from zero.
            distance = 0;
        } else if (distance < -THRESHOLD && !visible) {
            listener.onShow();
            visible = true;
            distance = 0;
        }
        // Only movement against the current state counts toward the next change.
        if ((visible && dy > 0) || (!visible && dy < 0)) {
            distance += dy;
        }
    }
}
