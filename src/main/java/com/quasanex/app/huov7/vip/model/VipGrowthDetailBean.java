package com.quasanex.app.huov7.vip.model;

/** A VIP growth record: growTime is "date time", experience the growth gained. */
public class VipGrowthDetailBean {
    /**
     * Date and time in one string, separated by a space.
     */
    private String growTime;
    private int experience;
    private String remark;

    public String getGrowTime() {
        return growTime;
    }

    public int getExperience() {
        return experience;
    }

    public String getRemark() {
        return remark;
    }
}
