package com.quasanex.app.huov7.monthcard.model;

/** The user's money-saving card: status 0 none, 1 active until exprietime (seconds), 2 expired. */
public class ExtentionMonthCardInfo {
    private int status;
    /**
     * In seconds; multiply by 1000L before comparing with System.currentTimeMillis().
     */
    private long exprietime;

    public int getStatus() {
        return status;
    }

    public long getExprietime() {
        return exprietime;
    }
}
