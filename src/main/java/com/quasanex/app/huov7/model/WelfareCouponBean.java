/*
 * Holds one coupon offer, read-only: ids, the amount as an int, its condition text, the valid
 * days, and the total and remaining counts.
 */
package com.quasanex.app.huov7.model;

/** A coupon of a game's welfare page, with its stock. */
public class WelfareCouponBean {
    private int couponId;
    private String couponBatchCode;
    private String gameId;
    private int amount;
    private String conditionDescription;
    private int validDays;
    private int totalNum;
    private int remainNum;

    public int getCouponId() {
        return couponId;
    }

    public String getCouponBatchCode() {
        return couponBatchCode;
    }

    public String getGameId() {
        return gameId;
    }

    public int getAmount() {
        return amount;
    }

    public String getConditionDescription() {
        return conditionDescription;
    }

    public int getValidDays() {
        return validDays;
    }

    public int getTotalNum() {
        return totalNum;
    }

    /**
     * Compare with 0 to tell whether any are left; the class does not relate it to totalNum.
     */
    public int getRemainNum() {
        return remainNum;
    }
}
