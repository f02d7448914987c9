package com.quasanex.app.huov7.shop.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;

/**
 * The three pages of the deal screen: latest sells, deal dynamics, my deals.
 */
public class DealPagerAdapter extends FragmentPagerAdapter {
    // Named by class name, as these fragments are not in the build yet.
    private static final String[] PAGES = {
            "com.quasanex.app.huov7.shop.ui.fragment.LatestSellFragment",
            "com.quasanex.app.huov7.shop.ui.fragment.TransactionDynamicFragment"};

    private final FragmentManager fragmentManager;

    public DealPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return PAGES.length + 1;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        if (position == PAGES.length) {
            return new MyTransactionFragment();
        }
        return fragmentManager.getFragmentFactory().instantiate(DealPagerAdapter.class.getClassLoader(), PAGES[position]);
    }
}
