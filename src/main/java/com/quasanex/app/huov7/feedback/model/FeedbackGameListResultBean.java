package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** The answer of feedback/gameList: the games the user can give feedback on. */
public class FeedbackGameListResultBean {
    private List<GameListBean> list;

    /**
     * When this is null or empty, SelectGameDialog shows a notice instead of a list.
     */
    public List<GameListBean> getList() {
        return list;
    }
}
