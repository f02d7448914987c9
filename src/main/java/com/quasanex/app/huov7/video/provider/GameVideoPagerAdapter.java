package com.quasanex.app.huov7.video.provider;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

/**
 * The two pages of the video screen: recommended videos (0) and watched videos (1).
 */
public class GameVideoPagerAdapter extends FragmentPagerAdapter {
    // Named by class name, as these fragments are not in the build yet.
    private static final String[] PAGES = {
            "com.quasanex.app.huov7.video.ui.fragment.RecommendVideoDKFragment",
            "com.quasanex.app.huov7.video.ui.fragment.HistoryVideoFragment"};

    private final FragmentManager fragmentManager;

    public GameVideoPagerAdapter(FragmentManager fm) {
        super(fm);
        fragmentManager = fm;
    }

    @Override
    public int getCount() {
        return PAGES.length;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragmentManager.getFragmentFactory().instantiate(GameVideoPagerAdapter.class.getClassLoader(), PAGES[position]);
    }
}
