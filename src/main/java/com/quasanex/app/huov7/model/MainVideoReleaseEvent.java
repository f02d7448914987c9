package com.quasanex.app.huov7.model;

/** Releases the home page video once its row left the screen. */
public class MainVideoReleaseEvent {
    /**
     * Set once in the constructor; nothing in this class changes it later.
     */
    private boolean release;

    public MainVideoReleaseEvent(boolean release) {
        this.release = release;
    }

    public boolean isRelease() {
        return release;
    }
}
