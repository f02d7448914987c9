package com.welvivex.application;

import android.app.Application;

import com.welvivex.log.SP;

/**
 * The application base: keeps the running instance for code without a context at hand, and
 * readies the shared preferences (and with them the login state).
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this runs.
        instance = this;
        SP.init(this);
    }
}
