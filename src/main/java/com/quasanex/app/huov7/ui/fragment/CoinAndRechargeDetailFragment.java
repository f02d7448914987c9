/*
 * Shows two tabs labelled from titles over a swipeable pager whose first page is a
 * CoinDetailFragment and second a RechargeDetailFragment. onCreateViewLazy sets the layout and
 * then runs initTabs, which builds the pages, hands them to VpAdapter with the child fragment
 * manager, and links the tab strip to the pager.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class CoinAndRechargeDetailFragment extends AutoLazyFragment {

    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    List<Fragment> fragments = new ArrayList<Fragment>();
    private String[] titles = {"收入",
            "支出"};
    private VpAdapter pagerAdapter;
    private CoinDetailFragment coinFragment;
    private RechargeDetailFragment rechargeFragment;

    private void initTabs(){
        // Cleared first so the list always holds exactly the two pages, index-matched with titles.
        fragments.clear();
        coinFragment = CoinDetailFragment.newInstance();
        rechargeFragment = RechargeDetailFragment.newInstance();
        fragments.add(coinFragment);
        fragments.add(rechargeFragment);
        pagerAdapter = new VpAdapter(getChildFragmentManager(),fragments,titles);

        // With only two pages, a limit of 2 keeps both alive while the user switches tabs.
        viewpager.setOffscreenPageLimit(2);

        viewpager.setCanScroll(true);

        viewpager.setAdapter(pagerAdapter);

        // Linked after the adapter is set, so the tab strip can read the page count and titles
        // from it.
        tablayout.setViewPager(viewpager);


        tablayout.setCurrentTab(0);

        // The indicator width is 30 dp, converted to pixels for the current screen density.
        tablayout.setIndicatorWidth(BaseAppUtil.dpToPx(context, 30.0F));
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.fragment_coin_and_recharge_detail);
        initTabs();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
    }

    public static CoinAndRechargeDetailFragment newInstance() {
        return new CoinAndRechargeDetailFragment();
    }
}
