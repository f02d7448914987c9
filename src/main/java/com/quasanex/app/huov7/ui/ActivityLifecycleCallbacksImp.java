package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Keeps track of whether the app is in the foreground and which activity was resumed last; the
 * application registers it with registerActivityLifecycleCallbacks.
 */
public class ActivityLifecycleCallbacksImp implements Application.ActivityLifecycleCallbacks {

    /** True while at least one activity of the app is started. */
    public static boolean isForeground = false;
    /** The class name of the activity resumed last, "" before any. */
    public static String currentActivity = "";

    /**
     * A count rather than a flag. When one activity opens another, the new one is started before
     * the old one is stopped, so the count stays at 1 or more.
     */
    private int startedCount = 0;

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedCount++;
        isForeground = true;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity.getClass().getName();
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedCount--;
        // Clamped so that a stop without a matching start cannot drive the count negative.
        if (startedCount <= 0) {
            startedCount = 0;
            isForeground = false;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
