/*
 * Three hooks raise the page events. A child-attach listener raises onInitComplete and
 * onPageRelease. onScrollStateChanged raises onPageSelected when scrolling stops. The scroll
 * overrides record the last direction for onPageRelease. The snap helper and the attach listener
 * are hooked in onAttachedToWindow and unhooked in onDetachedFromWindow, so setOnViewPagerListener
 * may be called before or after the RecyclerView is shown.
 */
package com.quasanex.app.huov7.video.util;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * LinearLayoutManager that turns a list of full-screen items into pages: a PagerSnapHelper makes
 * each fling stop on one item, and an OnViewPagerListener hears when the first page is ready, when
 * a page leaves and when the list comes to rest on a page.
 */
public class ViewPagerLayoutManager extends LinearLayoutManager {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private OnViewPagerListener onViewPagerListener;
    /** Sign of the last scroll: positive when moving on to later items. */
    private int drift;

    private final RecyclerView.OnChildAttachStateChangeListener attachListener =
            new RecyclerView.OnChildAttachStateChangeListener() {
                @Override
                public void onChildViewAttachedToWindow(@NonNull View view) {
                    // Fires each time a child attaches to an otherwise empty list, which is
                    // normally the first page; with two or more children it stays quiet.
                    if (onViewPagerListener != null && getChildCount() == 1) {
                        onViewPagerListener.onInitComplete();
                    }
                }

                @Override
                public void onChildViewDetachedFromWindow(@NonNull View view) {
                    if (onViewPagerListener != null) {
                        // A last scroll of 0 counts as moving forward, and the position is read
                        // from the view that is leaving.
                        onViewPagerListener.onPageRelease(drift >= 0, getPosition(view));
                    }
                }
            };

    public ViewPagerLayoutManager(Context context, int orientation) {
        super(context, orientation, false);
    }

    public PagerSnapHelper getSnapHelper() {
        return snapHelper;
    }

    public void setOnViewPagerListener(OnViewPagerListener onViewPagerListener) {
        this.onViewPagerListener = onViewPagerListener;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        // Ties the snap helper to the RecyclerView while this manager is attached; passing null on
        // detach unhooks it.
        snapHelper.attachToRecyclerView(view);
        view.addOnChildAttachStateChangeListener(attachListener);
    }

    @Override
    public void onDetachedFromWindow(RecyclerView view, RecyclerView.Recycler recycler) {
        super.onDetachedFromWindow(view, recycler);
        view.removeOnChildAttachStateChangeListener(attachListener);
        snapHelper.attachToRecyclerView(null);
    }

    @Override
    public void onScrollStateChanged(int state) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            // findSnapView returns the child nearest the snap point, that is the page the list
            // settled on, or null when there are no children.
            View snapView = snapHelper.findSnapView(this);
            if (snapView != null && onViewPagerListener != null) {
                int position = getPosition(snapView);
                // isBottom compares with the last adapter index: with 5 items, position 4 reports
                // true.
                onViewPagerListener.onPageSelected(position, position == getItemCount() - 1);
            }
        }
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Stores the requested dy, not the distance super consumes, so a drag against the end of
        // the list still records its direction.
        drift = dy;
        return super.scrollVerticallyBy(dy, recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        drift = dx;
        return super.scrollHorizontallyBy(dx, recycler, state);
    }
}
