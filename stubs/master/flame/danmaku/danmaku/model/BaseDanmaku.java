// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku): one danmaku (a comment
// flying over the video). The one-letter members are the names the app uses.
package master.flame.danmaku.danmaku.model;

public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1, TYPE_FIX_TOP = 5;

    public final int type;
    /** Text. */
    public CharSequence c;
    /** Text colour. */
    public int g;
    /** Text size, px. */
    public float l;
    /** Padding, px. */
    public int n;
    /** Priority. */
    public byte o;
    /** How long it shows. */
    public Duration r;
    /** Whether it is live (sent now rather than from a record). */
    public boolean z;
    private long time;
    private Object tag;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Sets the tag. */
    public void a(Object tag) {
        this.tag = tag;
    }

    /** Sets when it appears, in the view's time. */
    public void c(long time) {
        this.time = time;
    }
}
