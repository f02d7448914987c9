package com.quasanex.app.huov7.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the special-activities screen. It sits in a scroll view, so it takes the height
 * of the page that updatePosition names (the tallest page before it is laid out). Swiping can be
 * turned off with setCanScroll(false), leaving page changes to the tabs.
 */
public class ActivitesViewpager extends ViewPager {
    private boolean canScroll = true;
    private int currentPosition;

    public ActivitesViewpager(Context context) {
        super(context);
    }

    public ActivitesViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Makes the page at position the one whose height the pager takes. */
    public void updatePosition(int position) {
        currentPosition = position;
        requestLayout();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // When scrolling is off, both touch methods return false. Touches then go on to the pages
        // and the parent, and swipes never turn the page.
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An exact height from the parent is kept. The rest sizes the pager to its content.
        if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY) {
            return;
        }
        int childWidthSpec = MeasureSpec.makeMeasureSpec(
                getMeasuredWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY);
        int pageStep = getMeasuredWidth() + getPageMargin();
        int currentHeight = -1;
        int maxHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Pages are measured at the pager's inner width with no height limit, which gives
            // their natural height.
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int height = child.getMeasuredHeight();
            maxHeight = Math.max(maxHeight, height);
            // Once laid out, page n sits n page steps from the start.
            boolean laidOut = child.getWidth() > 0;
            // Example: a 1080 px pager with no margin and no padding, with a page at left 2160, is
            // page 2. Before layout every width is 0, so the tallest attached page is used.
            if (laidOut && pageStep > 0
                    && Math.round((child.getLeft() - getPaddingLeft()) / (float) pageStep) == currentPosition) {
                currentHeight = height;
            }
        }
        // Padding is added because the height is passed to the pager itself, not to its pages.
        int height = (currentHeight >= 0 ? currentHeight : maxHeight) + getPaddingTop() + getPaddingBottom();
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
    }
}
