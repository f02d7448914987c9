package com.quasanex.app.huov7.feedback.model;

import java.util.List;

/** The user's small accounts in a game. */
public class Game_account_bean {
    private List<Game_account_list_bean> list;

    /**
     * May be null when the answer has no list, so check before iterating.
     */
    public List<Game_account_list_bean> getList() {
        return list;
    }
}
