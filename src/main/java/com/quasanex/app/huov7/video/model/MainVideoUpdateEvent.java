package com.quasanex.app.huov7.video.model;

/** Asks the video tab page at position to reload. */
public class MainVideoUpdateEvent {
    /**
     * The pager position of the video tab: 0 is recommended, 1 is watched.
     */
    private int position;

    public MainVideoUpdateEvent(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
