package com.quasanex.app.huov7.newusergift.model;

/** A recharge card a new user can take (shown by NewUserGiftCardAdapter). */
public class GiftCardResultBean {
}
