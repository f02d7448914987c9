package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the feedback list: the entries after lastId (0 starts over), pageSize of them. */
public class FeedBackListRequestBean extends BaseRequestBean {
    private long lastId;
    private int pageSize;

    /**
     * pageSize is not checked here; 0 or a negative value is sent as given.
     */
    public FeedBackListRequestBean(long lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
