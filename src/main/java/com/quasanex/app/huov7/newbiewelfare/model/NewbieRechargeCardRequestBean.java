/*
 * Request body for taking a recharge card; set cardId before the bean is serialized.
 */
package com.quasanex.app.huov7.newbiewelfare.model;

import com.game.sdk.domain.BaseRequestBean;

/** Takes the recharge card cardId. */
public class NewbieRechargeCardRequestBean extends BaseRequestBean {
    private int cardId;

    public int getCardId() {
        return cardId;
    }

    public void setCardId(int cardId) {
        this.cardId = cardId;
    }
}
