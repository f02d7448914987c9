package com.quasanex.app.huov7.olduser_recurrence.model;

/** The return gift of a returning user: points, VIP days, month-card days and coupons. */
public class OldUserGiftBean {
    private int score;
    private int vip;
    private int monthlyCard;
    private int coupon;

    public int getScore() {
        return score;
    }

    public int getVip() {
        return vip;
    }

    public int getMonthlyCard() {
        return monthlyCard;
    }

    public int getCoupon() {
        return coupon;
    }
}
