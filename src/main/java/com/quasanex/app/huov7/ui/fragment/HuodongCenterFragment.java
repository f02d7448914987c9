/*
 * Activity-center screen with two swipeable tabs. onCreateViewLazy sets the layout and calls
 * initViewPager, which builds the two child fragments, wraps them and the titles in a VpAdapter on
 * the child fragment manager, and then attaches the pager to the sliding tab bar.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;

public class HuodongCenterFragment extends AutoLazyFragment {
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.vp_list)
    SViewPager vpList;
    private ArrayList<Fragment> fragments = new ArrayList<>();
    private VpAdapter adapter;
    /**
     * Titles match the fragments list by index: the first title goes with the first added
     * fragment.
     */
    private String[] titles = {"APP活动", "游戏活动"};

    public static HuodongCenterFragment newInstance() {
        HuodongCenterFragment huodongCenterFragment = new HuodongCenterFragment();
        return huodongCenterFragment;
    }

    private void initViewPager() {
        // The order of adds fixes the tab order and must stay in step with titles.
        fragments.add(AppHuodongListFragment.newInstance());    //app活动列表
        fragments.add(NewsListFragment.newInstance("2", null)); //游戏活动列表
        adapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        // With two pages, a limit of 2 keeps both pages alive while switching tabs.
        vpList.setOffscreenPageLimit(2);
        vpList.setCanScroll(true);
        vpList.setAdapter(adapter);
        // Called after setAdapter because the tab bar builds its tabs from the pager's adapter.
        tablayout.setViewPager(vpList);
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_huodong_center);

        initViewPager();
    }
}
