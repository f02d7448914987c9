package com.quasanex.app.huov7.model;

/** Shows or hides the first-recharge icon of the home page. */
public class ShowFirstRechargeEvent {
    /**
     * Fixed at construction; post a new event to change visibility.
     */
    private boolean show;

    public ShowFirstRechargeEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
