/*
 * Hosts two child pages, sells and buys, in a ViewPager with two text tabs above it, and keeps the
 * chosen page in static fields so the choice survives the fragment being rebuilt. Each page change
 * restyles the tabs, stores currentPage and posts a UseTipIsShowEvent with the new position. The
 * fragment is registered on the EventBus while its view exists, receiving the sells count and the
 * unpaid-order check. That check asks deal/account/hasUnpaidOrder and turns to buys when the
 * status is not 2. pendingTab lets other code choose the page before this screen is shown again.
 */
package com.quasanex.app.huov7.shop.ui.fragment;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.shop.model.MyDealCountEvent;
import com.quasanex.app.huov7.shop.model.MySellUpdateEvent;
import com.quasanex.app.huov7.shop.model.UnpaidOrderEvent;
import com.quasanex.app.huov7.shop.model.UseTipIsShowEvent;
import com.quasanex.app.huov7.shop.ui.MySellTypePop;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * My deals: my sells (page 0, its tab also filters them by state) and my buys (page 1).
 */
public class MyTransactionFragment extends AutoLazyFragment {
    /** Whether the not-logged-in tip was shown already; the lists then load quietly. */
    public static boolean tipShown;
    /** The page on screen: 0 my sells, 1 my buys. */
    public static int currentPage;
    /** A page to show when this screen is shown next, or -1. */
    public static int pendingTab = -1;

    TextView tvMySell;
    TextView tvMyBuy;
    ViewPager viewPager;

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_my_transaction);
        EventBus.getDefault().register(this);
        tvMySell = (TextView) findViewById(R.id.tv_my_sell);
        tvMyBuy = (TextView) findViewById(R.id.tv_my_buy);
        viewPager = (ViewPager) findViewById(R.id.vp_my_transaction);

        // The page order matters: index 0 is sells and 1 is buys, matching currentPage, pendingTab
        // and updateTabs.
        List<Fragment> pages = new ArrayList<>();
        pages.add(new MySellFragment());
        pages.add(new MyBuyFragment());
        viewPager.setAdapter(new VpAdapter(getChildFragmentManager(), pages, new String[]{"出售", "购买"}));
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                currentPage = position;
                updateTabs(position);
                EventBus.getDefault().post(new UseTipIsShowEvent(true, position));
            }
        });
        // For page 0 the fresh pager sees no change and fires no onPageSelected, so updateTabs is
        // called directly to style the tabs anyway.
        viewPager.setCurrentItem(currentPage);
        updateTabs(currentPage);

        tvMySell.setOnClickListener(v -> {
            // A tap on the tab on screen picks the state of the sells to show.
            if (viewPager.getCurrentItem() == 0 && !SdkConstant.sellTypeBeans.isEmpty()) {
                // The popup gets its own copy of the state list; each pick is posted as a
                // MySellUpdateEvent carrying its id.
                new MySellTypePop(tvMySell, new ArrayList<>(SdkConstant.sellTypeBeans), id ->
                        EventBus.getDefault().post(new MySellUpdateEvent(id))).show();
            } else {
                viewPager.setCurrentItem(0);
            }
        });
        // The buys tab never opens a popup; it only changes the page.
        tvMyBuy.setOnClickListener(v -> viewPager.setCurrentItem(1));
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Applied once and then reset to -1, so later starts keep the page the user is on.
        if (pendingTab >= 0) {
            viewPager.setCurrentItem(pendingTab);
            pendingTab = -1;
        }
    }

    private void updateTabs(int position) {
        updateTab(tvMySell, position == 0);
        updateTab(tvMyBuy, position == 1);
    }

    private void updateTab(TextView tab, boolean selected) {
        tab.setSelected(selected);
        tab.setTextColor(getResources().getColor(selected ? R.color.white : R.color.text_gray));
        tab.setBackgroundResource(selected ? R.drawable.deal_tab_select_bg : R.color.white);
    }

    /** The count of my goods for sale, on the sells tab. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMyDealCountEvent(MyDealCountEvent event) {
        // The total is shown as given inside the brackets, e.g. a total of 3 gives 出售(3).
        tvMySell.setText("出售(" + event.getTotal() + ")");
    }

    /** On entering my deals: an unpaid order (status other than 2) brings up my buys, where it is paid. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUnpaidOrderEvent(UnpaidOrderEvent event) {
        // Sent with an empty BaseRequestBean, so only its default fields go out.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(mContext, build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(OptStatusBean data) {
                if (data != null && data.getStatus() != 2 && viewPager != null) {
                    viewPager.setCurrentItem(1);
                }
            }

            // Failures are ignored: the page stays as it is and nothing is shown.
            @Override
            public void onFailure(String code, String msg) {
            }
        };
        // With no tip and no loading, the check is unseen unless it changes the page.
        callback.setShowTs(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("deal/account/hasUnpaidOrder"), build.getHttpParams(), callback);
    }

    @Override
    protected void onDestroyViewLazy() {
        // Paired with the register in onCreateViewLazy; without it the bus would keep delivering
        // to a fragment whose views are gone.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }
}
