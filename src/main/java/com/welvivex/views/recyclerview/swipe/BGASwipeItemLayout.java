/*
 * A ViewDragHelper receives the gestures from the intercept and touch methods and moves the
 * content child horizontally. Its callback clamps each move to between minus the menu's width and
 * zero, and copies the resulting position into offset. onLayout applies offset again after every
 * layout pass, so a requestLayout does not snap a dragged or open row back to zero. On release the
 * helper settles the content fully open or fully shut, and computeScroll advances that animation
 * frame by frame. When the helper goes idle, the final offset decides opened, and setOpened
 * reports to the delegate only on a real change.
 */
package com.welvivex.views.recyclerview.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

/**
 * A list row that swipes left to uncover a menu (for example a delete button). The first child is
 * the menu, laid out at the right edge under the row; the second child is the row's content, which
 * is dragged. Only the width of the menu is uncovered.
 */
public class BGASwipeItemLayout extends FrameLayout {

    /** Told when the row opens, starts being dragged open and closes. */
    public interface BGASwipeItemLayoutDelegate {
        void onBGASwipeItemLayoutOpened(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout swipeItemLayout);

        void onBGASwipeItemLayoutClosed(BGASwipeItemLayout swipeItemLayout);
    }

    /**
     * Built in the two-argument constructor, which the one-argument constructor also reaches, with
     * DragCallback as its callback.
     */
    private final ViewDragHelper dragHelper;
    private BGASwipeItemLayoutDelegate delegate;
    /** How far the content is moved left, 0 when closed. */
    private int offset;
    /**
     * The open state last reported to the delegate; setOpened compares against it, so each change
     * is reported once.
     */
    private boolean opened;

    public BGASwipeItemLayout(Context context) {
        this(context, null);
    }

    public BGASwipeItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        dragHelper = ViewDragHelper.create(this, new DragCallback());
    }

    public void setDelegate(BGASwipeItemLayoutDelegate delegate) {
        this.delegate = delegate;
    }

    /** Closes the row at once (no animation). */
    public void close() {
        // Abort runs first, so a settle still in flight cannot move the content and rewrite offset
        // after offset is reset below.
        dragHelper.abort();
        offset = 0;
        // The new layout pass puts the content back at zero, using the reset offset.
        requestLayout();
        setOpened(false);
    }

    /**
     * With a single child there is no menu: that child is the content, menuWidth gives 0 and
     * tryCaptureView refuses every drag.
     */
    private View menuView() {
        return getChildCount() > 1 ? getChildAt(0) : null;
    }

    private View contentView() {
        return getChildAt(getChildCount() - 1);
    }

    private int menuWidth() {
        View menu = menuView();
        return menu == null ? 0 : menu.getMeasuredWidth();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // FrameLayout places the children first; the code below then moves them horizontally and
        // keeps the vertical bounds just computed.
        super.onLayout(changed, left, top, right, bottom);
        if (getChildCount() == 0) {
            return;
        }
        View menu = menuView();
        int width = getWidth();
        if (menu != null) {
            menu.layout(width - menu.getMeasuredWidth(), menu.getTop(), width, menu.getBottom());
        }
        View content = contentView();
        // Example: width 400, menu 120, offset 120 puts the content at 280 pixels from -120, so
        // the menu, laid out at 280 to 400, is fully uncovered.
        content.layout(-offset, content.getTop(), width - offset, content.getBottom());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return dragHelper.shouldInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        dragHelper.processTouchEvent(event);
        // Always claims the event, so the rest of the gesture keeps arriving here for the helper.
        return true;
    }

    @Override
    public void computeScroll() {
        // True while the settle started in onViewReleased is still moving; each frame asks for the
        // next until the settle ends.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    private void setOpened(boolean open) {
        // Repeated idle states with the same outcome must not call the delegate again.
        if (opened == open) {
            return;
        }
        opened = open;
        if (delegate != null) {
            if (open) {
                delegate.onBGASwipeItemLayoutOpened(this);
            } else {
                delegate.onBGASwipeItemLayoutClosed(this);
            }
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {
        @Override
        public boolean tryCaptureView(@NonNull View child, int pointerId) {
            // Only the content is dragged, and only when there is a menu with a width to uncover.
            return child == contentView() && menuWidth() > 0;
        }

        @Override
        public int getViewHorizontalDragRange(@NonNull View child) {
            return menuWidth();
        }

        @Override
        public int clampViewPositionHorizontal(@NonNull View child, int left, int dx) {
            // Keeps left between -menuWidth and 0. With a 120 wide menu, left -150 becomes -120
            // and left 30 becomes 0.
            return Math.max(-menuWidth(), Math.min(0, left));
        }

        @Override
        public int clampViewPositionVertical(@NonNull View child, int top, int dy) {
            // Returns the current top, so a drag never moves the content vertically.
            return child.getTop();
        }

        @Override
        public void onViewCaptured(@NonNull View capturedChild, int activePointerId) {
            // The list must not take over the gesture while the row is dragged.
            getParent().requestDisallowInterceptTouchEvent(true);
            // Fires on every capture while the row is closed, before any movement. A drag that
            // ends closed has still reported a start.
            if (!opened && delegate != null) {
                delegate.onBGASwipeItemLayoutStartOpen(BGASwipeItemLayout.this);
            }
        }

        @Override
        public void onViewPositionChanged(@NonNull View changedView, int left, int top, int dx, int dy) {
            // Offset is the distance moved left as a positive number: left -80 gives offset 80.
            offset = -left;
        }

        @Override
        public void onViewReleased(@NonNull View releasedChild, float xvel, float yvel) {
            int width = menuWidth();
            // Any leftward fling opens and any rightward fling closes. Without velocity the row
            // opens only past half: with width 120, offset 70 opens, while offset 60 closes
            // because 60 > 60 is false.
            boolean open = xvel < 0 || (xvel == 0 && offset > width / 2);
            dragHelper.settleCapturedViewAt(open ? -width : 0, releasedChild.getTop());
            // Starts the frames in which computeScroll advances the settle.
            ViewCompat.postInvalidateOnAnimation(BGASwipeItemLayout.this);
        }

        @Override
        public void onViewDragStateChanged(int state) {
            if (state == ViewDragHelper.STATE_IDLE) {
                // The offset > 0 check stops a row with no menu from counting as open, since 0 >=
                // 0 would pass on its own.
                setOpened(offset > 0 && offset >= menuWidth());
            }
        }
    }
}
