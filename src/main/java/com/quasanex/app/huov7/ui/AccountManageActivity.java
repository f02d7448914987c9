/*
 * Shows the account-management fragment as the whole screen of its own activity. The fragment goes
 * straight into the window's content area, so no layout file is inflated. The static start helper
 * is the entry point for launching this screen from any Context.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.AccountManageFragment;

/** The account page (profile, phone, password, address, real name, log-out): AccountManageFragment on its own screen. */
public class AccountManageActivity extends ImmerseActivity {
    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountManageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment by itself, so a second
        // transaction here would stack a duplicate copy over it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, new AccountManageFragment()).commit();
        }
    }
}
