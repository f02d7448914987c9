package com.quasanex.app.huov7.smallaccountrecycle.model;

import com.game.sdk.domain.BaseRequestBean;

/**
 * Request of TransferGame/GiftDetail: the gift whose detail is shown.
 */
public class SwitchGiftRequestBean extends BaseRequestBean {
    /**
     * The gift id as a string, e.g. String.valueOf of SwitchGiftListBean's int id.
     */
    private String giftId;

    public SwitchGiftRequestBean(String giftId) {
        this.giftId = giftId;
    }
}
