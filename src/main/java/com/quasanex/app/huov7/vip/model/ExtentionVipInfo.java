package com.quasanex.app.huov7.vip.model;

import java.io.Serializable;

/**
 * The user's VIP state: vipStatus 0 none, 1 expired, 2 active; expireTime in seconds.
 * Serializable because it is handed to the comment reply screen.
 */
public class ExtentionVipInfo implements Serializable {
    private int vipStatus;
    private int vipLevel;
    /**
     * A boolean here, while VipInfoBean carries isYearVip as an int.
     */
    private boolean isYearVip;
    /**
     * In seconds: multiply by 1000 before comparing it with System.currentTimeMillis().
     */
    private long expireTime;

    public int getVipStatus() {
        return vipStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isYearVip() {
        return isYearVip;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
