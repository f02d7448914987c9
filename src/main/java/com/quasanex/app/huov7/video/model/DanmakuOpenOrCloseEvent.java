package com.quasanex.app.huov7.video.model;

/** Posted when barrages are switched on or off; tag names the screen that did it. */
public class DanmakuOpenOrCloseEvent {
    /**
     * open is the new state, not a request to toggle.
     */
    private boolean open;
    private String tag;

    public DanmakuOpenOrCloseEvent(boolean open, String tag) {
        this.open = open;
        this.tag = tag;
    }

    public boolean isOpen() {
        return open;
    }

    public String getTag() {
        return tag;
    }
}
