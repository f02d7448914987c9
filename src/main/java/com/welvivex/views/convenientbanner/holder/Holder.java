package com.welvivex.views.convenientbanner.holder;

import android.content.Context;
import android.view.View;

/**
 * One banner page: a(Context) makes the page's view, a(Context, position, data) fills it. Each
 * page gets its own holder, so a holder may keep the views it made.
 */
public interface Holder<T> {
    View a(Context context);

    void a(Context context, int position, T data);
}
