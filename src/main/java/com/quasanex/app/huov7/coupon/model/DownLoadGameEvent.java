package com.quasanex.app.huov7.coupon.model;

/** Asks the game detail screen to start the game's download. */
public class DownLoadGameEvent {
    /**
     * The flag travels with the event, and a receiver reads isDownLoad before acting.
     */
    private boolean isDownLoad;

    public DownLoadGameEvent(boolean isDownLoad) {
        this.isDownLoad = isDownLoad;
    }

    public boolean isDownLoad() {
        return isDownLoad;
    }
}
