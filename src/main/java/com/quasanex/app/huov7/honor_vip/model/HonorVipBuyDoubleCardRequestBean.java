/*
 * Adds the type of the double card to buy to the fields of BaseRequestBean, set through its only
 * setter.
 */
package com.quasanex.app.huov7.honor_vip.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of redoubleCard/buy.
 */
public class HonorVipBuyDoubleCardRequestBean extends BaseRequestBean {
    private int cardType;

    public void setCardType(int cardType) {
        this.cardType = cardType;
    }
}
