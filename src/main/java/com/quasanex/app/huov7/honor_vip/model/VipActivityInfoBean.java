package com.quasanex.app.huov7.honor_vip.model;

/**
 * The honour VIP activity info of gloryVip/center, kept for the privilege pages.
 */
public class VipActivityInfoBean {
}
