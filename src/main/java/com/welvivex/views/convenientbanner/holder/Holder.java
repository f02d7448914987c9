package com.welvivex.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: createView makes the page's view, updateUI fills it. Each
 * page gets its own holder, so a holder may keep the views it made.
 */
public interface Holder<T> {
    View createView(Context context);

    /**
     * position is the data index, not the pager position. This is called right after createView.
     */
    void updateUI(Context context, int position, T data);
}
