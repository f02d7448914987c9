package com.quasanex.app.huov7.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.game.sdk.SdkConstant;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.BbsFragment;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.ui.fragment.UserCenterFragment;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The five pages of the main screen's bottom tabs: 0 home, 1 game hall, 2 videos, 3 deals,
 * 4 mine. In video-only mode the first page is the videos, in bbs-and-deal mode the forum. Pages
 * are made once and kept, so getItem hands back the page on screen.
 */
public class MainVpAdapter extends FragmentPagerAdapter {
    private final List<Fragment> pages = new ArrayList<>();

    public MainVpAdapter(FragmentManager fm) {
        super(fm);
        // Only page 0 depends on the mode. Pages 1 to 4 are always the same, so tab indexes 1 to 4
        // keep their meaning.
        if (SdkConstant.isOnlyShowVideo) {
            // In video-only mode, pages 0 and 2 are two separate video fragment instances.
            pages.add(new GameVideoFragment());
        } else if (SdkConstant.isOnlyShowBbsAndDeal) {
            pages.add(BbsFragment.newInstance(AppApi.baseUrl));
        } else {
            pages.add(HomeFragment.newInstance());
        }
        pages.add(GameCategoryFragment.newInstance(0));
        pages.add(new GameVideoFragment());
        pages.add(new MyTransactionFragment());
        pages.add(new UserCenterFragment());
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
