package com.quasanex.app.huov7.util;

import android.content.Context;

import master.flame.danmaku.danmaku.model.android.BaseCacheStuffer;

/**
 * The danmaku drawer of the video screens, set on their DanmakuContext: each danmaku is to sit on
 * the background drawable its DanmakuTag names (bitmapResId). The DanmakuFlameMaster stand-in
 * draws no danmakus, so it asks this drawer for nothing; the class only takes its place in the
 * settings.
 */
public class BackgroundCacheStuffer extends BaseCacheStuffer {

    /**
     * The context is not stored, so this drawer keeps no reference to the screen's activity.
     */
    public BackgroundCacheStuffer(Context context) {
    }
}
