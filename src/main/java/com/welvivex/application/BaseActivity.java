package com.welvivex.application;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.welvivex.manager.AppManager;

/** The activity base: each screen is on the AppManager stack while it exists. */
public class BaseActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        super.onDestroy();
    }
}
