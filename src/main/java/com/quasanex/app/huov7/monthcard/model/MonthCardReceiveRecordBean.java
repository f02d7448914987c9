package com.quasanex.app.huov7.monthcard.model;

/** A daily platform-coin receipt of the month card; receive_time in seconds. */
public class MonthCardReceiveRecordBean {
    /**
     * In seconds; scale by 1000L before formatting with Java date classes.
     */
    private long receive_time;
    private int amount;

    public long getReceive_time() {
        return receive_time;
    }

    public int getAmount() {
        return amount;
    }
}
