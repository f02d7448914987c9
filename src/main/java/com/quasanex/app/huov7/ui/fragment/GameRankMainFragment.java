/*
 * A screen with a header and a one-tab pager that cannot be swiped. The pager holds a
 * GameCategoryFragment for the given position, and an argument decides whether the header is
 * shown. The message button goes through AuthLoginUtil: if the user is logged in the message
 * screen opens, otherwise a login is started. While its view exists, the fragment is registered
 * with EventBus and shows or hides an unread dot from MessageCountUpdateEvent. When
 * SdkConstant.isOnlyShowVideo is set, the download and message controls are hidden and the search
 * hint is shortened.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.flyco.tablayout.SlidingTabLayout;
import com.game.sdk.SdkConstant;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameRankMainFragment extends AutoLazyFragment {
    @BindView(R.id.title_container)
    View title_container;

    @BindView(R.id.tv_gameSearch)
    TextView tv_gameSearch;

    @BindView(com.jisheng.yxq.R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(com.jisheng.yxq.R.id.viewpager)
    SViewPager viewpager;

    @BindView(R.id.ll_msg)
    LinearLayout ll_msg;

    @BindView(R.id.has_msg_tip)
    TextView has_msg_tip;

    @BindView(R.id.ll_downManager)
    LinearLayout ll_downManager;


    List<Fragment> fragments = new ArrayList<>();
    private VpAdapter pagerAdapter;

    private String[] titles = {"分类"};


    /**
     * Opens MessageNewActivity when checkIsLogin reports success; on failure it calls login with
     * false instead.
     */
    private void loginThenOpenMessage() {
        AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
            @Override
            public void onSuccess() {
                MessageNewActivity.start(GameRankMainFragment.this.context);
            }
            @Override
            public void onFailure(String msg) {
                AuthLoginUtil.getInstance().login(GameRankMainFragment.this.context,false);
            }
        });
    }

    private void initViews() {
        fragments.add(GameCategoryFragment.newInstance(getArguments().getInt("position")));

        if (getArguments().getBoolean("isShowTitle", false)) {
            title_container.setVisibility(View.VISIBLE);
        } else {
            title_container.setVisibility(View.GONE);
        }
        pagerAdapter = new VpAdapter(getChildFragmentManager(), fragments, titles);
        viewpager.setOffscreenPageLimit(1);

        viewpager.setAdapter(pagerAdapter);

        //不可滑动
        viewpager.setCanScroll(false);

        tablayout.setViewPager(viewpager);

        tablayout.setCurrentTab(0);

        viewpager.setCurrentItem(0, false);

        // Looks up these three views again from getView(), replacing the bound references with the
        // views found under the same ids.
        ll_msg = getView().findViewById(R.id.ll_msg);

        has_msg_tip = getView().findViewById(R.id.has_msg_tip);
        ll_downManager = getView().findViewById(R.id.ll_downManager);

        tv_gameSearch.setOnClickListener(view -> {
            SearchNewActivity.start(context);
        });

        ll_downManager.setOnClickListener(view -> {
            DownloadManagerActivity.start(context);
        });
        // setOnClickListener replaces any earlier listener on a view, so the assignments in the
        // else branch below take the place of these.
        ll_msg.setOnClickListener(view -> loginThenOpenMessage());

        // With isOnlyShowVideo set, the search hint is shortened and the download button, message
        // button and unread dot are hidden. Otherwise the hint is longer and both buttons are
        // shown.
        if (SdkConstant.isOnlyShowVideo) {
            tv_gameSearch.setHint("搜索");
            ll_downManager.setVisibility(View.GONE);
            ll_msg.setVisibility(View.GONE);
            has_msg_tip.setVisibility(View.GONE);
        }else{
            tv_gameSearch.setHint("搜索你想玩的游戏");
            ll_downManager.setVisibility(View.VISIBLE);
            ll_msg.setVisibility(View.VISIBLE);
            ll_downManager.setOnClickListener(view -> {
                DownloadManagerActivity.start(context);
            });
            ll_msg.setOnClickListener(view -> loginThenOpenMessage());
        }
    }


    /**
     * Shows the unread dot for any count above zero: a count of 3 makes it visible, 0 hides it.
     * With isOnlyShowVideo set the event is ignored, so the dot stays hidden as set in initViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        int allMsgCount = event.getAllMsgCount();
        if (SdkConstant.isOnlyShowVideo) {
            return;
        }

        if (allMsgCount > 0) {
            has_msg_tip.setVisibility(View.VISIBLE);
        } else {
            has_msg_tip.setVisibility(View.GONE);
        }
    }


    public static GameRankMainFragment newInstance(boolean isShowTitle, int position) {
        GameRankMainFragment fragment = new GameRankMainFragment();
        Bundle args = new Bundle();
        args.putInt("position", position);
        args.putBoolean("isShowTitle", isShowTitle);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_game_rank_main);
        // Registered only once the view exists, because the subscriber writes to has_msg_tip.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters before the superclass teardown, so no MessageCountUpdateEvent reaches
        // has_msg_tip after this point.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }
}
