// Stand-in for DanmakuFlameMaster's Danmakus (master.flame.danmaku): a list of danmakus.
package master.flame.danmaku.danmaku.model.android;

import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.IDanmakus;

import java.util.ArrayList;
import java.util.List;

public class Danmakus implements IDanmakus {
    /**
     * A plain list in insertion order; the library's Danmakus keeps its danmakus sorted by time.
     */
    final List<BaseDanmaku> list = new ArrayList<>();

    @Override
    public synchronized int size() {
        return list.size();
    }

    @Override
    public synchronized BaseDanmaku last() {
        return list.isEmpty() ? null : list.get(list.size() - 1);
    }
}
