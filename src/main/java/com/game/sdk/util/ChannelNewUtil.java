package com.game.sdk.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

/** The channel (agent) the app was distributed through. */
public class ChannelNewUtil {
    private static final String META_CHANNEL = "CHANNEL";
    private static final String PREFS = "channel";

    /**
     * The channel named by the manifest's meta-data "CHANNEL", or "" when there is none. A channel
     * found is kept, for getAgentFromSp.
     */
    public static String getChannel(Context context) {
        String channel = "";
        try {
            ApplicationInfo info = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // get, not getString: a numeric meta-data value is stored as a number, and
            // String.valueOf turns it into text.
            if (info.metaData != null && info.metaData.get(META_CHANNEL) != null) {
                channel = String.valueOf(info.metaData.get(META_CHANNEL));
            }
        } catch (PackageManager.NameNotFoundException e) {
            // no meta-data
        }
        // An empty result leaves the kept channel alone, so getAgentFromSp still returns the last
        // one found.
        if (!TextUtils.isEmpty(channel)) {
            // apply writes to disk in the background, but the value is readable from memory at
            // once.
            prefs(context).edit().putString("agent", channel).apply();
        }
        return channel;
    }

    /** The channel last found by getChannel, or "". */
    public static String getAgentFromSp(Context context) {
        return prefs(context).getString("agent", "");
    }

    /** The version code of the APK file at path, or -1 when it cannot be read. */
    public static int getVersionCodeFromApkFile(Context context, String path) {
        // null when the file is missing or not a readable APK.
        PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
        return info == null ? -1 : info.versionCode;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
