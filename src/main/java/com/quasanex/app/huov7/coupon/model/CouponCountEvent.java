package com.quasanex.app.huov7.coupon.model;

/** Posted with the numbers of coupons that can and cannot be taken. */
public class CouponCountEvent {
    /**
     * These become the tab titles, e.g. 3 and 0 give 可使用(3) and 不可使用(0).
     */
    private int canUseCount;
    private int cantUseCount;

    public CouponCountEvent(int canUseCount, int cantUseCount) {
        this.canUseCount = canUseCount;
        this.cantUseCount = cantUseCount;
    }

    public int getCanUseCount() {
        return canUseCount;
    }

    public int getCantUseCount() {
        return cantUseCount;
    }
}
