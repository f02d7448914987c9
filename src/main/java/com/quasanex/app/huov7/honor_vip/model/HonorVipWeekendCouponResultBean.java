/*
 * Carries the user's level, the week's period text, this week's coupons and two flags: whether
 * today is a weekend and whether the coupons are taken. There are getters only.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;

/**
 * Answer of gloryVip/weekendAward.
 */
public class HonorVipWeekendCouponResultBean {
    private int currentVipLevel;
    private String weekPeriodStr;
    /**
     * WeekendCouponAdapter shows this kind of list and treats null as empty.
     */
    private ArrayList<CouponInfoBean> couponInfoList;
    private boolean weekend; // today is a weekend
    private boolean took; // this week's coupons are taken

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public String getWeekPeriodStr() {
        return weekPeriodStr;
    }

    public ArrayList<CouponInfoBean> getCouponInfoList() {
        return couponInfoList;
    }

    public boolean isWeekend() {
        return weekend;
    }

    public boolean isTook() {
        return took;
    }
}
