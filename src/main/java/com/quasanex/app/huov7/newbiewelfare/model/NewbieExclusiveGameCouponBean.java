package com.quasanex.app.huov7.newbiewelfare.model;

/** A game with exclusive newbie coupons (shown by NewbieExclusiveGameCouponAdapter). */
public class NewbieExclusiveGameCouponBean {
    private String gameIcon;
    private String gameName;
    /**
     * Whole currency units; the adapter prefixes ¥.
     */
    private int amount;

    public String getGameIcon() {
        return gameIcon;
    }

    public String getGameName() {
        return gameName;
    }

    public int getAmount() {
        return amount;
    }
}
