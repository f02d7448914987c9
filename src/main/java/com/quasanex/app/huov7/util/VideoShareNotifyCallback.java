package com.quasanex.app.huov7.util;

import android.util.Log;

import com.kymjs.rxvolley.client.HttpCallback;

/**
 * The answer to "share/video/notify", which tells the server a video was shared. Nothing on screen
 * depends on it, so the answer only goes to the log.
 */
public class VideoShareNotifyCallback extends HttpCallback {
    private static final String TAG = "VideoShareNotify";

    @Override
    public void onSuccess(String t) {
        Log.i(TAG, "share notified: " + t);
    }

    @Override
    public void onFailure(int errorNo, String strMsg, String completeErrorMsg) {
        // A failure is only logged: there is no retry and no message to the user.
        Log.w(TAG, "share notify failed: " + errorNo + " " + strMsg);
    }
}
