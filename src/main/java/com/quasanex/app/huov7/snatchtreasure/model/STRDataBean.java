package com.quasanex.app.huov7.snatchtreasure.model;

import java.util.List;

/** One page of the user's treasure records. */
public class STRDataBean {
    /**
     * Goes into the next SnatchTreasureRecordRequestBean to fetch the records after it.
     */
    private long lastId;
    private List<SnatchTreasureRecord> list;

    public long getLastId() {
        return lastId;
    }

    public List<SnatchTreasureRecord> getList() {
        return list;
    }
}
