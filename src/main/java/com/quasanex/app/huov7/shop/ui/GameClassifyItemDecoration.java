package com.quasanex.app.huov7.shop.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even spacing for a grid of spanCount columns: space between the columns and between the rows,
 * none on the outer edges.
 */
public class GameClassifyItemDecoration extends RecyclerView.ItemDecoration {

    private final int space;
    private final int spanCount;

    public GameClassifyItemDecoration(int space, int spanCount) {
        this.space = space;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // NO_POSITION (-1) while the view is being removed or not yet bound; the offsets stay at
        // zero.
        if (position < 0) {
            return;
        }
        int column = position % spanCount;
        // Each cell gives up the same total width, so the columns stay equally wide.
        outRect.left = column * space / spanCount;
        // With space 10 and 4 columns, left/right are 0/8, 2/5, 5/3, 7/0: each gap between
        // neighbours sums to 10 and the outer edges get 0.
        outRect.right = space - (column + 1) * space / spanCount;
        // Rows after the first get the gap on top. This holds only while every item spans one
        // column.
        if (position >= spanCount) {
            outRect.top = space;
        }
    }
}
