package com.quasanex.hlrefresh;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A refreshable, paged list. refresh() asks the AdvRefreshListener for page 1, scrolling to the end
 * (or loadMore()) for the next page; the listener answers each request with resultLoadData.
 */
public interface BaseRefreshLayout {

    /**
     * Results are reported on this adapter; the implementation may wrap it.
     */
    void setAdapter(RecyclerView.Adapter adapter);

    /**
     * Without a listener, refresh and loadMore request nothing.
     */
    void setAdvRefreshListener(AdvRefreshListener listener);

    /** Reloads from page 1. */
    void refresh();

    /** Requests the next page, unless a load runs or the last page is shown. */
    void loadMore();

    /**
     * Hands over the answer to the last page request.
     *
     * @param items   the adapter's backing list: page 1 replaces its content, later pages append
     * @param data    the page's rows; null when the request failed (the list stays as it is)
     * @param maxPage the number of the last page (Integer.MAX_VALUE while unknown; a value not
     *                above the loaded page, or null, ends loading more)
     */
    void resultLoadData(List items, List data, Integer maxPage);

    /** Stops all callbacks; later results are ignored. */
    void destroy();
}
