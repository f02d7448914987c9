/*
 * Sets up the two coupon tabs on a paging view with a shared fragment adapter, and keeps their
 * titles in step with counts received over the EventBus. The activity registers at the end of
 * onCreate and unregisters in onDestroy, so events are only handled while the tab strip and its
 * title views exist.
 */
package com.quasanex.app.huov7.coupon.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.jisheng.yxq.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.coupon.model.CouponCountEvent;
import com.quasanex.app.huov7.coupon.ui.fragment.AvailableCouponFragment;
import com.quasanex.app.huov7.coupon.ui.fragment.UnavailableCouponFragment;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The user's coupons in two tabs: those that can be used and those that cannot. The available
 * list posts both counts (CouponCountEvent), and the tab titles show them.
 */
public class CouponActivity extends ImmerseActivity {
    private final String[] titles = {"可使用", "不可使用"};
    SlidingTabLayout tablayout;
    SViewPager viewpager;

    public static void start(Context context) {
        context.startActivity(new Intent(context, CouponActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_recycle_record);
        ((TextView) findViewById(R.id.tv_titleName)).setText("我的优惠券");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        tablayout = findViewById(R.id.tablayout);
        viewpager = findViewById(R.id.viewpager);

        List<Fragment> fragments = new ArrayList<>();
        fragments.add(AvailableCouponFragment.newInstance());
        fragments.add(UnavailableCouponFragment.newInstance());
        // With a limit of 1 the pager keeps the neighbouring page alive, so with only two pages
        // both fragments stay created while the screen is open.
        viewpager.setOffscreenPageLimit(1);
        viewpager.setAdapter(new VpAdapter(getSupportFragmentManager(), fragments, titles));
        tablayout.setViewPager(viewpager);
        // Registering last means a count event handled on the main thread finds tablayout already
        // bound to the pager and its title views created.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCouponCountEvent(CouponCountEvent event) {
        // Each title is rebuilt from the base text, so repeated events replace the count instead
        // of appending to it. For example, counts 3 and 0 give the first title followed by (3) and
        // the second by (0).
        tablayout.getTitleView(0).setText(titles[0] + "(" + event.getCanUseCount() + ")");
        tablayout.getTitleView(1).setText(titles[1] + "(" + event.getCantUseCount() + ")");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering stops later count events from reaching an activity whose views are being
        // torn down.
        EventBus.getDefault().unregister(this);
    }
}
