package com.quasanex.app.huov7.model;

/** The answer of gameGift/get: the code of the gift taken. */
public class ApplyGift {
    /**
     * This has no default, so it is null when the answer carries no code.
     */
    private String giftCode;

    public String getGiftCode() {
        return giftCode;
    }
}
