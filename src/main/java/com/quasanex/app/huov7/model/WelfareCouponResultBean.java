package com.quasanex.app.huov7.model;

import java.util.List;

/** Answer of game/coupon/listV2: a game's coupons. */
public class WelfareCouponResultBean {
    private List<WelfareCouponBean> data;

    /**
     * Null when the answer has no data key, not an empty list.
     */
    public List<WelfareCouponBean> getData() {
        return data;
    }
}
