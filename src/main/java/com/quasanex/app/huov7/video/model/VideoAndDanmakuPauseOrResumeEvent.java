package com.quasanex.app.huov7.video.model;

/** Posted when the screen locks (pause) or unlocks, with the video tab and the main tab shown. */
public class VideoAndDanmakuPauseOrResumeEvent {
    private boolean pause;
    /**
     * The page of the video tab (0 recommended, 1 watched); pagePosition is the main tab shown.
     */
    private int videoPosition;
    private int pagePosition;

    public VideoAndDanmakuPauseOrResumeEvent(boolean pause, int videoPosition, int pagePosition) {
        this.pause = pause;
        this.videoPosition = videoPosition;
        this.pagePosition = pagePosition;
    }

    public boolean isPause() {
        return pause;
    }

    public int getVideoPosition() {
        return videoPosition;
    }

    public int getPagePosition() {
        return pagePosition;
    }
}
