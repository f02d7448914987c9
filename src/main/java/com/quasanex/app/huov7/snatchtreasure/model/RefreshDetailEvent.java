package com.quasanex.app.huov7.snatchtreasure.model;

/** Posted when the treasure detail was reloaded, with the period now shown. */
public class RefreshDetailEvent {
    private long periodId;

    /**
     * The period may differ from the one the page was opened on.
     */
    public RefreshDetailEvent(long periodId) {
        this.periodId = periodId;
    }

    public long getPeriodId() {
        return periodId;
    }
}
