package com.quasanex.app.huov7.honor_vip.model;

/**
 * A coupon sold at half price (the coupon adapter reads the fields).
 */
public class HalfPriceCouponBean {
}
