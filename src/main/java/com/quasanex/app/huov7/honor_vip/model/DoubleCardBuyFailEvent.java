package com.quasanex.app.huov7.honor_vip.model;

/**
 * Posted when buying a double card failed.
 */
public class DoubleCardBuyFailEvent {
}
