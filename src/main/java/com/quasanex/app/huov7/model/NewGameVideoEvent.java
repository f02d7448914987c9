package com.quasanex.app.huov7.model;

/** Asks the new-game tab to pause (true) or resume (false) its video. */
public class NewGameVideoEvent {
    /**
     * Fixed at construction; post a new event to change the request.
     */
    private boolean pause;

    public NewGameVideoEvent(boolean pause) {
        this.pause = pause;
    }

    public boolean isPause() {
        return pause;
    }
}
