package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.base.ImmerseActivity;

/** The account page (profile, phone, password, address, real name, log-out): AccountManageFragment on its own screen. */
public class AccountManageActivity extends ImmerseActivity {
    /** Named, not referenced: the fragment is joined to the build with the rest of ui/fragment. */
    static final String FRAGMENT = "com.quasanex.app.huov7.ui.fragment.AccountManageFragment";

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), FRAGMENT);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
