/*
 * Shows the user's favourites as two tabs under the shared tabs layout, each a MyFavoriteFragment
 * built from the matching entry of TAB_TYPES. The caller's "position" extra picks the first page
 * shown.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MyFavoriteFragment;

import java.util.ArrayList;
import java.util.List;

/** The user's favourites: games (tab 0) and goods (tab 1), each a MyFavoriteFragment. */
public class MyFavoriteActivity extends ImmerseActivity {
    private static final String[] TAB_TITLES = {"游戏", "商品"};
    /** MyFavoriteFragment's "type" of each tab: 2 games, 1 goods. */
    private static final int[] TAB_TYPES = {2, 1};

    public static void startAtPosition(Context context, int position) {
        Intent intent = new Intent(context, MyFavoriteActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comm_tabs);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的收藏");

        List<Fragment> fragments = new ArrayList<>();
        // Fragments are built in TAB_TYPES order, so page i carries type TAB_TYPES[i] under the
        // title TAB_TITLES[i]. The two arrays must keep the same length and order.
        for (int type : TAB_TYPES) {
            fragments.add(MyFavoriteFragment.newInstance(type));
        }
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // A missing extra means page 0, the games tab.
        viewPager.setCurrentItem(getIntent().getIntExtra("position", 0));
        ((SlidingTabLayout) findViewById(R.id.tablayout)).setViewPager(viewPager);
    }
}
