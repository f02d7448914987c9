package com.quasanex.app.huov7.shop.model;

/**
 * Posted when my deals should reload their data.
 */
public class UpdateMyTransactionDataEvent {
}
