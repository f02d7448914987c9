package com.quasanex.app.huov7.olduser_recurrence.model;

/** One line of the return-gift dialog: type 1 points, 2 VIP, 3 month card, 4 coupon, and its amount. */
public class OldUserWelfareBean {
    private int type;
    private int amount;

    public OldUserWelfareBean(int type, int amount) {
        this.type = type;
        this.amount = amount;
    }

    public int getType() {
        return type;
    }

    public int getAmount() {
        return amount;
    }
}
