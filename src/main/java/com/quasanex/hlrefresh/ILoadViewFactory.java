package com.quasanex.hlrefresh;

import com.quasanex.hlrefresh.imp.ILoadMoreView;
import com.quasanex.hlrefresh.imp.ILoadView;

/**
 * Makes the state views of a refreshable list: the full-page loading, empty and error views, and
 * the load-more footer.
 */
public interface ILoadViewFactory {
    ILoadView getLoadView();

    /**
     * MVCSwipeRefreshHelper asks for the footer only once and reuses it for every adapter.
     */
    ILoadMoreView getLoadMoreView();
}
