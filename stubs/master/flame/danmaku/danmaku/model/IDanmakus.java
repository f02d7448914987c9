// Stand-in for DanmakuFlameMaster's IDanmakus (master.flame.danmaku): a list of danmakus.
package master.flame.danmaku.danmaku.model;

public interface IDanmakus {
    int size();

    /** The last one, or null. */
    BaseDanmaku last();
}
