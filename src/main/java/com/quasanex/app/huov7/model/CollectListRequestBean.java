package com.quasanex.app.huov7.model;

/** Body of collect/list: type 1 goods, otherwise games; paged by the last id seen. */
public class CollectListRequestBean {
    private long lastId;
    /**
     * limit is the page size. Paging goes by lastId, not by a page number.
     */
    private int limit;
    private int type;

    public void setLastId(long lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setType(int type) {
        this.type = type;
    }
}
