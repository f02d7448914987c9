package com.quasanex.app.huov7.task.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of the game gift exchange request.
 */
public class ExchangeGameGiftRequestBean extends BaseRequestBean {
    /**
     * The goodsId of the ExchangeGameGiftBean being bought.
     */
    private int goodsId;

    public ExchangeGameGiftRequestBean(int goodsId) {
        this.goodsId = goodsId;
    }
}
