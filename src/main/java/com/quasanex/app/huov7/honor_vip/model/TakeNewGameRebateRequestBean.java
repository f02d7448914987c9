package com.quasanex.app.huov7.honor_vip.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Body of gloryVip/takeNewGameRebate: the game whose rebate is taken.
 */
public class TakeNewGameRebateRequestBean extends BaseRequestBean {
    /**
     * Passed on unchecked; zero or negative ids reach the request as they are.
     */
    private int gameId;

    public TakeNewGameRebateRequestBean(int gameId) {
        this.gameId = gameId;
    }
}
