package com.quasanex.app.huov7.monthcard.model;

/** Posted when paying for a card finished, successfully or not. */
public class MonthCardPayResultEvent {
    private boolean success;

    /**
     * Posted for both outcomes, so subscribers must check isSuccess before acting.
     */
    public MonthCardPayResultEvent(boolean success) {
        this.success = success;
    }

    public boolean isSuccess() {
        return success;
    }
}
