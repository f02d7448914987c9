package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.welvivex.application.BaseActivity;

/**
 * The base of most screens: the context and log-tag names the screens use (the status bar hook,
 * setStatusBarColor, is BaseActivity's). Binding views is left to each screen.
 */
public class ImmerseActivity extends BaseActivity {
    /** This activity, under the names the screens use for it. */
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    /** Log tag: the screen's class name, under the names the screens use for it. */
    protected String TAG = getClass().getSimpleName();
    /**
     * tag and logTag hold the same string as TAG, the subclass's simple name.
     */
    protected String tag = TAG;
    protected String logTag = TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate, so they are ready for anything it calls back into.
        mContext = this;
        context = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
    }
}
