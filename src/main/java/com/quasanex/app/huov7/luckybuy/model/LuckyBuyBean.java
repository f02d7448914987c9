package com.quasanex.app.huov7.luckybuy.model;

/** An account offered in the lucky-buy list (shown by LuckyBuyBeanProvider). */
public class LuckyBuyBean {
}
