package com.quasanex.app.huov7.coupon.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the coupon lists: the items after lastId (0 starts over), pageSize of them. */
public class CouponRequestBean extends BaseRequestBean {
    /**
     * Pass the lastId from the previous CouponResultBean to get the next page.
     */
    private long lastId;
    private int pageSize;

    public CouponRequestBean(long lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
