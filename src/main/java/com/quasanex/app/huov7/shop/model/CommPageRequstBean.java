package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Common request with an optional page: page number and page size (offset). Many callers send it
 * bare, with the common parameters only.
 */
public class CommPageRequstBean extends BaseRequestBean {
    /**
     * Both stay 0 when not set. offset is the page size, not a count of items to skip.
     */
    private int page;
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
