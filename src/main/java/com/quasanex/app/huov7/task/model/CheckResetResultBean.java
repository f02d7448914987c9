package com.quasanex.app.huov7.task.model;

/**
 * Answer of task/resetCheck.
 */
public class CheckResetResultBean {
    private boolean canReset;
    /**
     * In seconds, not milliseconds; convert it before feeding a millisecond timer.
     */
    private long remainTime; // seconds until a reset is allowed

    public boolean isCanReset() {
        return canReset;
    }

    public long getRemainTime() {
        return remainTime;
    }
}
