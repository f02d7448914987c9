package com.quasanex.app.huov7.model;

import com.game.sdk.domain.BaseRequestBean;

/** Request to exchange score for a bargain goods (VIP and the like): the goods id. */
public class ScoreBargainExchangeRequestBean extends BaseRequestBean {
    /**
     * A String id, unlike ScoreExchangeRequestBean's int id, and it can be set only through the
     * constructor.
     */
    private String id;

    public ScoreBargainExchangeRequestBean(String id) {
        this.id = id;
    }
}
