package com.quasanex.app.huov7.monthcard.model;

import com.game.sdk.domain.BaseRequestBean;

/** Takes today's coins of the card; cardType is the doubling card used, 0 for none. */
public class MonthCardReceiveRequestBean extends BaseRequestBean {
    /**
     * Left at 0, the int default, when no doubling card is used.
     */
    private int cardType;

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
