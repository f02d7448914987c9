package com.game.sdk.util;

import com.google.gson.Gson;

/** The one Gson the app shares. */
public class GsonUtil {
    /**
     * Gson is thread-safe, so one instance serves every caller.
     */
    private static final Gson gson = new Gson();

    public static Gson getGson() {
        return gson;
    }
}
