package com.quasanex.app.huov7.feedback.provider;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * Spacing of the five-a-row images of the user's message: 5dp around each image inside the
 * blue bubble.
 */
public class ImageSpacingDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Converted on every call, so the gap follows screen density: 5dp is 15px at density 3.
        int gap = BaseAppUtil.dpToPx(parent.getContext(), spacingDp());
        // The same gap on all four sides, so neighbouring images sit twice the gap apart (10dp).
        outRect.set(gap, gap, gap, gap);
    }

    /** The gap around each image, in dp. */
    protected float spacingDp() {
        return 5f;
    }
}
