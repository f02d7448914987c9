package com.quasanex.app.huov7.model;

import java.util.List;

/** A page of collect/list for games. */
public class GameCollectDataBean {
    /**
     * 0 when the answer carries no lastId, since a long defaults to 0.
     */
    private long lastId;
    private List<NewGameModel> list;

    public long getLastId() {
        return lastId;
    }

    public List<NewGameModel> getList() {
        return list;
    }
}
