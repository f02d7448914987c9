package com.quasanex.app.huov7.video.model;

import java.util.List;

/** One page of the watched videos and the cursor for the next one. */
public class HistoryVideoResultBean {
    private List<GameVideoBean> list;
    /**
     * A long here; the next request takes it as a String.
     */
    private long lastId;

    public List<GameVideoBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }
}
