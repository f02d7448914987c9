/*
 * Shows short or long toasts; toast silently skips the call when the context or the message is
 * null, so callers may pass either without checking.
 */
package com.game.sdk.log;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public class T {

    public static void show(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_SHORT);
    }

    public static void showLong(Context context, CharSequence msg) {
        toast(context, msg, Toast.LENGTH_LONG);
    }

    private static void toast(Context context, CharSequence msg, int duration) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, duration).show();
        }
    }
}
