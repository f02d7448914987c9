package com.quasanex.app.huov7.model;

/** Pauses (true) or resumes (false) the home page video. */
public class MainVideoEvent {
    /**
     * Fixed at construction with no setter, so each event carries one request.
     */
    private boolean pause;

    public MainVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
