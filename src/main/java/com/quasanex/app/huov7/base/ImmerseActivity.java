package com.quasanex.app.huov7.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.welvivex.application.BaseActivity;

/**
 * The base of most screens: once the layout is set, setStatusBarColor styles the status bar
 * (a screen overrides it for its own look). Binding views is left to each screen.
 */
public class ImmerseActivity extends BaseActivity {
    /** This activity, under the names the screens use for it. */
    protected Context mContext;
    protected Context context;
    protected Activity mActivity;
    /** Log tag: the screen's class name, under the names the screens use for it. */
    protected String TAG = getClass().getSimpleName();
    protected String tag = TAG;
    protected String logTag = TAG;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        mContext = this;
        context = this;
        mActivity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        setStatusBarColor();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        setStatusBarColor();
    }

    /** Default: a white status bar with dark icons. */
    protected void setStatusBarColor() {
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.WHITE);
        View decor = window.getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }
}
