package com.quasanex.app.huov7.vip.model;

import java.io.Serializable;

/**
 * The user's VIP state; passed to the reply list screen as an extra.
 */
public class ExtentionVipInfo implements Serializable {
    private int vipStatus; // 2: a VIP
    private int vipLevel;
    private boolean yearVip;
    private long expireTime; // seconds

    public int getVipStatus() {
        return vipStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public boolean isYearVip() {
        return yearVip;
    }

    public long getExpireTime() {
        return expireTime;
    }
}
