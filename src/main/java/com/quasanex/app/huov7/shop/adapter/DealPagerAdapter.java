/*
 * Feeds a ViewPager three fixed pages. FragmentPagerAdapter calls getItem only when the manager
 * holds no fragment for that position yet, so each page is built once.
 */
package com.quasanex.app.huov7.shop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.shop.ui.fragment.LatestSellFragment;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.shop.ui.fragment.TransactionDynamicFragment;

/**
 * The three pages of the deal screen: latest sells, deal dynamics, my deals.
 */
public class DealPagerAdapter extends FragmentPagerAdapter {
    public DealPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Must match the positions that getItem handles.
        return 3;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == 0) {
            return LatestSellFragment.newInstance();
        }
        // Any position other than 0 and 1 gives my deals.
        return position == 1 ? new TransactionDynamicFragment() : new MyTransactionFragment();
    }
}
