package com.quasanex.app.huov7.model;

/** Asks the home page to reload; special forces a full reload. */
public class MainPageUpdateEvent {
    private boolean special;

    /**
     * The no-argument form leaves special false, which is a normal reload.
     */
    public MainPageUpdateEvent() {
    }

    public MainPageUpdateEvent(boolean special) {
        this.special = special;
    }

    public boolean isSpecial() {
        return special;
    }
}
