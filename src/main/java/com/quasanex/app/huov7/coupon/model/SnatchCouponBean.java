/*
 * Plain holder for one coupon of the snatch list, filled from the list reply. The only value the
 * app changes afterwards is status, which SnatchCouponActivity rewrites once the server accepts an
 * action on the coupon.
 */
package com.quasanex.app.huov7.coupon.model;

/**
 * A coupon of the snatch-coupon screen. status: 1 not started, 2 running, 3 usable, 4 all taken,
 * 5 reminder booked. validType: 1 fixed dates (validStartTime..validEndTime, seconds), 2 validDays.
 */
public class SnatchCouponBean {
    /**
     * Sent back to the server as the id of every prebook, cancel and take action.
     */
    private int activityCouponId;
    private int amount;
    private int couponType;
    private int withAmount;
    private int status;
    private int takePercent;
    private int prebookCount;
    private long startTime;
    private long endTime;
    private int validType;
    private long validStartTime;
    private long validEndTime;
    private int validDays;

    public int getActivityCouponId() {
        return activityCouponId;
    }

    public int getAmount() {
        return amount;
    }

    public int getCouponType() {
        return couponType;
    }

    public int getWithAmount() {
        return withAmount;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Changing this lets the row's button switch to its next action without reloading the whole
     * list.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getTakePercent() {
        return takePercent;
    }

    public int getPrebookCount() {
        return prebookCount;
    }

    public long getStartTime() {
        return startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public int getValidType() {
        return validType;
    }

    public long getValidStartTime() {
        return validStartTime;
    }

    public long getValidEndTime() {
        return validEndTime;
    }

    public int getValidDays() {
        return validDays;
    }
}
