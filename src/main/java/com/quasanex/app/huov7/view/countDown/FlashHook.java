package com.quasanex.app.huov7.view.countDown;

/**
 * One countdown registered with CountdownManager: it is flashed once a second while time is left,
 * and onFlash runs on each flash, on the main thread.
 */
public abstract class FlashHook {

    /** Seconds left. */
    private long time;

    public FlashHook(long time) {
        this.time = time;
    }

    /** One second has passed. */
    public abstract void onFlash();

    /** Counts one second off and calls onFlash; false once no time was left. */
    boolean flash() {
        // A hook made with 3 seconds flashes 3 times and is dropped on the fourth tick. With 0 or
        // less it never flashes.
        if (time <= 0) {
            return false;
        }
        time--;
        onFlash();
        return true;
    }
}
