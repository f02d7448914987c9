package com.quasanex.app.huov7.newbiewelfare.model;

/** A game with exclusive newbie coupons (shown by NewbieExclusiveGameCouponAdapter). */
public class NewbieExclusiveGameCouponBean {
}
