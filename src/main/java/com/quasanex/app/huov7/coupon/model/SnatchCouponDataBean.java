package com.quasanex.app.huov7.coupon.model;

import java.util.List;

/** A game row of the snatch-coupon list with its coupon count and their total amount. */
public class SnatchCouponDataBean {
    private String icon;
    private String gameName;
    /**
     * Can hold several category names for one game.
     */
    private List<String> gameClassifyList;
    private int playerCount;
    private int couponCounts;
    /**
     * The total of the couponCounts coupons' amounts, e.g. three coupons of 5, 10 and 20 give 35.
     */
    private int sumAmount;

    public String getIcon() {
        return icon;
    }

    public String getGameName() {
        return gameName;
    }

    public List<String> getGameClassifyList() {
        return gameClassifyList;
    }

    public int getPlayerCount() {
        return playerCount;
    }

    public int getCouponCounts() {
        return couponCounts;
    }

    public int getSumAmount() {
        return sumAmount;
    }
}
