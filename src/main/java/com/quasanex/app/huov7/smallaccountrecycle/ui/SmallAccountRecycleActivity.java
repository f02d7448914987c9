/*
 * Builds a two-page pager inside the activity_recycle_record layout and binds it to a sliding tab
 * strip whose labels come from titles. Each label matches the fragment at the same index. The
 * pager is created with scrolling turned off, the first tab is selected at start, and the back
 * arrow only finishes the activity.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.smallaccountrecycle.ui.fragment.SwitchAccountFragment;
import com.quasanex.app.huov7.ui.SmallAccountFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Small-account recycling: the games with recyclable small accounts (SmallAccountFragment) and
 * switching accounts to another game (SwitchAccountFragment), one tab each.
 */
public class SmallAccountRecycleActivity extends ImmerseActivity {
    /**
     * Index-aligned with the fragment list built in onCreate: 0 is SmallAccountFragment and 1 is
     * SwitchAccountFragment, so reordering one without the other mislabels the tabs.
     */
    private final String[] titles = {"小号回收", "转游"};

    public static void start(Context context) {
        context.startActivity(new Intent(context, SmallAccountRecycleActivity.class));
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycle_record);
        ((TextView) findViewById(R.id.tv_titleName)).setText("小号回收");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new SmallAccountFragment());
        fragments.add(new SwitchAccountFragment());
        SViewPager viewPager = findViewById(R.id.viewpager);
        // With pager scrolling turned off, the tab strip is the way between the two pages.
        viewPager.setCanScroll(false);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        // The adapter has to be set before this call, because the flyco tab layout reads the
        // pager's adapter, including its page titles, when it is attached.
        tabLayout.setViewPager(viewPager);
        tabLayout.setCurrentTab(0);
    }
}
