/*
 * Shows two tabs over a paging view on the shared record layout, with the title set in code and
 * the back arrow finishing the activity. The pager adapter builds each page's fragment on demand
 * from its position, and the tab strip reads the titles and page count from that same adapter once
 * it is attached.
 */
package com.quasanex.app.huov7.comment.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.comment.ui.fragment.MyAnswerListFragment;
import com.quasanex.app.huov7.comment.ui.fragment.MyQuestionListFragment;
import com.welvivex.views.viewpager.SViewPager;

/**
 * My questions and answers: my answers (MyAnswerListFragment) and my questions
 * (MyQuestionListFragment) in two tabs.
 */
public class MyAnswerAndQuestionActivity extends ImmerseActivity {
    /**
     * The length of this array sets the page count, and getCount and getPageTitle both index it by
     * position.
     */
    static final String[] TITLES = {"我的回答", "我的提问"};
    SlidingTabLayout tablayout;
    SViewPager viewpager;

    public static void launch(Context context) {
        context.startActivity(new Intent(context, MyAnswerAndQuestionActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_recycle_record);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的问答");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);
        viewpager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                // Position 0 gets the answers list and every other position gets the questions
                // list.
                return position == 0 ? MyAnswerListFragment.newInstance() : MyQuestionListFragment.newInstance();
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return TITLES[position];
            }
        });
        // Must run after setAdapter, because the tab strip takes its tab count and titles from the
        // pager's adapter.
        tablayout.setViewPager(viewpager);
    }
}
