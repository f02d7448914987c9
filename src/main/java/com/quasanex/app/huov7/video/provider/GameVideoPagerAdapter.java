package com.quasanex.app.huov7.video.provider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.quasanex.app.huov7.video.ui.fragment.HistoryVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.RecommendVideoDKMainFragment;

/**
 * The two pages of the main screen's video tab: recommended videos (0) and watched videos (1).
 * Page 0 is RecommendVideoDKMainFragment, the list whose comment button MainActivity answers.
 */
public class GameVideoPagerAdapter extends FragmentPagerAdapter {
    public GameVideoPagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public int getCount() {
        // Fixed at two. getItem maps 0 to recommended and any other position to watched.
        return 2;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Called only when the manager holds no fragment for that position, so pages are not
        // rebuilt on each swipe.
        return position == 0 ? new RecommendVideoDKMainFragment() : new HistoryVideoFragment();
    }
}
