package com.quasanex.app.huov7.shop.model;

/**
 * Posted when the deal screen switches to my deals, to check for unpaid orders.
 */
public class UnpaidOrderEvent {
}
