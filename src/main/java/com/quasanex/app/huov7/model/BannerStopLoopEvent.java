package com.quasanex.app.huov7.model;

/** Stops (true) or restarts (false) the looping of the home banner. */
public class BannerStopLoopEvent {
    private boolean stop;

    /**
     * The value is fixed here, so one event is either one stop or one restart.
     */
    public BannerStopLoopEvent(boolean stop) {
        this.stop = stop;
    }

    public boolean isStop() {
        return stop;
    }
}
