package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The data of TransferGame/getGift: the code of the gift the user got.
 */
public class SwitchGiftUpResultBean {
    /**
     * Not initialised here, so it is null when the data has no code.
     */
    private String giftCode;

    public String getGiftCode() {
        return giftCode;
    }
}
