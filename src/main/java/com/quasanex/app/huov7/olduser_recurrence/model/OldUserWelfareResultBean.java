package com.quasanex.app.huov7.olduser_recurrence.model;

/** The days a returning user was away (0 when not a returning user) and the return gift. */
public class OldUserWelfareResultBean {
    private int days;
    private OldUserGiftBean gift;

    public int getDays() {
        return days;
    }

    public OldUserGiftBean getGift() {
        return gift;
    }
}
