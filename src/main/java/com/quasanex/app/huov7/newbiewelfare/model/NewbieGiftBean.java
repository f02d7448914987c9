package com.quasanex.app.huov7.newbiewelfare.model;

/** A newbie coupon; type 1 is the coupon without threshold. */
public class NewbieGiftBean {
    /**
     * Only type 1 has a named meaning here: the coupon without threshold.
     */
    private int type;
    private int amount;

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
