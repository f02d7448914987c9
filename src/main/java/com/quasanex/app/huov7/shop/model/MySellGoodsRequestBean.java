package com.quasanex.app.huov7.shop.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of my goods for sale: page after lastId (none for the first page), page size and the
 * status filter (0 for all).
 */
public class MySellGoodsRequestBean extends BaseRequestBean {
    /**
     * Left null for the first page. After that it takes the lastId of the previous answer.
     */
    private String lastId;
    /**
     * Stays 0 unless set.
     */
    private int limit;
    private int status;

    public void setLastId(String lastId) {
        this.lastId = lastId;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
