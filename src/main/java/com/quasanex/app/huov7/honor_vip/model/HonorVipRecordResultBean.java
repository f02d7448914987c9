package com.quasanex.app.huov7.honor_vip.model;

import java.util.List;

/** One page of an honor VIP record list; count is the number of rows in all pages. */
public class HonorVipRecordResultBean {
    /**
     * Compare with the rows loaded so far: a count of 25 with 20 loaded means another page.
     */
    private int count;
    private List<HonorVipRecordBean> list;

    public int getCount() {
        return count;
    }

    public List<HonorVipRecordBean> getList() {
        return list;
    }
}
