// Stand-in for dkplayer's VideoViewManager (com.dueeeke.videoplayer): keeps the shared settings
// and the VideoView that played last, so it can be paused, released or asked about back.
package com.dueeeke.videoplayer.player;

public class VideoViewManager {
    private static final VideoViewManager INSTANCE = new VideoViewManager();
    private static final VideoViewConfig CONFIG = new VideoViewConfig();
    private VideoView current;

    public static VideoViewManager instance() {
        return INSTANCE;
    }

    public static VideoViewConfig getConfig() {
        return CONFIG;
    }

    void setCurrent(VideoView videoView) {
        current = videoView;
    }

    public void pause() {
        if (current != null) current.pause();
    }

    public void release() {
        if (current != null) current.release();
        current = null;
    }

    /** True when the current player used the back press (to leave full screen). */
    public boolean onBackPressed() {
        return current != null && current.onBackPressed();
    }
}
