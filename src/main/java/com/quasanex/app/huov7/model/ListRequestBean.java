package com.quasanex.app.huov7.model;

/** A paging body with page and page size as text. */
public class ListRequestBean {
    /**
     * Sent as text, so pass numbers as strings, e.g. "1" and "20".
     */
    private String page;
    private String offset;

    public void setPage(String page) {
        this.page = page;
    }

    public void setOffset(String offset) {
        this.offset = offset;
    }
}
