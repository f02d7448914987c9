package com.quasanex.app.huov7.video.model;

/** Tag of a barrage: the drawable drawn behind its text. */
public class DanmakuTag {
    /**
     * Public and 0 until set; 0 is never a valid resource id.
     */
    public int bitmapResId;
}
