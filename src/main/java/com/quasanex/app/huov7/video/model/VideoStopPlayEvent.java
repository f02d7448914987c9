package com.quasanex.app.huov7.video.model;

/** Asks the video pages to stop playing (stop), or to resume on the video tab curPosition. */
public class VideoStopPlayEvent {
    private boolean stop;
    private int curPosition;

    /**
     * curPosition stays 0 here, which is also the recommended page.
     */
    public VideoStopPlayEvent(boolean stop) {
        this.stop = stop;
    }

    public VideoStopPlayEvent(boolean stop, int curPosition) {
        this.stop = stop;
        this.curPosition = curPosition;
    }

    public boolean isStop() {
        return stop;
    }

    public int getCurPosition() {
        return curPosition;
    }
}
