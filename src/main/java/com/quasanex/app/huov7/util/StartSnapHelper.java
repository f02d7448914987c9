package com.quasanex.app.huov7.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with the start edge when scrolling stops
 * (LinearSnapHelper centres it instead). At the end of the list the last item stays in full view.
 */
public class StartSnapHelper extends LinearSnapHelper {
    /**
     * An OrientationHelper belongs to one layout manager; getHelper makes a new one when the
     * manager changes.
     */
    private OrientationHelper helper;

    @Override
    public int[] calculateDistanceToFinalSnap(@NonNull RecyclerView.LayoutManager layoutManager, @NonNull View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = getHelper(layoutManager);
            // The distance from the target's start edge to the padded start. For example, a start
            // at 40 px with 16 px padding scrolls 24 px. The vertical distance stays 0.
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;
        int first = manager.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) {
            return null;
        }
        // With the last item fully shown the list is at its end: no snapping back.
        if (manager.findLastCompletelyVisibleItemPosition() == manager.getItemCount() - 1) {
            return null;
        }
        View firstView = manager.findViewByPosition(first);
        OrientationHelper h = getHelper(layoutManager);
        // The first item snaps when at least half of it shows, otherwise the next one.
        if (h.getDecoratedEnd(firstView) >= h.getDecoratedMeasurement(firstView) / 2) {
            return firstView;
        }
        // This is null when that item is not laid out, and then nothing snaps.
        return manager.findViewByPosition(first + 1);
    }

    private OrientationHelper getHelper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
