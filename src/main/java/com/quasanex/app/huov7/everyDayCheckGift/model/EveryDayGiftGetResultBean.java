package com.quasanex.app.huov7.everyDayCheckGift.model;

/** The score won by opening the daily treasure box. */
public class EveryDayGiftGetResultBean {
    /**
     * Kept as text, as received; parse it before using it as a number.
     */
    private String score;

    public String getScore() {
        return score;
    }
}
