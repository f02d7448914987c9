package com.quasanex.app.huov7.model;

/** Tells the home page whether to show the new-user gift entry in its icon area. */
public class UpdateKingkongEvent {
    private boolean show;

    /**
     * Each event sets the state outright: true shows the entry, false hides it.
     */
    public UpdateKingkongEvent(boolean show) {
        this.show = show;
    }

    public boolean isShow() {
        return show;
    }
}
