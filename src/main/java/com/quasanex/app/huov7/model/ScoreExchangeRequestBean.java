package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to exchange score for a goods of the score mall: the goods id. */
public class ScoreExchangeRequestBean extends BaseRequestBean {
    /**
     * An int id, unlike the String id of the bargain exchange.
     */
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
