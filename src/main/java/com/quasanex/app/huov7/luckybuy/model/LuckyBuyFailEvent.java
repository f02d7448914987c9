package com.quasanex.app.huov7.luckybuy.model;

/** Posted when paying a lucky-buy order failed. */
public class LuckyBuyFailEvent {
}
