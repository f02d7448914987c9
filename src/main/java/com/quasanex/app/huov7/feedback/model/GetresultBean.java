package com.quasanex.app.huov7.feedback.model;

import com.game.sdk.domain.BaseRequestBean;

/** Asks for the user's small accounts in a game with their servers and roles. */
public class GetresultBean extends BaseRequestBean {
    private String gameId;

    /**
     * Stored as given; a null gameId is not caught here.
     */
    public GetresultBean(String gameId) {
        this.gameId = gameId;
    }
}
