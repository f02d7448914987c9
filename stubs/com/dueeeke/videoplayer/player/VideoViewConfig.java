// Stand-in for dkplayer's VideoViewConfig (com.dueeeke.videoplayer): the players' shared settings.
package com.dueeeke.videoplayer.player;

public class VideoViewConfig {
    /**
     * Never null here, unlike dkplayer, whose default config has none.
     */
    public final ProgressManager mProgressManager = new ProgressManager();
}
