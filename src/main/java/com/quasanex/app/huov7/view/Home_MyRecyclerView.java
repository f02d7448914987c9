package com.quasanex.app.huov7.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView for a block of the home lists: a grid or vertical block shows all its rows at full
 * height (the home list around it does the scrolling); a horizontal block measures as usual.
 */
public class Home_MyRecyclerView extends RecyclerView {

    public Home_MyRecyclerView(Context context) {
        super(context);
    }

    public Home_MyRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public Home_MyRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        LayoutManager layoutManager = getLayoutManager();
        // Only a block that scrolls vertically and has no exact height is expanded. An exact
        // height, or a horizontal block, is measured unchanged.
        if (layoutManager != null && layoutManager.canScrollVertically()
                && MeasureSpec.getMode(heightSpec) != MeasureSpec.EXACTLY) {
            // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, so AT_MOST with
            // it lays out every row.
            heightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
