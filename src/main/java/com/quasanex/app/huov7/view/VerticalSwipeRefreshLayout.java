package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * SwipeRefreshLayout that lets a sideways drag go: once a touch has moved further sideways than
 * down, it is left to the children (a pager or a horizontal list) until the finger is lifted.
 */
public class VerticalSwipeRefreshLayout extends SwipeRefreshLayout {

    private final int touchSlop;
    private float startX;
    private float startY;
    private boolean sideways;

    public VerticalSwipeRefreshLayout(Context context) {
        this(context, null);
    }

    public VerticalSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Every gesture starts undecided, measured from its own first touch.
                startX = ev.getX();
                startY = ev.getY();
                sideways = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = Math.abs(ev.getX() - startX);
                float dy = Math.abs(ev.getY() - startY);
                // Set once the drag is past the touch slop sideways and more sideways than down.
                // It then holds until the next ACTION_DOWN, even if the finger turns downward.
                if (!sideways && dx > touchSlop && dx > dy) {
                    sideways = true;
                }
                break;
            default:
                break;
        }
        // While sideways, super is not asked at all, so this gesture can never start a refresh
        // pull.
        return !sideways && super.onInterceptTouchEvent(ev);
    }
}
