package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted when a half-price coupon was bought.
 */
public class HalfPriceBuyCouponSuccessEvent {
}
