// Stand-in for dkplayer's ProgressManager (com.dueeeke.videoplayer): remembers, in memory, where
// each video url was left.
package com.dueeeke.videoplayer.player;

import java.util.HashMap;
import java.util.Map;

public class ProgressManager {
    private final Map<String, Long> progress = new HashMap<>();

    public void saveProgress(String url, long position) {
        if (url != null) progress.put(url, position);
    }

    public long getSavedProgress(String url) {
        Long position = url == null ? null : progress.get(url);
        return position == null ? 0 : position;
    }
}
