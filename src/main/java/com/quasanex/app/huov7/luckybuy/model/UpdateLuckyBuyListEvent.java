package com.quasanex.app.huov7.luckybuy.model;

/** Asks the lucky-buy list to reload. */
public class UpdateLuckyBuyListEvent {
}
