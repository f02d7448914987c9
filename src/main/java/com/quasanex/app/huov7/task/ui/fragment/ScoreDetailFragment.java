/*
 * Shows score details as two swipeable tabs, income (type 1) and expense (type 2), each a
 * ScoreBalanceOfPaymentFragment. The tab that opens first comes from the "position" argument. Both
 * child fragments are rebuilt whenever the views are created.
 */
package com.quasanex.app.huov7.task.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class ScoreDetailFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    List<Fragment> fragments = new ArrayList<>();
    private String[] titles = {"收入","支出"};

    ScoreBalanceOfPaymentFragment incomeFragment;
    ScoreBalanceOfPaymentFragment expenseFragment;
    private VpAdapter pagerAdapter;
    private int position = 0;

    public static ScoreDetailFragment newInstance(int position) {
        ScoreDetailFragment fragment = new ScoreDetailFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void initViews() {
        // Clearing first keeps the list at exactly two fragments if the views are rebuilt.
        fragments.clear();
        position = getArguments().getInt("position");
        incomeFragment = ScoreBalanceOfPaymentFragment.newInstance(1);
        expenseFragment = ScoreBalanceOfPaymentFragment.newInstance(2);

        fragments.add(incomeFragment);
        fragments.add(expenseFragment);

        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // A limit of 2 covers both pages, so neither page's list is destroyed and reloaded when
        // switching tabs.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCanScroll(true);
        viewpager.setAdapter(pagerAdapter);
        tablayout.setViewPager(viewpager);

        // The tab strip and the pager are set separately so they start on the same page; position
        // should be 0 or 1 to match the two titles.
        tablayout.setCurrentTab(position);
        viewpager.setCurrentItem(position);

        tablayout.setIndicatorWidth(BaseAppUtil.dpToPx(context,30));

    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_score_detail_new);

        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
    }
}
