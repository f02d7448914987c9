package com.quasanex.app.huov7.adapter;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.http.AppApi;

import java.util.ArrayList;
import java.util.List;

/**
 * The five pages of the main screen's bottom tabs: 0 home, 1 game hall, 2 videos, 3 deals,
 * 4 mine. In video-only mode the first page is the videos, in bbs-and-deal mode the forum. Pages
 * are made once and kept, so getItem hands back the page on screen.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    private static final String FRAGMENTS = "com.quasanex.app.huov7.ui.fragment.";
    private static final String VIDEO_PAGE = "com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment";

    private final List<Fragment> pages = new ArrayList<>();

    public MainVpAdapter(FragmentManager fm) {
        super(fm);
        String first = FRAGMENTS + "HomeFragment";
        Bundle firstArgs = null;
        if (SdkConstant.isOnlyShowVideo) {
            first = VIDEO_PAGE;
        } else if (SdkConstant.isOnlyShowBbsAndDeal) {
            // as BbsFragment.newInstance(url), with the forum's address
            first = FRAGMENTS + "BbsFragment";
            firstArgs = new Bundle();
            firstArgs.putString("url", AppApi.baseUrl);
        }
        pages.add(page(fm, first, firstArgs));
        pages.add(page(fm, FRAGMENTS + "GameCategoryFragment", null));
        pages.add(page(fm, VIDEO_PAGE, null));
        pages.add(page(fm, "com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment", null));
        pages.add(page(fm, FRAGMENTS + "UserCenterFragment", null));
    }

    /** Makes a page by its class name through the manager's fragment factory. */
    private static Fragment page(FragmentManager fm, String className, Bundle args) {
        Fragment fragment = fm.getFragmentFactory().instantiate(MainVpAdapter.class.getClassLoader(), className);
        if (args != null) {
            fragment.setArguments(args);
        }
        return fragment;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position);
    }

    @Override
    public int getCount() {
        return pages.size();
    }
}
