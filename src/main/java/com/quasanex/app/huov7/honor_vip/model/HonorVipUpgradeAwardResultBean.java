/*
 * Carries the user's level, the award coupons, whether the award can be taken, and the level the
 * take button is for; there are getters only.
 */
package com.quasanex.app.huov7.honor_vip.model;

import java.util.ArrayList;

/**
 * Answer of gloryVip/upgradeAward.
 */
public class HonorVipUpgradeAwardResultBean {
    private int currentVipLevel;
    /**
     * These are CouponInfoBean entries, the type WeekendCouponAdapter shows.
     */
    private ArrayList<CouponInfoBean> couponInfoList;
    private boolean canTook;
    private int buttonShowLevel; // the level whose award the button takes

    public int getCurrentVipLevel() {
        return currentVipLevel;
    }

    public ArrayList<CouponInfoBean> getCouponInfoList() {
        return couponInfoList;
    }

    public boolean getCanTook() {
        return canTook;
    }

    public int getButtonShowLevel() {
        return buttonShowLevel;
    }
}
