// Stand-in for DanmakuFlameMaster's BaseCacheStuffer (master.flame.danmaku): what draws a
// danmaku's text and background. Nothing is drawn here.
package master.flame.danmaku.danmaku.model.android;

public abstract class BaseCacheStuffer {
    /** Hears when a danmaku's drawing is prepared and released. */
    public abstract static class Proxy {
    }
}
