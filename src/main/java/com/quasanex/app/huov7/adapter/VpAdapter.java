package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over the given fragments, with the tab titles at the same index. getItem hands back the
 * page itself, so a screen may reach its pages through it.
 */
public class VpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> fragments;
    private final String[] titles;

    public VpAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        // Page i is fragments[i] with titles[i]; the pager keys each page by its index, so the
        // list keeps its order.
        this.fragments = fragments;
        this.titles = titles;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Missing or short titles give an empty title instead of failing.
        return titles != null && position < titles.length ? titles[position] : "";
    }
}
