/*
 * Carries the user's level, the buys left, the week's period text and the coupons for sale, read
 * through getters only.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.List;

/**
 * Answer of gloryVip/buyCoupon.
 */
public class HalfPriceCouponInfoResultBean {
    private int currentVipLevel;
    private int remainBuyCouponTimes; // buys left this week
    private String weekPeriodStr;
    /**
     * HalfPriceCouponAdapter reads amount, withAmount and couponType from each entry.
     */
    private List<HalfPriceCouponBean> couponList;

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public int getRemainBuyCouponTimes() {
        return remainBuyCouponTimes;
    }

    public String getWeekPeriodStr() {
        return weekPeriodStr;
    }

    public List<HalfPriceCouponBean> getCouponList() {
        return couponList;
    }
}
