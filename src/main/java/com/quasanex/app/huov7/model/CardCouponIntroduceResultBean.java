package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of coupon/introduce: the kinds of cards and coupons, each with what it is for. */
public class CardCouponIntroduceResultBean {
    /**
     * This has no default, so it is null when the answer carries no list.
     */
    private List<DataBean> list;

    public List<DataBean> getList() {
        return list;
    }

    /**
     * Read-only; the values come only from the answer.
     */
    public static class DataBean {
        private String name;
        private String content;

        public String getName() {
            return name;
        }

        public String getContent() {
            return content;
        }
    }
}
