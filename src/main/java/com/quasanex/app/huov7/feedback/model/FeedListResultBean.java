package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** One page of the feedback list and the cursor for the next one. */
public class FeedListResultBean {
    /**
     * May be null when the answer has no list, so check before iterating.
     */
    private List<FeedBackListBean> list;
    /**
     * Pass this back as FeedBackListRequestBean's lastId to fetch the page after this one.
     */
    private long lastId;

    public List<FeedBackListBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }
}
