package com.quasanex.hlrefresh.imp;

import android.view.View;

/** The footer at the end of a paged list. */
public interface ILoadMoreView {
    /** clickListener loads the next page. */
    void attach(FootViewAdder adder, View.OnClickListener clickListener);

    void showLoadMore();

    void showLoading();

    /**
     * No further pages exist to load.
     */
    void showNoMore();

    /**
     * The next page failed to load.
     */
    void showError(Exception e);
}
