package com.quasanex.app.huov7.model;

/** Selects a game type in the rank page's drawer; -1 selects none. */
public class GameTypeSelectEvent {
    /**
     * Check for -1 before using it as a list index.
     */
    public int position;

    public GameTypeSelectEvent(int position) {
        this.position = position;
    }
}
