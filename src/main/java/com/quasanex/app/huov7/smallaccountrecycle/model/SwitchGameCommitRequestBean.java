package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/exchangePoints: the game and its small accounts to exchange for points,
 * as ids joined by commas.
 */
public class SwitchGameCommitRequestBean extends BaseRequestBean {
    private String game_id;
    /**
     * Ids are joined by commas, e.g. accounts 12 and 15 give "12,15". An empty string names no
     * account.
     */
    private String ids;

    public SwitchGameCommitRequestBean(String game_id, String ids) {
        this.game_id = game_id;
        this.ids = ids;
    }
}
