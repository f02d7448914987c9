package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of the user's gifts. */
public class MyGiftResultBean {
    /**
     * A Long, so it may be null; unbox it only after a null check.
     */
    private Long lastId;
    private List<MygiftListBean> list;

    public Long getLastId() {
        return lastId;
    }

    public List<MygiftListBean> getList() {
        return list;
    }
}
