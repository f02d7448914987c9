package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.BbsFragment;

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
        if (SdkConstant.isOnlyShowVideo) {
            pages.add(page(fm, VIDEO_PAGE));
        } else if (SdkConstant.isOnlyShowBbsAndDeal) {
            pages.add(BbsFragment.newInstance(AppApi.baseUrl));
        } else {
            pages.add(page(fm, FRAGMENTS + "HomeFragment"));
        }
        pages.add(page(fm, FRAGMENTS + "GameCategoryFragment"));
        pages.add(page(fm, VIDEO_PAGE));
        pages.add(new MyTransactionFragment());
        pages.add(page(fm, FRAGMENTS + "UserCenterFragment"));
    }

    /** Makes a page by its class name through the manager's fragment factory. */
    private static Fragment page(FragmentManager fm, String className) {
        return fm.getFragmentFactory().instantiate(MainVpAdapter.class.getClassLoader(), className);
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
