/*
 * Static access to one private SharedPreferences file named after the app package. init must run
 * first, since every other method uses the preferences field directly. Each put method returns an
 * Editor without saving it, so callers must apply or commit it.
 */
package com.welvivex.log;

import android.content.Context;
import android.content.SharedPreferences;

import com.welvivex.control.LoginControl;

public class SP {
    /**
     * Set once by init and shared by all static methods.
     */
    private static SharedPreferences preferences;

    /**
     * @param appCon 请使用ApplicationContext
     */
    public static synchronized void init(Context appCon) {
        // A second init call does nothing, so LoginControl.init only runs on the first call.
        if (preferences == null) {
            LoginControl.init(appCon);
            preferences = appCon.getSharedPreferences(appCon.getPackageName(), Context.MODE_PRIVATE);
        }
    }

    public static String getString(String name) {
        // Gives null when the key is absent.
        return preferences.getString(name, null);
    }

    public static boolean getBoolean(String name, boolean defValue) {
        return preferences.getBoolean(name, defValue);
    }

    public static int getInt(String key) {
        // Gives 0 when the key is absent.
        return preferences.getInt(key, 0);
    }

    public static long getLong(String key, long v) {
        return preferences.getLong(key, v);
    }

    public static SharedPreferences.Editor putString(String key, String value) {
        // Each put starts its own Editor, so separate put calls are not batched together.
        return preferences.edit().putString(key, value);
    }

    public static SharedPreferences.Editor putLong(String secretKey, long secretValue) {
        return preferences.edit().putLong(secretKey, secretValue);
    }

    public static SharedPreferences.Editor putInt(String key, int value) {
        return preferences.edit().putInt(key, value);
    }

    public static SharedPreferences.Editor putBoolean(String key, boolean value) {
        return preferences.edit().putBoolean(key, value);
    }

    public static String getStringWithDefault(String name, String defValue) {
        return preferences.getString(name, defValue);
    }
}
