package com.quasanex.app.huov7.vip.model;

/** Asks the VIP centre to reload the user's VIP info. */
public class VipCenterUpdateEvent {
}
