package com.quasanex.app.huov7.base;

import android.content.Context;
import android.os.Bundle;

import com.welvivex.application.BaseActivity;

/** The activity base of the app's screens (smallest form: the context field the screens use). */
public class ImmerseActivity extends BaseActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
    }
}
