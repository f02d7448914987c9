package com.quasanex.app.huov7.model;

/** A plain paging body: page number and page size. */
public class CommPageRequestBean {
    private int page;
    /**
     * offset is the page size, not a count of items to skip.
     */
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
