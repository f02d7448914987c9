// Stand-in for DanmakuFlameMaster's DanmakuContext (master.flame.danmaku): the danmaku settings,
// and the factory that makes danmakus. The settings are kept, nothing is drawn.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;

import java.util.Map;

public class DanmakuContext {
    /** Makes danmakus. */
    public final Factory mDanmakuFactory = new Factory();
    int style;
    float[] styleValues;
    boolean duplicateMerging = true;
    float scrollSpeed = 1, textScale = 1;
    int margin;
    BaseCacheStuffer cacheStuffer;
    BaseCacheStuffer.Proxy cacheProxy;
    Map<Integer, Integer> maxLines;
    Map<Integer, Boolean> overlapping;

    public static class Factory {
        /** A new danmaku of the type. */
        public BaseDanmaku createDanmaku(int type, DanmakuContext context) {
            // Any type gives a plain BaseDanmaku in this stub, unlike DanmakuFlameMaster's
            // factory, which makes the subclass for the type.
            return new BaseDanmaku(type);
        }
    }

    /** A new context. */
    public static DanmakuContext create() {
        return new DanmakuContext();
    }

    /** The text style (stroke, shadow...) and its values. */
    public DanmakuContext setDanmakuStyle(int style, float[] values) {
        this.style = style;
        styleValues = values;
        return this;
    }

    /** Whether equal danmakus are merged into one. */
    public DanmakuContext setDuplicateMergingEnabled(boolean merge) {
        duplicateMerging = merge;
        return this;
    }

    /** Scroll speed factor. */
    public DanmakuContext setScrollSpeedFactor(float factor) {
        scrollSpeed = factor;
        return this;
    }

    /** Text scale. */
    public DanmakuContext setScaleTextSize(float scale) {
        textScale = scale;
        return this;
    }

    public DanmakuContext setCacheStuffer(BaseCacheStuffer stuffer, BaseCacheStuffer.Proxy proxy) {
        cacheStuffer = stuffer;
        cacheProxy = proxy;
        return this;
    }

    /** Most lines per danmaku type. */
    public DanmakuContext setMaximumLines(Map<Integer, Integer> maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    /** Whether danmakus of a type may overlap. */
    public DanmakuContext preventOverlapping(Map<Integer, Boolean> overlapping) {
        this.overlapping = overlapping;
        return this;
    }

    /** Space between danmakus, px. */
    public DanmakuContext setDanmakuMargin(int margin) {
        this.margin = margin;
        return this;
    }
}
