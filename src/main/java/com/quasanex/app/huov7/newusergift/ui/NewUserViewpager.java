package com.quasanex.app.huov7.newusergift.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The day pager of the new-user gift page: swiping can be turned off, and updatePage shows the
 * page of the selected day.
 */
public class NewUserViewpager extends ViewPager {

    private boolean canScroll = true;

    public NewUserViewpager(Context context) {
        super(context);
    }

    public NewUserViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    /** Shows the given page at once, without the slide animation. */
    public void updatePage(int position) {
        if (getCurrentItem() != position) {
            setCurrentItem(position, false);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return canScroll && super.onInterceptTouchEvent(ev);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return canScroll && super.onTouchEvent(ev);
    }
}
