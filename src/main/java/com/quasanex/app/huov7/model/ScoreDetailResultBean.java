package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/scoreDetail: how many users gave a game each star rating. */
public class ScoreDetailResultBean {
    /**
     * Its items are CommentScoreDetailBean, not ScoreDetailBean, and the list may be null.
     */
    private List<CommentScoreDetailBean> data;

    public List<CommentScoreDetailBean> getData() {
        return data;
    }
}
