// Stand-in for DanmakuFlameMaster's Duration (master.flame.danmaku): how long a danmaku shows.
package master.flame.danmaku.danmaku.model;

public class Duration {
    public final long value;

    public Duration(long value) {
        this.value = value;
    }
}
