package com.quasanex.app.huov7.newusergift.model;

import java.util.List;

/** One page of the new-user gift records and the cursor for the next one. */
public class GiftRecordListResultBean {
    private List<GiftRecordResultBean> list;
    /**
     * Pass into the next GiftRecordListRequestBean to get the following page.
     */
    private long lastId;

    public List<GiftRecordResultBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }
}
