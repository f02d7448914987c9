package com.quasanex.app.huov7.newusergift.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the new-user gift records: the records after lastId (0 starts over). */
public class GiftRecordListRequestBean extends BaseRequestBean {
    /**
     * Cursor from the previous GiftRecordListResultBean.getLastId(); 0 loads the first page.
     */
    private long lastId;
    private int pageSize;

    public GiftRecordListRequestBean(long lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
