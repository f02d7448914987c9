package com.quasanex.app.huov7.coupon.model;

import java.util.List;

/** One page of coupons, the paging cursor and the counts of usable and unusable coupons. */
public class CouponResultBean {
    private List<CouponBean> list;
    /**
     * Send this back as CouponRequestBean.lastId to fetch the following page.
     */
    private long lastId;
    /**
     * These two counts are separate from the page's list size.
     */
    private int availableCount;
    private int unavailableCount;

    public List<CouponBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }

    public int getAvailableCount() {
        return availableCount;
    }

    public int getUnavailableCount() {
        return unavailableCount;
    }
}
