package com.quasanex.app.huov7.base;

import android.content.Context;

import com.quasanex.app.huov7.view.MainVideoView;

/**
 * The one player view that the new-game page and its rows share, so that one video plays at a
 * time; each user moves it into its own container and sets its controller.
 */
public class GlobalVideoViewInstance {
    private static MainVideoView instance;

    public static MainVideoView getInstance(Context context) {
        if (instance == null) {
            // Built on the first call with the application context, so the shared view keeps no
            // activity alive.
            instance = new MainVideoView(context.getApplicationContext());
        }
        return instance;
    }
}
