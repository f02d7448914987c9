/*
 * Shows the honour VIP privileges as the pages of a ViewPager, with a horizontal strip of named
 * indicators above it and the user's honour level in the title bar. The page fragments, the titles
 * and the indicator beans share the same positions, so the order of the pages list must follow
 * HonorVipPrivilegeIconBean.getList(). Tapping an indicator moves the pager, and every page change
 * goes through select(), which marks one indicator and scrolls the strip to it. The starting page
 * comes from the intent, clamped to the pages that exist.
 */
package com.quasanex.app.huov7.honor_vip.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.honor_vip.adapter.HonorVipTopIndicatorAdapter;
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIconBean;
import com.quasanex.app.huov7.honor_vip.model.HonorVipPrivilegeIndicatorIconBean;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipBirthdayWelfareFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipDayLotteryFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipDoubleCardFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipExclusiveServiceFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipGamePropFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipHalfPriceFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipNewGameRebateFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipUpgradeAwardFragment;
import com.quasanex.app.huov7.honor_vip.ui.fragment.HonorVipWeekendCouponFragment;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 荣誉特权详情: one page per privilege, in the order of the VIP centre's grid
 * (HonorVipPrivilegeIconBean.getList()), under a strip of the privileges' names; opens at the
 * privilege the caller names.
 */
public class HonorVipPrivilegeDetailActivity extends ImmerseActivity {
    /**
     * Intent extra keys shared by start() and onCreate().
     */
    private static final String EXTRA_LEVEL = "level";
    private static final String EXTRA_INDEX = "index";

    /**
     * One bean per privilege, in grid order; select() flips their selected flags.
     */
    private final List<HonorVipPrivilegeIndicatorIconBean> indicators = new ArrayList<>();
    private HonorVipTopIndicatorAdapter indicatorAdapter;
    private RecyclerView indicatorList;

    /**
     * @param level the user's honour VIP level (0 or less: none)
     * @param index the privilege's position in the VIP centre's grid
     */
    public static void start(Context context, int level, int index) {
        Intent intent = new Intent(context, HonorVipPrivilegeDetailActivity.class);
        intent.putExtra(EXTRA_LEVEL, level);
        intent.putExtra(EXTRA_INDEX, index);
        context.startActivity(intent);
    }

    /** At the level the VIP centre loaded last. */
    public static void launch(Context context, int index) {
        start(context, HonorVipCenterActivity.Companion.getHonorVipLevel(), index);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_honor_vip_privilege_detail);
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        // A missing level reads as 0, which shows 未点亮; a level of 3 shows 荣誉V3.
        int level = getIntent().getIntExtra(EXTRA_LEVEL, 0);
        ((TextView) findViewById(R.id.tv_honor_vip_level)).setText(level > 0 ? "荣誉V" + level : "未点亮");

        // Order must match the grid order of HonorVipPrivilegeIconBean.getList(): the page at
        // position i is titled and indicated by entry i there.
        List<Fragment> pages = Arrays.asList(
                HonorVipUpgradeAwardFragment.newInstance(),
                HonorVipBirthdayWelfareFragment.newInstance(),
                HonorVipExclusiveServiceFragment.newInstance(),
                HonorVipGamePropFragment.newInstance(),
                HonorVipWeekendCouponFragment.newInstance(),
                HonorVipDoubleCardFragment.newInstance(),
                HonorVipHalfPriceFragment.newInstance(),
                HonorVipNewGameRebateFragment.newInstance(),
                HonorVipDayLotteryFragment.newInstance());
        List<HonorVipPrivilegeIconBean> privileges = HonorVipPrivilegeIconBean.getList();
        // Titles and indicators are both built from the grid list, one per privilege.
        String[] titles = new String[privileges.size()];
        for (int i = 0; i < titles.length; i++) {
            titles[i] = privileges.get(i).getName();
            // Each indicator gets the selected and default backgrounds and the privilege's name.
            indicators.add(new HonorVipPrivilegeIndicatorIconBean(R.drawable.honor_vip_indicator_select,
                    R.drawable.honor_vip_indicator_default, titles[i]));
        }

        ViewPager viewPager = findViewById(R.id.vp_privilege);
        indicatorList = findViewById(R.id.rv_privilege_indicator);
        indicatorList.setLayoutManager(new MyLinearLayoutManager(mContext, MyLinearLayoutManager.HORIZONTAL, false));
        indicatorAdapter = new HonorVipTopIndicatorAdapter(indicators);
        // A tap passes the indicator's position to the pager; the resulting page change reaches
        // select() through the listener below.
        indicatorAdapter.setOnItemClickListener(viewPager::setCurrentItem);
        indicatorList.setAdapter(indicatorAdapter);

        // VpAdapter gets the fragment manager, the pages and their titles.
        viewPager.setAdapter(new VpAdapter(getSupportFragmentManager(), pages, titles));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                select(position);
            }
        });
        // Clamps the requested index to the pages that exist: 12 with nine pages gives 8, and -1
        // gives 0.
        int index = Math.max(0, Math.min(pages.size() - 1, getIntent().getIntExtra(EXTRA_INDEX, 0)));
        // Jumps without animation; select() then marks the indicator directly, without waiting for
        // the page listener.
        viewPager.setCurrentItem(index, false);
        select(index);
    }

    /**
     * Marks only the indicator at position as selected, redraws the strip, and scrolls so that
     * indicator is in view.
     */
    private void select(int position) {
        for (int i = 0; i < indicators.size(); i++) {
            indicators.get(i).setSelected(i == position);
        }
        indicatorAdapter.notifyDataSetChanged();
        indicatorList.scrollToPosition(position);
    }
}
