package com.quasanex.app.huov7.honor_vip.model;

/**
 * A new game with an honour VIP rebate (its row provider reads the fields).
 */
public class NewGameRebateBean {
}
