package com.quasanex.app.huov7.model;

/** Paging body of the charge and rebate record lists. */
public class ChargeRrcordListRequestBean {
    private int page;
    /**
     * offset is the page size, as in CommPageRequestBean.
     */
    private int offset;

    public void setPage(int page) {
        this.page = page;
    }

    public void setOffset(int offset) {
        this.offset = offset;
    }
}
