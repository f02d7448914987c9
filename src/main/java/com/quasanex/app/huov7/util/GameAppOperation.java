package com.quasanex.app.huov7.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

/**
 * Starting a game from the app.
 */
public class GameAppOperation {
    private static final String TAG = "GameAppOperation";

    /**
     * Opens an H5 game's page in the browser.
     *
     * @param title  the page title, unused by the browser
     * @param source where the tap came from (4: the account trade list), for the log
     */
    public static void gameH5OnClickMethod(Context context, String gameId, String h5Url, String title, int source) {
        // An empty url opens nothing and shows no message.
        if (TextUtils.isEmpty(h5Url)) {
            return;
        }
        Log.i(TAG, "open H5 game " + gameId + " from " + source + ": " + h5Url);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(h5Url));
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK, or
        // startActivity throws.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开游戏的浏览器", Toast.LENGTH_SHORT).show();
        }
    }
}
