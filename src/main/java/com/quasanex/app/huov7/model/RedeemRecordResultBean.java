package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of user/vip/newExchangeList: the benefit codes the user redeemed, a page of them. */
public class RedeemRecordResultBean {
    private int count; // all records
    /**
     * Holds one page only, so its size can be less than count.
     */
    private List<DataBean> list;

    public int getCount() {
        return count;
    }

    public List<DataBean> getList() {
        return list;
    }

    /** One redeemed code: the code, what it gave and when (seconds). */
    public static class DataBean {
        private String code;
        private String content;
        /**
         * Seconds; multiply by 1000 before building a date.
         */
        private long createTime;

        public String getCode() {
            return code;
        }

        public String getContent() {
            return content;
        }

        public long getCreateTime() {
            return createTime;
        }
    }
}
