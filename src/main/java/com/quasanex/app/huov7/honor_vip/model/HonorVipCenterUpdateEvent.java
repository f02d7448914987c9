package com.quasanex.app.huov7.honor_vip.model;

/**
 * Asks the honour VIP centre to reload.
 */
public class HonorVipCenterUpdateEvent {
}
