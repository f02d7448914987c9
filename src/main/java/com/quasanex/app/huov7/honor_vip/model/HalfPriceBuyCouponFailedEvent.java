package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted when buying a half-price coupon failed.
 */
public class HalfPriceBuyCouponFailedEvent {
}
