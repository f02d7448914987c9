package com.game.sdk.log;

import android.util.Log;

/** The SDK's log: one method a level, with or without a tag ("L" when none). */
public class L {
    /**
     * The tag used by the methods that take none.
     */
    private static final String TAG = "L";

    /** The app's own trace lines (verbose). */
    public static void log(String msg) {
        // Logged at verbose, the lowest level.
        log(TAG, msg);
    }

    /** msg may be any object: it is logged as its text. */
    public static void log(String tag, Object msg) {
        // String.valueOf makes a null msg log as the text "null".
        Log.v(tag, String.valueOf(msg));
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void error(String msg) {
        error(TAG, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
