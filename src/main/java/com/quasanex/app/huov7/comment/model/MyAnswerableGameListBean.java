package com.quasanex.app.huov7.comment.model;

import java.util.List;

/**
 * Answer of consult/answer/allowAnswerGameList, also the row holding those games.
 */
public class MyAnswerableGameListBean {
    private int count;
    private List<MyAnswerableGameBean> list;

    public int getCount() {
        return count;
    }

    public List<MyAnswerableGameBean> getList() {
        return list;
    }

    /**
     * Replaces the parsed list, while count keeps the parsed total, so the two can differ.
     */
    public void setList(List<MyAnswerableGameBean> list) {
        this.list = list;
    }
}
