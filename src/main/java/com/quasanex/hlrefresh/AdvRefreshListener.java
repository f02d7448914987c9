package com.quasanex.hlrefresh;

/**
 * Asked by the refresh helper for one page of data (1 on refresh, then 2, 3... on load more). The
 * implementation answers later through BaseRefreshLayout.resultLoadData.
 */
public interface AdvRefreshListener {
    /**
     * Every call must be answered exactly once, with null data on failure; until then the helper
     * counts as loading and requests no further page.
     */
    void getPageData(int page);
}
