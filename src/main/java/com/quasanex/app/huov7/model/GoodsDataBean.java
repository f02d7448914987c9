package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of collect/list for goods. */
public class GoodsDataBean {
    /**
     * 0 when the answer carries no lastId, since a long defaults to 0.
     */
    private long lastId;
    private List<GoodsModel> list;

    public long getLastId() {
        return lastId;
    }

    public List<GoodsModel> getList() {
        return list;
    }
}
