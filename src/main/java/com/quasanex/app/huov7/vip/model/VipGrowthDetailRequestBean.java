package com.quasanex.app.huov7.vip.model;

import com.game.sdk.domain.BaseRequestBean;

/** Page request of the VIP growth records: the records after lastId (0 starts over). */
public class VipGrowthDetailRequestBean extends BaseRequestBean {
    /**
     * 0 for the first page, then the lastId of the page before.
     */
    private long lastId;
    private int pageSize;

    public VipGrowthDetailRequestBean(long lastId, int pageSize) {
        this.lastId = lastId;
        this.pageSize = pageSize;
    }
}
