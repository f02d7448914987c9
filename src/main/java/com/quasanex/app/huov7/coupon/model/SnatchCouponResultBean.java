package com.quasanex.app.huov7.coupon.model;

import java.util.List;

/** Answer of coupon/snatch/list: the coupons to snatch and the games they are for. */
public class SnatchCouponResultBean {
    /**
     * Any level can be null. SnatchCouponActivity checks data, couponList and gameList before
     * copying them.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<SnatchCouponBean> couponList;
        private List<SnatchCouponDataBean> gameList;

        public List<SnatchCouponBean> getCouponList() {
            return couponList;
        }

        public List<SnatchCouponDataBean> getGameList() {
            return gameList;
        }
    }
}
