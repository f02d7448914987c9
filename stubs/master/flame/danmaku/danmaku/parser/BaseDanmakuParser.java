// Stand-in for DanmakuFlameMaster's BaseDanmakuParser (master.flame.danmaku): gives the danmakus
// a view starts with.
package master.flame.danmaku.danmaku.parser;

import master.flame.danmaku.danmaku.model.android.Danmakus;

public abstract class BaseDanmakuParser {
    /** Parses the source into danmakus. */
    protected abstract Danmakus parse();

    /** Called by the view on prepare. */
    public Danmakus getDanmakus() {
        // This stub parses on every call, unlike DanmakuFlameMaster, which keeps the first result.
        return parse();
    }
}
