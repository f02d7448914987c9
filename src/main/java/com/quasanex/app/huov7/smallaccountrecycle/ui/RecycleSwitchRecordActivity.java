/*
 * Hosts three RecycleSwitchRecordFragment pages in a tabbed pager that cannot be swiped, created
 * with the arguments 1, 2 and 3 in the same order as the tab titles. start() passes the tab to
 * open as "position". onCreate inflates the same layout as RecycleRecordActivity, binds the views
 * with ButterKnife, then runs initView, which builds the pages and selects that tab.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.smallaccountrecycle.ui.fragment.RecycleSwitchRecordFragment;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class RecycleSwitchRecordActivity extends ImmerseActivity {
    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tablayout)
    SlidingTabLayout tablayout;
    @BindView(R.id.viewpager)
    SViewPager viewpager;
    List<Fragment> fragments = new ArrayList<>();
    RecycleSwitchRecordFragment pendingFragment;
    RecycleSwitchRecordFragment redeemedFragment;
    RecycleSwitchRecordFragment expiredFragment;
    /**
     * Titles are in the same order as fragments, and VpAdapter receives both, so a new page needs
     * its title at the same index.
     */
    private String[] titles = {"待赎回", "已赎回", "已过期"};
    private VpAdapter vpAdapter;
    private int position;
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, RecycleSwitchRecordActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    private void initView() {
        // Defaults to 0, the first tab; the value goes straight to setCurrentTab without a range
        // check.
        position = getIntent().getIntExtra("position", 0);
        // Cleared so the list holds exactly the three pages added below.
        fragments.clear();
        tvTitleName.setText("转游记录");
        pendingFragment = RecycleSwitchRecordFragment.newInstance(1);
        redeemedFragment = RecycleSwitchRecordFragment.newInstance(2);
        expiredFragment = RecycleSwitchRecordFragment.newInstance(3);
        fragments.add(pendingFragment);
        fragments.add(redeemedFragment);
        fragments.add(expiredFragment);
        vpAdapter = new VpAdapter(getSupportFragmentManager(), fragments, titles);
        // A limit of 2 keeps the other two pages alive beside the current one, so switching tabs
        // does not recreate them; with scrolling off, tab taps change the page.
        viewpager.setOffscreenPageLimit(2);
        viewpager.setCanScroll(false);
        viewpager.setAdapter(vpAdapter);
        tablayout.setViewPager(viewpager);
        // Must come after setViewPager, which links the tabs to the adapter's pages.
        tablayout.setCurrentTab(position);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @OnClick({R.id.iv_titleLeft})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
                finish();
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Shares activity_recycle_record with RecycleRecordActivity, so both rely on the same view
        // ids.
        setContentView(com.quasanex.app.huov7.R.layout.activity_recycle_record);
        // bind has to run before initView, which writes to the bound tvTitleName, tablayout and
        // viewpager.
        ButterKnife.bind(this);
        initView();
    }
}
