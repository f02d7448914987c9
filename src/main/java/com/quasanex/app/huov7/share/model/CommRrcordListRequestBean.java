package com.quasanex.app.huov7.share.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the income records: page number and page size (offset). */
public class CommRrcordListRequestBean extends BaseRequestBean {
    private int page;
    /**
     * offset is the page size, not a count of records to skip.
     */
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
