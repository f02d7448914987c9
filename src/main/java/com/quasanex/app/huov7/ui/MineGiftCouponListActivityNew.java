/*
 * Shows the user's gifts as tabs inside the shared activity_comm_tabs layout, one fragment per tab
 * in the order of TAB_TITLES. The static starters pack the first tab index as "type" and the
 * screen title as "title" in the Intent. onCreate reads both back: it sets the title text, then
 * the ViewPager's starting page, and only then attaches the tab strip.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.ui.fragment.MineExchangeGiftFragment;
import com.quasanex.app.huov7.ui.fragment.MineGiftFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's gifts: the game gifts taken (tab 0) and the gift cards exchanged (tab 1).
 */
public class MineGiftCouponListActivityNew extends ImmerseActivity {
    private static final String[] TAB_TITLES = {"游戏礼包", "兑换礼品"};

    /**
     * Opens the given tab under the fixed title 我的礼包.
     */
    public static void startAtPosition(Context context, int position) {
        startWithTypeAndTitle(context, position, "我的礼包");
    }

    /** type: the tab to open; title: the screen's title. */
    public static void startWithTypeAndTitle(Context context, int type, String title) {
        Intent intent = new Intent(context, MineGiftCouponListActivityNew.class);
        intent.putExtra("type", type);
        intent.putExtra("title", title);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_comm_tabs);
        ImageView ivTitleLeft = findViewById(R.id.iv_titleLeft);
        ivTitleLeft.setOnClickListener(v -> finish());
        TextView tvTitleName = findViewById(R.id.tv_titleName);
        // With no "title" extra the title view is left showing no text.
        tvTitleName.setText(getIntent().getStringExtra("title"));

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new MineGiftFragment());
        fragments.add(new MineExchangeGiftFragment());
        ViewPager viewPager = findViewById(R.id.viewpager);
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, TAB_TITLES));
        // This runs after setAdapter so the index has pages to select, and before setViewPager so
        // the strip is attached to the chosen page. With no "type" extra it falls back to tab 0.
        viewPager.setCurrentItem(getIntent().getIntExtra("type", 0));
        SlidingTabLayout tabLayout = findViewById(R.id.tablayout);
        tabLayout.setViewPager(viewPager);
    }
}
