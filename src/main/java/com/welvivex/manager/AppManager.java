package com.welvivex.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/** The stack of open activities; the last added is the current one. */
public class AppManager {
    private static final AppManager instance = new AppManager();
    /**
     * Filled and emptied by BaseActivity's onCreate and onDestroy.
     */
    private final List<Activity> activities = new ArrayList<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(Activity activity) {
        activities.add(activity);
    }

    public void removeActivity(Activity activity) {
        // An activity not in the list leaves the list unchanged.
        activities.remove(activity);
    }

    /** The activity added last and still open, or null. */
    public Activity currentActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }
}
