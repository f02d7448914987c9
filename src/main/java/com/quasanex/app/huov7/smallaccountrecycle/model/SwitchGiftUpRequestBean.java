package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/getGift: get the gift of the game for transfer points.
 */
public class SwitchGiftUpRequestBean extends BaseRequestBean {
    private String giftId;
    private String game_id;

    /**
     * Both arguments are strings, gift first and game second. Swapping them still compiles.
     */
    public SwitchGiftUpRequestBean(String giftId, String game_id) {
        this.giftId = giftId;
        this.game_id = game_id;
    }
}
