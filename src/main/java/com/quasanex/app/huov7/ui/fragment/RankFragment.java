/*
 * Builds the three rank pages once, on view creation. For each title it creates a
 * GameRankSubFragment and a click listener that jumps to that page without animation. Any page
 * change, whether from a click or from the start position, restyles the titles through
 * showSelected.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.databinding.FragmentRankBinding;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * The home page's rank tab: the download, hot and new game ranks (rank types 1, 2 and 3), one
 * page each, picked by the three rank titles; the argument position names the page it opens on.
 */
public class RankFragment extends AutoLazyFragment {
    private static final String[] TITLES = {"下载榜", "热门榜", "新游榜"};
    private TextView[] rankTitles;
    private SViewPager rankPager;

    public static RankFragment newInstance() {
        return new RankFragment();
    }

    public static RankFragment newInstance(int position) {
        RankFragment fragment = new RankFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        FragmentRankBinding binding = FragmentRankBinding.inflate(inflater, container, false);
        setContentView(binding.getRoot());
        rankTitles = new TextView[]{binding.downloadRank, binding.hotRank, binding.newRank};
        List<Fragment> pages = new ArrayList<>();
        for (int i = 0; i < rankTitles.length; i++) {
            // Rank type i + 1 gives 1, 2 and 3 for the three titles; every page starts with typeId
            // 0 and typePosition 0.
            pages.add(GameRankSubFragment.newInstance(i + 1, 0, 0));
            // A per-iteration copy, since the lambda needs an effectively final value.
            int page = i;
            rankTitles[i].setText(TITLES[i]);
            // rankPager is still null at this point; the lambda reads the field only when clicked,
            // after the pager is set below.
            rankTitles[i].setOnClickListener(v -> rankPager.setCurrentItem(page, false));
        }
        // The binding checks the pager but does not keep it.
        rankPager = (SViewPager) findViewById(com.quasanex.app.huov7.R.id.vp_rank);
        // A limit equal to the page count keeps all three pages and their loaded lists alive when
        // switching.
        rankPager.setOffscreenPageLimit(pages.size());
        rankPager.setAdapter(new VpAdapter(getChildFragmentManager(), pages, TITLES));
        rankPager.setCanScroll(false);
        rankPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showSelected(position);
            }
        });
        int position = getArguments() == null ? 0 : getArguments().getInt("position");
        rankPager.setCurrentItem(position, false);
        // Called directly because setCurrentItem to the pager's current item, position 0 here,
        // fires no onPageSelected.
        showSelected(position);
    }

    /**
     * Marks exactly the title at position; e.g. position 1 makes the hot rank title selected and
     * bold, and the other two unselected and normal.
     */
    private void showSelected(int position) {
        for (int i = 0; i < rankTitles.length; i++) {
            rankTitles[i].setSelected(i == position);
            rankTitles[i].setTypeface(Typeface.defaultFromStyle(i == position ? Typeface.BOLD : Typeface.NORMAL));
        }
    }
}
