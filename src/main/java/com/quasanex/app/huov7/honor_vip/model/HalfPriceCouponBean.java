package com.quasanex.app.huov7.honor_vip.model;

/**
 * A coupon sold at half price (the coupon adapter reads the fields).
 */
public class HalfPriceCouponBean {
    private int amount;
    private int withAmount; // the spend the coupon needs
    /**
     * Same rule as CouponInfoBean: type 1 needs no spend, and withAmount is then not shown.
     */
    private int couponType; // 1: no spend needed

    public int getAmount() {
        return amount;
    }

    public int getWithAmount() {
        return withAmount;
    }

    public int getCouponType() {
        return couponType;
    }
}
