package com.quasanex.app.huov7.base;

import android.content.Context;

import com.game.sdk.log.L;

/**
 * Push set-up, run once after the user's consent (PermissionActivity). Push is Umeng's, a stand-in
 * here that reaches no service; the hand-on to its PushAgent waits until that stand-in is in the
 * build.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    public static void init(Context context) {
        L.debug(TAG, "push init for " + context.getPackageName());
    }
}
