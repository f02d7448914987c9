package com.quasanex.app.huov7.everyDayCheckGift.model;

/**
 * State of the daily treasure box: openTime 0 when the box is closed in this period, took 0 when
 * it is not yet taken.
 */
public class EveryDayGiftResultBean {
    private int openTime;
    private int took;

    /**
     * Despite the is- prefix, these return the raw int flag, not a boolean, so compare with 0.
     */
    public int isOpenTime() {
        return openTime;
    }

    public int isTook() {
        return took;
    }
}
