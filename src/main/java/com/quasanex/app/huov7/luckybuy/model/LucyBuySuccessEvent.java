package com.quasanex.app.huov7.luckybuy.model;

/** Posted when a lucky-buy order was paid. */
public class LucyBuySuccessEvent {
}
