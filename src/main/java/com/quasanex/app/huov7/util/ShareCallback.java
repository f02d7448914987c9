package com.quasanex.app.huov7.util;

import android.util.Log;

import java.util.HashMap;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

/**
 * How a video share went. The share is already counted when it starts (ShareVideoUtil), so the
 * outcome only goes to the log.
 */
public class ShareCallback implements PlatformActionListener {
    private static final String TAG = "ShareCallback";

    @Override
    public void onComplete(Platform platform, int action, HashMap<String, Object> result) {
        // Concatenation prints a null result as "null", so this line never throws.
        Log.i(TAG, "share done: " + result);
    }

    @Override
    public void onError(Platform platform, int action, Throwable throwable) {
        Log.w(TAG, "share failed", throwable);
    }

    @Override
    public void onCancel(Platform platform, int action) {
        Log.i(TAG, "share cancelled");
    }
}
