package com.quasanex.app.huov7.smallaccountrecycle.model;

/**
 * The data of gameAccount/recycle/percent: the percent of the recharge that recycling gives.
 */
public class RecyclePercentBean {
    /**
     * Kept as a string. Parse it before computing an amount from it.
     */
    private String recyclePercent;

    public String getRecyclePercent() {
        return recyclePercent;
    }
}
