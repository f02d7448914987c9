/*
 * Hosts a video pager with a recommended page at 0 and a history page at 1, plus tab labels, a
 * close button and a danmaku switch. Reaching page 1 depends on login. A swipe runs
 * AuthLoginUtil.checkIsLogin and falls back to page 0 with a login prompt on failure. A tap on the
 * history label asks the server's user/isLogin endpoint first. The static currentTab tracks the
 * shown page so onLoginCancelEvent can return to page 0. EventBus carries VideoStopPlayEvent to
 * pause or resume players after page changes, and DanmakuOpenOrCloseEvent to keep the switch in
 * step with a history player; the switch state is saved in SP under "danmakuIsOpen".
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.LoginCancelEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.provider.GameVideoPagerAdapter;
import com.game.sdk.SdkConstant;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.SP;
import com.welvivex.views.viewpager.SViewPager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameVideoFragment extends AutoLazyFragment {
    /**
     * Created on the first initView and reused if the view is rebuilt while the fragment object
     * survives.
     */
    private GameVideoPagerAdapter pagerAdapter;
    /**
     * Looked up by hand in initView rather than bound with the other views.
     */
    ImageView closeView;

    @BindView(R.id.vp_video)
    SViewPager vp_video;
    @BindView(com.jisheng.yxq.R.id.tv_me)
    TextView tv_me;
    @BindView(R.id.tv_recommend_video)
    TextView tv_recommend_video;
    @BindView(R.id.tv_history_video)
    TextView tv_history_video;
    @BindView(R.id.iv_danmaku_switch)
    ImageView iv_danmaku_switch;
    @BindView(R.id.ll_danmaku_switch_container)
    View ll_danmaku_switch_container;

    /**
     * Static, so it is shared by every instance and outlives the view; it is updated by page
     * selection, label taps and login results.
     */
    public static int currentTab = 0;
    private String logTag = "GameVideoFragment";

    /**
     * Posts an empty page request. Only success moves to page 1, swaps the label colours and posts
     * VideoStopPlayEvent(true); failure just logs, so the pager stays where it was. No loading
     * indicator is shown.
     */
    private void checkLogin() {
        CommPageRequstBean requstBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsbuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requstBean));
        HttpCallbackDecode<Object> mCallback =
                new HttpCallbackDecode<Object>(getContext(),
                        httpParamsbuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(Object o) {
                        currentTab = 1;
                        tv_recommend_video.setTextColor(getResources().getColor(R.color.white_59_white));
                        tv_history_video.setTextColor(getResources().getColor(R.color.white));
                        vp_video.setCurrentItem(1);
                        EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        L.log(logTag, code + " " + msg);
                    }

                    @Override
                    public void onDataSuccess(Object data, String code, String msg) {
                        super.onDataSuccess(data, code, msg);
                    }
                };
        mCallback.setShowTs(true);
        mCallback.setLoadingCancel(false);
        mCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsbuild.getHttpParams(), mCallback);
    }

    /**
     * Only acts when page 1 was recorded, sending the pager and currentTab back to 0.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginCancelEvent(LoginCancelEvent event) {
        if (currentTab == 1) {
            vp_video.setCurrentItem(0);
            currentTab = 0;
        }
    }

    /*视频是否开启弹幕*/
    private boolean danmakuOpen = true;

    /**
     * Only events tagged "HistoryVideoPlayActivity" are applied. Events this fragment posts carry
     * its own logTag, so its own broadcasts are ignored here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuOpenOrCloseEvent(DanmakuOpenOrCloseEvent event) {
        if (event.getTag().equals("HistoryVideoPlayActivity")) {
            danmakuOpen = event.isOpen();
            updateDanmakuSwitch();
        }
    }

    /**
     * Changes only the image; the switch's visibility is set by the page listener and initView.
     */
    private void updateDanmakuSwitch() {
        if (danmakuOpen) {
            iv_danmaku_switch.setImageResource(R.mipmap.danmaku_open_bg);
        } else {
            iv_danmaku_switch.setImageResource(R.mipmap.danmaku_close_bg);
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_game_video);
        // Registered here and unregistered in onDestroyViewLazy; the two must stay paired or EventBus keeps a
        // reference to a dead fragment.
        EventBus.getDefault().register(this);
        initView();
    }

    private void initView() {
        closeView = (ImageView) findViewById(R.id.iv_video_close);
        tv_me.setVisibility(View.GONE);
        if (SdkConstant.isOnlyShowVideo) {//仅展示视频时隐藏关闭按钮和弹幕开关
            closeView.setVisibility(View.GONE);
            ll_danmaku_switch_container.setVisibility(View.GONE);
            // In video-only mode danmaku is forced off and the saved preference is not read.
            danmakuOpen = false;
        } else {
            closeView.setVisibility(View.VISIBLE);
            ll_danmaku_switch_container.setVisibility(View.VISIBLE);
            // The saved preference defaults to on when it has never been written.
            danmakuOpen = SP.getBoolean("danmakuIsOpen", true);

            closeView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Activity activity = getActivity();
                    //销毁活动
                    activity.finish();

                }
            });
            // Runs only in the normal branch; in video-only mode the switch is hidden, so its
            // image is left unset.
            updateDanmakuSwitch();
        }
        // The pager is set up in both modes.
        if (pagerAdapter == null) {
            pagerAdapter = new GameVideoPagerAdapter(getChildFragmentManager());
        }

        vp_video.setCanScroll(true);
        // Keeps up to two pages on each side of the current one alive, so switching tabs does not
        // recreate the players.
        vp_video.setOffscreenPageLimit(2);
        vp_video.setAdapter(pagerAdapter);
        vp_video.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // currentTab is set before the login check. On failure it briefly holds 1, until
                // setCurrentItem(0) fires onPageSelected(0) and resets it.
                currentTab = position;
                if (position == 0) {
                    tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                    tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                    iv_danmaku_switch.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onSuccess() {
                            tv_recommend_video.setTextColor(getResources().getColor(R.color.white_59_white));
                            tv_history_video.setTextColor(getResources().getColor(R.color.white));
                            iv_danmaku_switch.setVisibility(View.GONE);
                        }

                        @Override
                        public void onFailure(String msg) {
                            tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                            tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                            // Going back to page 0 runs onPageSelected again with position 0,
                            // which restores the colours and shows the danmaku switch.
                            vp_video.setCurrentItem(0);
                            AuthLoginUtil.getInstance().login(mContext, false);
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // State 0 is ViewPager's idle state. Once scrolling settles, page 0 gets
                // VideoStopPlayEvent(false, 0) and any other page gets VideoStopPlayEvent(true).
                if (state == 0) {
                    if (vp_video.getCurrentItem() == 0) {
                        EventBus.getDefault().post(new VideoStopPlayEvent(false, 0));
                    } else {
                        EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    }
                }
            }
        });
    }

    /**
     * A single handler for every bound clickable view, dispatched by id; the binding class wraps
     * each call in a debouncing listener.
     */
    @OnClick({com.jisheng.yxq.R.id.tv_me, R.id.tv_recommend_video, R.id.tv_history_video, R.id.ll_danmaku_switch_container, R.id.iv_danmaku_switch})
    public void onClick(View v) {
        switch (v.getId()) {
            case com.jisheng.yxq.R.id.tv_me:
                // Opens account management when logged in, and otherwise starts the login flow.
                AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        AccountManageActivity.start(mContext);
                    }

                    @Override
                    public void onFailure(String msg) {
                        AuthLoginUtil.getInstance().login(mContext, false);
                    }
                });
                break;
            case R.id.tv_recommend_video:
                // Page 0 needs no login, so the state, the labels and the resumed playback are set
                // directly.
                currentTab = 0;
                EventBus.getDefault().post(new VideoStopPlayEvent(false, 0));
                tv_recommend_video.setTextColor(getResources().getColor(R.color.white));
                tv_history_video.setTextColor(getResources().getColor(R.color.white_59_white));
                vp_video.setCurrentItem(0);
                break;
            case R.id.tv_history_video:
                // Unlike a swipe, a tap checks login with the server before switching to page 1.
                checkLogin();
                break;
            case R.id.ll_danmaku_switch_container:
            case R.id.iv_danmaku_switch:
                // Flips the state, redraws the switch, saves it with commit (a synchronous write)
                // and broadcasts it tagged with this fragment's logTag.
                danmakuOpen = !danmakuOpen;
                updateDanmakuSwitch();
                SP.putBoolean("danmakuIsOpen", danmakuOpen).commit();
                EventBus.getDefault().post(new DanmakuOpenOrCloseEvent(danmakuOpen, logTag));
                break;
        }
    }

    @Override
    protected void onDestroyViewLazy() {
        super.onDestroyViewLazy();
        EventBus.getDefault().unregister(this);
    }
}
