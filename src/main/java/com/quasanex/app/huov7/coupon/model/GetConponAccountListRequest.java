package com.quasanex.app.huov7.coupon.model;

import com.game.sdk.domain.BaseRequestBean;

/** Asks for the user's small accounts in a game and whether each took the coupon batch. */
public class GetConponAccountListRequest extends BaseRequestBean {
    /**
     * Both go as strings, and the account list depends on the game and the batch together.
     */
    private String gameId;
    private String couponBatchCode;

    public GetConponAccountListRequest(String gameId, String couponBatchCode) {
        this.gameId = gameId;
        this.couponBatchCode = couponBatchCode;
    }
}
