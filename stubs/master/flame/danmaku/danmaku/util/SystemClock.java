// Stand-in for DanmakuFlameMaster's SystemClock (master.flame.danmaku).
package master.flame.danmaku.danmaku.util;

public class SystemClock {
    /** Sleeps the calling thread. */
    public static void sleep(long millis) {
        try {
            // An interrupt ends this sleep early; Android's SystemClock.sleep still sleeps the
            // full time.
            Thread.sleep(millis);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
