/*
 * Shows a short toast, and does nothing when the context or the message is null.
 */
package com.welvivex.log;

import android.content.Context;
import android.widget.Toast;

/** Toasts. */
public class T {

    public static void show(Context context, CharSequence msg) {
        if (context != null && msg != null) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        }
    }
}
