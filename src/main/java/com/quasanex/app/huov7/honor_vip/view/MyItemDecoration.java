package com.quasanex.app.huov7.honor_vip.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Even gaps in a grid of spanCount columns: spacing between the columns and at both edges,
 * spacing above every row but the first.
 */
public class MyItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing, spanCount;

    public MyItemDecoration(int spacing, int spanCount) {
        this.spacing = spacing;
        this.spanCount = spanCount;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Each cell's share of the row's spacing * (spanCount + 1) horizontal gap.
        int margin = spacing * (spanCount + 1) / spanCount;
        int column = position % spanCount;
        // Each cell takes margin in all, its left shrinking and its right growing by column. With
        // spacing 9 and spanCount 3, margin is 12 and cells get (9,3), (6,6), (3,9), so every gap
        // is 9.
        outRect.left = spacing * (column + 1) - column * margin;
        outRect.right = margin * (column + 1) - (column + 1) * spacing;
        if (position >= spanCount) {
            outRect.top = spacing;
        }
    }
}
