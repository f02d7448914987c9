package com.quasanex.app.huov7.snatchtreasure.model;

import com.game.sdk.domain.BaseRequestBean;

/** Buys count tickets of a period of the treasure product id. */
public class BuyTreasureRequestBean extends BaseRequestBean {
    private long id;
    private long periodId;
    private int count;

    /**
     * id is the product, periodId the draw; field names are the keys sent.
     */
    public BuyTreasureRequestBean(long id, long periodId, int count) {
        this.id = id;
        this.periodId = periodId;
        this.count = count;
    }
}
