package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted when a double card was bought.
 */
public class DoubleCardBuySuccessEvent {
}
