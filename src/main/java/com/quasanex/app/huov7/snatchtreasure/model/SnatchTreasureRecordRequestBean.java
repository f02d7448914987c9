package com.quasanex.app.huov7.snatchtreasure.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the user's treasure records of a type: the records after lastId. */
public class SnatchTreasureRecordRequestBean extends BaseRequestBean {
    private int type;
    private long lastId;
    /**
     * How many records to send back.
     */
    private int pageSize;

    public SnatchTreasureRecordRequestBean(int type, long lastId, int pageSize) {
        this.type = type;
        // Field names are the keys sent.
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
