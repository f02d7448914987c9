package com.quasanex.app.huov7.welfarecenter.model;

import java.util.List;

/** The free-coupon card of the welfare centre: its coupons. */
public class FreeCouponWelfareBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /** A coupon of the card (shown by FreeCouponWelfareProvider). */
    public static class DataBean {
    }
}
