package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/transferGameGiftList: the game whose gifts are listed.
 */
public class SwitchGiftListRequestBean extends BaseRequestBean {
    /**
     * The game id as a string, while SwitchSelectSmallAccountRequestBean sends it as an int.
     */
    private String game_id;

    public SwitchGiftListRequestBean(String game_id) {
        this.game_id = game_id;
    }
}
