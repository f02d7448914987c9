package com.quasanex.app.huov7.model;

/** A time header of the server list; the servers of that time follow it. */
public class GameTestNewTime {
    /**
     * Shown as given; nothing here parses it, so any text is accepted.
     */
    private String time;

    public GameTestNewTime(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }
}
