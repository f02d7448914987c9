package com.welvivex.control;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the logged-in user (id, token, sign key and the last user info JSON) in its own shared
 * preferences, so the login outlives the process. SP.init calls init.
 */
public class LoginControl {
    /**
     * Null until init runs; until then the getters answer null or 0.
     */
    private static SharedPreferences preferences;

    public static void init(Context appContext) {
        preferences = appContext.getSharedPreferences("login_control", Context.MODE_PRIVATE);
    }

    public static String getToken() {
        return preferences == null ? null : preferences.getString("user_token", null);
    }

    public static void saveToken(String token) {
        // apply writes to disk in the background, but the value can be read back at once.
        preferences.edit().putString("user_token", token).apply();
    }

    /** 0 when nobody is logged in. */
    public static int getUserId() {
        return preferences == null ? 0 : preferences.getInt("user_id", 0);
    }

    public static void saveUid(int userId) {
        preferences.edit().putInt("user_id", userId).apply();
    }

    public static void saveLoginInfo(String json) {
        preferences.edit().putString("login_info", json).apply();
    }

    public static String getSignKey() {
        return preferences == null ? null : preferences.getString("sign_key", null);
    }

    /** Forgets the logged-in user. */
    public static void clearLogin() {
        // Clears the whole file, so every key here goes, not only the token.
        preferences.edit().clear().apply();
    }
}
