package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of news/post: news and guides about new games. */
public class NewGameInfoResultBean {
    /**
     * Not assigned in this class, so it may be null.
     */
    private List<NewGameInfoDataBean> data;

    public List<NewGameInfoDataBean> getData() {
        return data;
    }
}
