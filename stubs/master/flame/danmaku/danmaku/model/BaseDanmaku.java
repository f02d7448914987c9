// Stand-in for DanmakuFlameMaster's BaseDanmaku (master.flame.danmaku): one danmaku (a comment
// flying over the video).
package master.flame.danmaku.danmaku.model;

/**
 * Concrete in this stub; in DanmakuFlameMaster it is abstract, with a subclass for each type.
 */
public class BaseDanmaku {
    public static final int TYPE_SCROLL_RL = 1, TYPE_FIX_TOP = 5;

    public final int type;
    /** Text. */
    public CharSequence text;
    /** Text colour. */
    public int textColor;
    /** Text size, px. */
    public float textSize;
    /** Padding, px. */
    public int padding;
    /** Priority. */
    public byte priority;
    /** How long it shows. */
    public Duration duration;
    /** Whether it is live (sent now rather than from a record). */
    public boolean isLive;
    private long time;
    private Object tag;

    public BaseDanmaku(int type) {
        this.type = type;
    }

    /** Sets the tag. */
    public void setTag(Object tag) {
        this.tag = tag;
    }

    /** Sets when it appears, in the view's time. */
    public void setTime(long time) {
        this.time = time;
    }
}
