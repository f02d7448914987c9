package com.quasanex.app.huov7.model;

/** Tells the welfare page whether the game has any gift. */
public class CommonGiftEvent {
    private boolean hasGift;

    /**
     * false means the game has no gift at all.
     */
    public CommonGiftEvent(boolean hasGift) {
        this.hasGift = hasGift;
    }

    public boolean getHasGift() {
        return hasGift;
    }
}
