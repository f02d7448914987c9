package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a list inside another scrolling view (a row of a list, a page of a pager): a
 * drag along the direction this list scrolls stays with it, a drag across it goes to the parent.
 */
public class MyRecyclerView extends RecyclerView {

    private float startX;
    private float startY;

    public MyRecyclerView(Context context) {
        super(context);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewParent parent = getParent();
        LayoutManager layoutManager = getLayoutManager();
        if (parent != null && layoutManager != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    startX = ev.getX();
                    startY = ev.getY();
                    // The list claims the gesture on the down event, so the parent cannot take it
                    // before the direction is known.
                    parent.requestDisallowInterceptTouchEvent(true);
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Distances are measured from the down point, not from the last move.
                    float dx = Math.abs(ev.getX() - startX);
                    float dy = Math.abs(ev.getY() - startY);
                    // A tie goes to this list; for example, a horizontal list keeps a drag with dx
                    // 10 and dy 10.
                    boolean along = layoutManager.canScrollHorizontally() ? dx >= dy : dy >= dx;
                    parent.requestDisallowInterceptTouchEvent(along);
                    break;
                default:
                    // Up, cancel and any other action, including a second finger's down or up,
                    // hand interception back to the parent.
                    parent.requestDisallowInterceptTouchEvent(false);
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }
}
