package com.quasanex.app.huov7.rebate.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.quasanex.app.huov7.base.ImmerseActivity;

/**
 * The rebate screen: RebateFragment (the games to apply for a rebate, and the rebate guide) on its
 * own screen. position picks its first tab: 0 the games, 1 the guide.
 */
public class RebateActivity extends ImmerseActivity {
    /** Named, not referenced: the fragment is joined to the build with the rest of rebate/ui. */
    static final String FRAGMENT = "com.quasanex.app.huov7.rebate.ui.fragment.RebateFragment";

    public static void start(Context context) {
        start(context, 0);
    }

    public static void start(Context context, int position) {
        Intent intent = new Intent(context, RebateActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // as RebateFragment.newInstance(position)
            Bundle args = new Bundle();
            args.putInt("position", getIntent().getIntExtra("position", 0));
            Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), FRAGMENT);
            fragment.setArguments(args);
            getSupportFragmentManager().beginTransaction().replace(android.R.id.content, fragment).commit();
        }
    }
}
