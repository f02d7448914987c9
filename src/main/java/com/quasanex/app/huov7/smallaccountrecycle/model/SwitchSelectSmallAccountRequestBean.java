package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/gameAccountDetail: the game whose small accounts are listed.
 */
public class SwitchSelectSmallAccountRequestBean extends BaseRequestBean {
    /**
     * An int here, while other requests send game_id as a string.
     */
    private int game_id;

    public SwitchSelectSmallAccountRequestBean(int game_id) {
        this.game_id = game_id;
    }
}
