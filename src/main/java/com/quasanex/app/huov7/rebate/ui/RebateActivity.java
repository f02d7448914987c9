package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.rebate.ui.fragment.RebateFragment;

/**
 * The rebate screen: RebateFragment (the games to apply for a rebate, and the rebate guide) on its
 * own screen. position picks its first tab: 0 the games, 1 the guide.
 */
public class RebateActivity extends ImmerseActivity {
    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, RebateActivity.class);
        // The key must match the one read in onCreate.
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On recreation the fragment manager restores the fragment itself. Adding it only on first
        // creation avoids two stacked fragments.
        if (savedInstanceState == null) {
            // A missing extra gives 0, the games tab.
            RebateFragment fragment = RebateFragment.newInstance(getIntent().getIntExtra("position", 0));
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
