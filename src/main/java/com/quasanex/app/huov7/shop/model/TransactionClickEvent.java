package com.quasanex.app.huov7.shop.model;

/**
 * Posted when the deal tab of the main screen is clicked again.
 */
public class TransactionClickEvent {
}
