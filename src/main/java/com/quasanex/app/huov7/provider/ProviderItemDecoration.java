package com.quasanex.app.huov7.provider;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quasanex.app.huov7.base.BaseAppUtil;

/**
 * Spacing of a provider's inner list: 12dp above every item but the first.
 */
public class ProviderItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // getChildAdapterPosition gives -1 for a view that is being removed, so such a view also
        // gets the 12dp gap.
        outRect.top = parent.getChildAdapterPosition(view) == 0 ? 0 : BaseAppUtil.dpToPx(view.getContext(), 12f);
    }
}
