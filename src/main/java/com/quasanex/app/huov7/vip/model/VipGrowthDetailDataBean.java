package com.quasanex.app.huov7.vip.model;

import java.util.List;

/** One page of VIP growth records and the cursor for the next one. */
public class VipGrowthDetailDataBean {
    private List<VipGrowthDetailBean> list;
    /**
     * Send this back as the next request's lastId to get the following page.
     */
    private long lastId;

    public List<VipGrowthDetailBean> getList() {
        return list;
    }

    public long getLastId() {
        return lastId;
    }
}
