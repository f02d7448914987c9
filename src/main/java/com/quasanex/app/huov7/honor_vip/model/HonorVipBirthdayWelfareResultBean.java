/*
 * Carries the user's level, the birthday coupons, the real-name flag, the current date and
 * birthday as strings, and whether this year's award is taken; there are getters only.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;

/**
 * Answer of gloryVip/birthdayAward.
 */
public class HonorVipBirthdayWelfareResultBean {
    private int currentVipLevel;
    /**
     * These are CouponInfoBean entries, the type WeekendCouponAdapter shows, and that adapter
     * treats null as empty.
     */
    private ArrayList<CouponInfoBean> couponInfoList;
    private boolean realName; // the user passed real-name checking
    private String currentDate;
    private String birthday;
    private boolean took; // this year's award is taken

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public ArrayList<CouponInfoBean> getCouponInfoList() {
        return couponInfoList;
    }

    public boolean isRealName() {
        return realName;
    }

    public String getCurrentDate() {
        return currentDate;
    }

    public String getBirthday() {
        return birthday;
    }

    public boolean isTook() {
        return took;
    }
}
