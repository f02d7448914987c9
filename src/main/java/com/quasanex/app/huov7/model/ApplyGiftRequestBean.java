package com.quasanex.app.huov7.model;

/** Body of gameGift/get: the gift and the small account that takes it. */
public class ApplyGiftRequestBean {
    /**
     * Both ids are strings, sent as set; one never set stays null.
     */
    private String giftid;
    private String smallAccountId;

    public void setGiftid(String giftid) {
        this.giftid = giftid;
    }

    public void setSmallAccountId(String smallAccountId) {
        this.smallAccountId = smallAccountId;
    }
}
