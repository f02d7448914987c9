// Stand-in for dkplayer's OnVideoViewStateChangeListener (com.dueeeke.videoplayer): hears a
// VideoView's screen mode (VideoView.PLAYER_*) and play state (VideoView.STATE_*) change.
package com.dueeeke.videoplayer.listener;

public interface OnVideoViewStateChangeListener {
    void onPlayerStateChanged(int playerState);

    void onPlayStateChanged(int playState);
}
