package com.quasanex.app.huov7.newusergift.model;

/** Remaining times of the new-user welfare, in milliseconds (0 when none). */
public class CountTimeFirstDayEvent {
    /**
     * Milliseconds, unlike the second-based times of the server beans.
     */
    private long time_top;
    private long time_bottom;

    public CountTimeFirstDayEvent(long time_top, long time_bottom) {
        this.time_top = time_top;
        this.time_bottom = time_bottom;
    }

    public long getTime_top() {
        return time_top;
    }

    public long getTime_bottom() {
        return time_bottom;
    }
}
