package com.quasanex.app.huov7.newbiewelfare.view;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView that keeps a child tagged "sticky" (android:tag) pinned at its top once that
 * child has scrolled past the top edge.
 */
public class StickyScrollView extends NestedScrollView {

    private static final String STICKY_TAG = "sticky";

    private View stickyView;

    public StickyScrollView(Context context) {
        super(context);
    }

    public StickyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Looked up again on every layout so a replaced child is found; only the first child is
        // searched, NestedScrollView's single content child.
        stickyView = getChildCount() > 0 ? getChildAt(0).findViewWithTag(STICKY_TAG) : null;
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (stickyView == null || stickyView.getVisibility() != VISIBLE) {
            return;
        }
        int top = topInContent(stickyView);
        // Pinned only once the content has scrolled past the view's top; at equality it sits
        // exactly at the edge and is drawn in place.
        if (getScrollY() > top) {
            // Draw the view again at the visible top, over the content.
            int save = canvas.save();
            // The canvas is in content coordinates, so translating by scrollY puts the copy at the
            // visible top.
            canvas.translate(stickyView.getLeft(), getScrollY());
            canvas.clipRect(0, 0, stickyView.getWidth(), stickyView.getHeight());
            stickyView.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** The view's top within this scroll view's content. */
    private int topInContent(View view) {
        int top = 0;
        View current = view;
        // Stops at this scroll view, or at a root with no View parent.
        while (current != null && current != this) {
            top += current.getTop();
            current = current.getParent() instanceof View ? (View) current.getParent() : null;
        }
        // The sum includes the content child's own top; subtracting it gives a position inside the
        // content, e.g. 316 - 16 = 300.
        return top - getChildAt(0).getTop();
    }
}
