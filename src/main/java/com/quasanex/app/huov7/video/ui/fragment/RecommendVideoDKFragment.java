/*
 * Shows a vertically paged feed of game videos that plays one item at a time, with scrolling
 * barrage text laid over each item. getPageData fetches pages through the refresh helper and
 * appends them both to the adapter's items and to videoModels, which holds a cover and URL per
 * video in response order. A single MainVideoView is moved into whichever page the pager selects.
 * When scrolling stops, the danmaku view of the snapped item's holder replaces the previous one
 * and its barrages are reloaded. A background Timer task then feeds those texts in one at a time.
 * EventBus events from elsewhere in the app pause, resume or reload the feed, and a one-second
 * handler loop updates the remaining-time countdown.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.adapter.VideoEmptyProvider;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.receiver.ScreenBroadcastReceiver;
import com.quasanex.app.huov7.ui.ActivityLifecycleCallbacksImp;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.BackgroundCacheStuffer;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.video.model.DanmakuOpenOrCloseEvent;
import com.quasanex.app.huov7.video.model.DanmakuResultBean;
import com.quasanex.app.huov7.video.model.DanmakuTag;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.RecommendVideoResultBean;
import com.quasanex.app.huov7.video.model.SimpleClickEvent;
import com.quasanex.app.huov7.video.model.VideoAndDanmakuPauseOrResumeEvent;
import com.quasanex.app.huov7.video.model.VideoPlayerModel;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.provider.RecommendVideoProviderDK;
import com.quasanex.app.huov7.video.util.OnViewPagerListener;
import com.quasanex.app.huov7.video.util.TikTokController;
import com.quasanex.app.huov7.video.util.ViewPagerLayoutManager;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.util.DeviceUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.SP;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import master.flame.danmaku.controller.DrawHandler;
import master.flame.danmaku.controller.IDanmakuView;
import master.flame.danmaku.danmaku.model.BaseDanmaku;
import master.flame.danmaku.danmaku.model.DanmakuTimer;
import master.flame.danmaku.danmaku.model.Duration;
import master.flame.danmaku.danmaku.model.IDanmakus;
import master.flame.danmaku.danmaku.model.android.DanmakuContext;
import master.flame.danmaku.danmaku.model.android.Danmakus;
import master.flame.danmaku.danmaku.parser.BaseDanmakuParser;
import master.flame.danmaku.danmaku.util.SystemClock;
import master.flame.danmaku.ui.widget.DanmakuView;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * As an AdvRefreshListener, this fragment receives getPageData(page) calls from the refresh helper
 * whenever it needs a page.
 */
public class RecommendVideoDKFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Used as the log tag and passed to the provider so that its items can be told apart from
     * other feeds.
     */
    public static String FRAGMENT_TAG = "RecommendVideoDKFragment";

    @BindView(R.id.srfl_recommend_video)
    SwipeRefreshLayout srfl_recommend_video;
    @BindView(R.id.rclv_recommend_video)
    RecyclerView rclv_recommend_video;

    /**
     * An MVCSwipeRefreshHelper wrapping srfl_recommend_video; it owns paging and the adapter's
     * refresh/load-more state.
     */
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    /**
     * Backs the adapter; it holds GameVideoBean items, or an EmptyBean placeholder when there is
     * no data or loading failed.
     */
    Items items = new Items();
    RecommendVideoProviderDK provider;

    /**
     * One player instance for the whole feed, detached from its old container and added to the new
     * one on each page change.
     */
    private MainVideoView videoView;
    /**
     * The position last passed to playVideoAt. It lets repeated onPageSelected calls be ignored
     * and the player be released only when its own page leaves.
     */
    private int currentVideoPosition;

    private TikTokController controller;
    private ViewPagerLayoutManager layoutManager;
    private SnapHelper snapHelper;

    private DanmakuView danmakuView;
    private BaseDanmakuParser danmakuParser;
    private DanmakuContext danmakuContext;
    private ScreenBroadcastReceiver screenReceiver;

    private String gameId;

    /**
     * Paging cursor taken from the last non-empty response and sent for every page after the
     * first.
     */
    private long lastId = 0;
    private int pageSize = 10;
    /**
     * Maximum number of barrage texts requested per loadBarrages call.
     */
    private int barrageLimit = 300;

    /**
     * Snapped adapter position at the last idle scroll state; a difference from previousIndex is
     * what triggers danmaku teardown and reload.
     */
    private int currentIndex = 0;
    private int previousIndex = 0;
    /**
     * Holder of the snapped item and target of all icon, loading-bar and countdown updates; it
     * stays null until a holder is first picked.
     */
    RecommendVideoProviderDK.ViewHolder currentHolder;

    /**
     * Volatile because AsyncAddTask reads it on the timer thread; replacing or nulling it is how a
     * running feed loop is told to stop.
     */
    volatile Timer barrageTimer;
    private int lastVisibleIndex = 0;

    /**
     * The barrage timer captured when a drag starts; it is cancelled only if the scroll settles on
     * a different item.
     */
    Timer pendingTimer;
    /**
     * Cover and URL per video, appended in the same order as the fetched list and indexed by pager
     * position in playVideoAt.
     */
    private List<VideoPlayerModel> videoModels = new ArrayList();
    /**
     * When opened, the danmaku view is rebuilt and the cached texts are replayed, or fetched if
     * none are cached. When closed, the view is released and hidden, and the feed timer is
     * dropped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuOpenOrCloseEvent(DanmakuOpenOrCloseEvent event) {
        if (danmakuView != null) {
            if (event.isOpen()) {
                startDanmaku();
                if (barrageTexts.size() <= 0) {
                    loadBarrages();
                } else {
                    barrageTimer = new Timer();
                    barrageTimer.schedule(new AsyncAddTask(), 0);
                }
            } else {
                danmakuView.release();
                danmakuView.hide();
                if (barrageTimer != null) {
                    // Timer.cancel does not interrupt a task that is already running; nulling
                    // barrageTimer is what makes AsyncAddTask's owner check break out of its loop.
                    barrageTimer.cancel();
                    barrageTimer = null;
                }
            }
        }
    }

    /**
     * Tears down everything set up in onCreateViewLazy and initViews: the danmaku view, EventBus
     * registration, the feed timer, the screen receiver, the player and the progress loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (danmakuView != null) {
            danmakuView.release();
            danmakuView = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (barrageTimer != null) {
            barrageTimer.cancel();
            barrageTimer = null;
        }
        if (screenReceiver != null) {
            getActivity().unregisterReceiver(screenReceiver);
        }
        videoView.release();
        // Without this the progressUpdater loop would keep reposting itself after the fragment is
        // gone.
        handler.removeCallbacks(progressUpdater);
    }

    /**
     * Only events carrying position 0 ask the refresh helper to reload this feed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoUpdateEvent(MainVideoUpdateEvent event) {
        if (refreshLayout != null && event.getPosition() == 0) {
            refreshLayout.refresh();
        }
    }

    /**
     * A tap toggles playback; the center start icon is shown while paused and hidden while
     * playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleClickEvent(SimpleClickEvent event) {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                if (currentHolder != null) currentHolder.getCenterStartIcon().setVisibility(View.VISIBLE);
            } else {
                videoView.resume();
                if (currentHolder != null) currentHolder.getCenterStartIcon().setVisibility(View.GONE);
            }
        }
    }

    /**
     * For position 0, video and danmaku are paused or resumed together, and a resume happens only
     * while the app is in the foreground. Events for any other position just pause the video.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoAndDanmakuPauseOrResumeEvent(VideoAndDanmakuPauseOrResumeEvent event) {
        if (event.isPause() && event.getVideoPosition() == 0) {
            if (danmakuView != null && danmakuView.isPrepared()) {
                danmakuView.pause();
            }
            videoView.pause();
        } else if (event.getVideoPosition() == 0) {
            if (ActivityLifecycleCallbacksImp.isForeground) {
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.resume();
                }
                if (currentHolder != null && currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
                videoView.start();
            }
        } else {
            videoView.pause();
        }
    }

    /**
     * A stop request only pauses the video. A play request for position 0 hides the start icon,
     * resumes a paused danmaku view, clears SdkConstant.isHistoryClose and starts playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStopPlayEvent(VideoStopPlayEvent event) {
        if (event.isStop()) {
            videoView.pause();
        } else if (event.getCurPosition() == 0) {
            if (currentHolder != null && currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                currentHolder.getCenterStartIcon().setVisibility(View.GONE);
            }
            if (danmakuView != null && danmakuView.isPrepared()) {
                if (danmakuView.isPaused()) {
                    danmakuView.resume();
                }
            }
            if (SdkConstant.isHistoryClose) {
                SdkConstant.isHistoryClose = false;
            }
            videoView.start();
        }
    }

    /**
     * The last fetched barrage list; it is replaced as a whole on success and read by AsyncAddTask
     * on the timer thread.
     */
    private List<String> barrageTexts = new ArrayList<>();

    /**
     * Requests up to barrageLimit barrages for the current gameId. A non-empty result replaces
     * barrageTexts and starts a fresh feed; an empty result or a network failure hides the danmaku
     * view.
     */
    private void loadBarrages() {
        HttpParams params = AppApi.createParams("video/barrage");
        params.put("gameId", gameId);
        params.put("limit", barrageLimit);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("video/barrage"), new HttpJsonCallBackDialog<DanmakuResultBean>() {
            @Override
            public void onDataSuccess(DanmakuResultBean data) {
                if (data != null && data.getData().getBarrageList().size() > 0) {
                    barrageTexts = data.getData().getBarrageList();
                    // Cancelling stops any queued run; a task already looping stops at its next
                    // item because its owner no longer equals the newly assigned barrageTimer.
                    if (barrageTimer != null) {
                        barrageTimer.cancel();
                    }
                    barrageTimer = new Timer();
                    // The task must be constructed after the assignment, because AsyncAddTask
                    // captures barrageTimer as its owner when it is created.
                    barrageTimer.schedule(new AsyncAddTask(), 0);
                } else if (danmakuView != null) {
                    danmakuView.hide();
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String detail) {
                if (danmakuView != null) {
                    danmakuView.hide();
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String desp) {
                super.onDataFailure(code, msg, desp);
            }
        });
    }

    /**
     * Builds a new DanmakuContext on every call: style 2 with parameter 3f, at most 3 lines for
     * type key 1, overlap prevention for type keys 1 and 5, 1.2x scroll speed and text scale, and
     * a margin of 40.
     */
    private void initDanmakuConfig() {
        HashMap<Integer, Integer> maxLinesPair = new HashMap<Integer, Integer>();
        maxLinesPair.put(1, 3);
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<Integer, Boolean>();
        overlappingEnablePair.put(1, true);
        overlappingEnablePair.put(5, true);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, new float[]{3f});
        danmakuContext.setDuplicateMergingEnabled(false);
        danmakuContext.setScrollSpeedFactor(1.2f);
        danmakuContext.setScaleTextSize(1.2f);
        danmakuContext.setCacheStuffer(new BackgroundCacheStuffer(context), null);
        danmakuContext.setMaximumLines(maxLinesPair);
        danmakuContext.preventOverlapping(overlappingEnablePair);
        danmakuContext.setDanmakuMargin(40);
        // The parser yields an empty Danmakus, so nothing is preloaded and every barrage on screen
        // comes from addDanmaku.
        danmakuParser = new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                return new Danmakus();
            }
        };
    }

    /**
     * The config is rebuilt even when danmakuView is null, so addDanmaku always uses the most
     * recent context.
     */
    private void startDanmaku() {
        initDanmakuConfig();
        if (danmakuView == null) return;
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void danmakuShown(BaseDanmaku baseDanmaku) {
            }

            @Override
            public void prepared() {
                if (danmakuView != null) {
                    danmakuView.start();
                }
            }

            @Override
            public void drawingFinished() {
            }

            @Override
            public void updateTimer(DanmakuTimer timer) {
            }
        });
        danmakuView.setOnDanmakuClickListener(new IDanmakuView.OnDanmakuClickListener() {
            @Override
            public boolean onViewClick(IDanmakuView view) {
                return false;
            }

            // Logs the tapped barrages and consumes the click only when the hit set has a last
            // element.
            @Override
            public boolean onDanmakuClick(IDanmakus danmakus) {
                Log.d("DFM", "onDanmakuClick: danmakus size:" + danmakus.size());
                BaseDanmaku latest = danmakus.last();
                if (null != latest) {
                    Log.d("DFM", "onDanmakuClick: text of latest danmaku:" + latest.text);
                    return true;
                }
                return false;
            }

            @Override
            public boolean onDanmakuLongClick(IDanmakus danmakus) {
                return false;
            }
        });
        danmakuView.prepare(danmakuParser, danmakuContext);
        danmakuView.enableDanmakuDrawingCache(true);
        // Visibility follows the danmakuIsOpen preference, which defaults to true; when it is off,
        // the view is prepared but kept hidden and paused.
        if (SP.getBoolean("danmakuIsOpen", true)) {
            danmakuView.show();
        } else {
            danmakuView.hide();
            danmakuView.pause();
        }
    }

    /**
     * Sets up the looping player and controller, the refresh helper, a vertical pager layout
     * manager with its snap helper, and a non-animating adapter. It then triggers the first load
     * and wires the page and scroll listeners.
     */
    private void initViews() {
        videoView = new MainVideoView(context);
        videoView.setLooping(true);
        controller = new TikTokController(context);
        videoView.setVideoController(controller);

        refreshLayout = new MVCSwipeRefreshHelper(srfl_recommend_video);
        layoutManager = new ViewPagerLayoutManager(context, 1);
        snapHelper = layoutManager.getSnapHelper();
        rclv_recommend_video.setLayoutManager(layoutManager);

        // Item change animations are turned off so that page content does not visibly move when
        // data is swapped in.
        rclv_recommend_video.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        provider = new RecommendVideoProviderDK(context, 0, FRAGMENT_TAG);
        adapter.register(GameVideoBean.class, provider);
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // Starts the first page load through the helper, which calls back into getPageData.
        refreshLayout.refresh();
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                playVideoAt(0);
                currentVideoPosition = 0;
            }

            @Override
            public void onPageRelease(boolean isNext, int postion) {
                // The player is released only if the page leaving is the one playing. For example,
                // if currentVideoPosition is 3 and page 2 is released, nothing happens.
                L.log(FRAGMENT_TAG, "222222  onPageRelease  mCurrentPosition ---> " + currentVideoPosition);
                L.log(FRAGMENT_TAG, "222222  onPageRelease  position         ---> " + postion);
                if (currentVideoPosition == postion) {
                    videoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isButtom) {
                if (currentVideoPosition == position) return;
                playVideoAt(position);
                currentVideoPosition = position;
            }
        });
        rclv_recommend_video.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        View view = snapHelper.findSnapView(layoutManager);
                        // getChildAdapterPosition returns -1 when no snap view is found or the
                        // view is detached, which the next check handles.
                        currentIndex = recyclerView.getChildAdapterPosition(view);
                        L.log(FRAGMENT_TAG, "当前条目是-->  " + currentIndex);
                        L.debug(FRAGMENT_TAG, "老的条目是-->  " + previousIndex);
                        if (currentIndex < 0) return;
                        // On the empty placeholder nothing is switched, and previousIndex is left
                        // as it was.
                        if (items.get(currentIndex) instanceof EmptyBean) return;
                        // The old item's danmaku view is fully cleared and dropped before the new
                        // holder's view takes its place.
                        if (previousIndex != currentIndex) {
                            if (danmakuView != null) {
                                danmakuView.release();
                                danmakuView.clear();
                                danmakuView.removeAllDanmakus();
                                danmakuView.hide();
                                danmakuView = null;
                            }
                        }
                        GameVideoBean videoBean = (GameVideoBean) items.get(currentIndex);
                        // Updating gameId here makes the following loadBarrages call request
                        // barrages for the snapped video's game.
                        gameId = videoBean.getGameId();
                        RecommendVideoProviderDK.ViewHolder holder = (RecommendVideoProviderDK.ViewHolder) recyclerView.getChildViewHolder(view);
                        if (holder != null) {
                            currentHolder = holder;
                            currentHolder.getCountdownContainer().setVisibility(View.VISIBLE);
                            // The countdown shows 00:00 until progressUpdater's next tick fills in
                            // the real remaining time.
                            currentHolder.getCountdownText().setText("00:00");
                            danmakuView = holder.getDanmakuView();
                            if (previousIndex != currentIndex) {
                                // 取消滑动前条目的弹幕定时器
                                if (pendingTimer != null) {
                                    pendingTimer.cancel();
                                    // If the timer captured at drag start is still the live one,
                                    // barrageTimer is nulled too, so the old item's running task
                                    // exits at its next owner check.
                                    if (pendingTimer == barrageTimer) {
                                        barrageTimer = null;
                                    }
                                    pendingTimer = null;
                                }
                                startDanmaku();
                                if (SP.getBoolean("danmakuIsOpen", true)) {
                                    loadBarrages();
                                }
                            }
                        }
                        // Recorded on every idle state that reaches a video item, so the next idle
                        // state compares against it.
                        previousIndex = currentIndex;
                        break;
                    // While dragging or settling, the countdown on the item being snapped to is
                    // hidden, and the current feed timer is recorded for cancellation once the
                    // scroll settles.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        View pendingView = snapHelper.findSnapView(layoutManager);
                        if (recyclerView.getChildViewHolder(pendingView) instanceof RecommendVideoProviderDK.ViewHolder) {
                            RecommendVideoProviderDK.ViewHolder pendingHolder = (RecommendVideoProviderDK.ViewHolder) recyclerView.getChildViewHolder(pendingView);
                            currentHolder = pendingHolder;
                            currentHolder.getCountdownContainer().setVisibility(View.INVISIBLE);
                        }
                        // 记录滑动前的弹幕定时器，切换条目后取消
                        pendingTimer = barrageTimer;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page while the last visible item is within 4 of the end; for
                // example, with 10 items loadMore is called once lastVisibleIndex reaches 6. Lists
                // of 4 or fewer items never trigger it.
                lastVisibleIndex = layoutManager.findLastVisibleItemPosition();
                L.log(FRAGMENT_TAG, "lastVisibleItemPosition ==> " + lastVisibleIndex);
                // 接近列表末尾时加载下一页
                if (items.size() > 4) {
                    if (lastVisibleIndex >= (items.size() - 4)) {
                        refreshLayout.loadMore();
                    }
                }
            }
        });
        // Starts the countdown loop, which reposts itself every second until onDestroy removes it.
        handler.postDelayed(progressUpdater, 1000);
    }

    /**
     * Pauses a prepared danmaku view and a playing video whenever the lazy fragment becomes
     * hidden.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        L.log(FRAGMENT_TAG, "onPauseLazy() ----->");
        if (danmakuView != null && danmakuView.isPrepared()) {
            danmakuView.pause();
        }
        if (videoView.isPlaying()) {
            videoView.pause();
        }
    }

    /**
     * Resumes a paused danmaku view. The video resumes only when the parent GameVideoFragment is
     * on tab 0 and a current holder exists.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        L.log(FRAGMENT_TAG, "onResumeLazy() ----->");
        if (danmakuView != null && danmakuView.isPrepared()) {
            if (danmakuView.isPaused()) {
                danmakuView.resume();
            }
        }
        if (GameVideoFragment.currentTab == 0) {
            if (currentHolder != null) {
                if (currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
                videoView.resume();
            }
        } else if (MainActivity.currentTab == 2 && GameVideoFragment.currentTab == 0) {
            if (currentHolder != null) {
                if (currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
            }
            videoView.resume();
        }
    }

    /**
     * Every second while playing, sets the countdown to duration minus position in milliseconds.
     * For example, a 60000 ms duration at position 15000 gives cd = 45000, which is passed to
     * BaseAppUtil.formatDuration.
     */
    Runnable progressUpdater = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                long duration = videoView.getDuration();//视频的总时间。
                long position = videoView.getCurrentPosition();//视频当前时间
                int cd = (int) (duration - position);
                long progress = (100 * position / duration);
                if (currentHolder != null) {
                    if (currentHolder.getCountdownContainer().getVisibility() == View.INVISIBLE || currentHolder.getCountdownContainer().getVisibility() == View.GONE) {
                        currentHolder.getCountdownContainer().setVisibility(View.VISIBLE);
                    }
                    currentHolder.getCountdownText().setText(BaseAppUtil.formatDuration(cd));
                }
            }
            // Reposted even when nothing is playing, so the loop keeps running across pauses and
            // page changes.
            handler.postDelayed(this, 1000);
        }
    };

    /**
     * Puts the shared player into the visible page and starts the video at position. Its cover and
     * URL are taken from videoModels, so position must be below videoModels.size().
     */
    private void playVideoAt(int position) {
        if (currentHolder != null) {
            currentHolder.getCenterStartIcon().setVisibility(View.GONE);
            currentHolder.getLoadingBar().setVisibility(View.VISIBLE);
            currentHolder.getCountdownContainer().setVisibility(View.GONE);
        }
        // Uses the video_container of the RecyclerView's first attached child rather than looking
        // up the child at position.
        FrameLayout frameLayout = rclv_recommend_video.getChildAt(0).findViewById(R.id.video_container);
        Glide.with(this)
                .load(videoModels.get(position).getCover())
                .into(controller.getThumb());
        // A View can have only one parent, so the player is removed from its previous FrameLayout
        // before addView; otherwise addView would throw IllegalStateException.
        ViewParent viewParent = videoView.getParent();
        if (viewParent != null && viewParent instanceof FrameLayout) {
            ((FrameLayout) viewParent).removeView(videoView);
        }
        frameLayout.addView(videoView);
        L.log(FRAGMENT_TAG, "startPlay position ==> " + position);
        videoView.setUrl(videoModels.get(position).getVideoUrl());
        videoView.setScreenScale(0);
        videoView.setPlayerFactory(IjkPlayerFactory.create(context));
        // getCurrentPlayState is read right after start only for logging.
        videoView.start();
        int i = videoView.getCurrentPlayState();
        L.log(FRAGMENT_TAG, "currentPlayState ==> " + i);
        // After 500 ms, playback is started again if it is not yet playing, and the loading bar is
        // swapped for the countdown.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
                if (currentHolder != null) {
                    currentHolder.getLoadingBar().setVisibility(View.GONE);
                    currentHolder.getCountdownContainer().setVisibility(View.VISIBLE);
                }
            }
        }, 500);
    }

    /**
     * EventBus registration and initViews happen when the lazy view is created. The screen on, off
     * and user-present receiver registered here is unregistered in onDestroy.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recommend_video);
        EventBus.getDefault().register(this);
        initViews();
        screenReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        getActivity().registerReceiver(screenReceiver, filter);
    }

    /**
     * Page 1 sends lastId "0" and later pages send the stored cursor. The reset value comes from
     * SdkConstant.resetVideo, which is set to 2 after the first non-empty response.
     */
    @Override
    public void getPageData(final int page) {
        HttpParams params = AppApi.createParams("video/list");
        params.put("deviceId", DeviceUtil.getDeviceId(context));
        if (page > 1) {
            params.put("lastId", String.valueOf(lastId));
        } else {
            params.put("lastId", "0");
        }
        params.put("limit", String.valueOf(pageSize));
        params.put("reset", SdkConstant.resetVideo);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("video/list"), new HttpJsonCallBackDialog<RecommendVideoResultBean>() {

            @Override
            public void onDataSuccess(RecommendVideoResultBean data) {
                if (data != null && data.getData().getList().size() > 0) {
                    SdkConstant.resetVideo = 2;
                    gameId = data.getData().getList().get(0).getGameId();
                    lastId = data.getData().getLastId();
                    Items refreshItems = new Items();
                    refreshItems.addAll(data.getData().getList());
                    // The new items go through the refresh helper, which updates items and the
                    // adapter; Integer.MAX_VALUE is passed where the empty branch passes page - 1.
                    refreshLayout.resultLoadData(items, refreshItems, Integer.MAX_VALUE);
                    // videoModels is cleared on page 1 and appended otherwise, so it tracks the
                    // same order as the fetched GameVideoBean items.
                    if (page == 1) {
                        if (videoModels.size() > 0) {
                            videoModels.clear();
                        }
                    }
                    for (GameVideoBean item : data.getData().getList()) {
                        videoModels.add(new VideoPlayerModel(item.getVideoCoverImage(), item.getVideoUrl()));
                    }

                    // After a first-page load, the list returns to the top and the old danmaku
                    // view is dropped. After 1500 ms, danmaku is restarted on the provider's
                    // current holder if it has one.
                    if (page == 1) {
                        rclv_recommend_video.getLayoutManager().scrollToPosition(0);
                        if (danmakuView != null) {
                            danmakuView.release();
                            danmakuView.clear();
                            danmakuView.removeAllDanmakus();
                            danmakuView.hide();
                            danmakuView = null;
                        }
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                boolean isCurrentHolder = provider.getCurrentHolder() != null;
                                if (isCurrentHolder) {
                                    currentHolder = provider.getCurrentHolder();
                                    danmakuView = currentHolder.getDanmakuView();
                                    L.log(FRAGMENT_TAG, "mHolder = " + currentHolder.toString());
                                }
                                startDanmaku();
                                if (SP.getBoolean("danmakuIsOpen", true)) {
                                    loadBarrages();
                                }
                            }
                        }, 1500);
                    }
                } else {
                    // With no data, page 1 shows an empty placeholder, while a later page reports
                    // an empty result for page - 1 to the helper.
                    if (page == 1) {
                        CommonUtil.showEmpty(items, "暂时没有视频数据哦！", refreshLayout);
                    } else {
                        refreshLayout.resultLoadData(items, new ArrayList(), page - 1);
                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String detail) {
                // Failures on pages after the first leave the list unchanged.
                if (page == 1) {
                    CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
                }
            }

            @Override
            public void onDataFailure(int code, String msg, String desp) {
                super.onDataFailure(code, msg, desp);
            }
        });
    }

    /**
     * Runs once on its Timer's thread, adding each barrage text in order with a pause of 500 to
     * 649 ms between items. It stops early as soon as barrageTimer no longer equals the timer it
     * was created under.
     */
    class AsyncAddTask extends TimerTask {
        /**
         * Captured at construction, which is why callers assign the new Timer to barrageTimer
         * before creating the task.
         */
        private final Timer owner = barrageTimer;

        @Override
        public void run() {
            if (danmakuView != null) {
                L.log(FRAGMENT_TAG, "弹幕数量为--->  " + barrageTexts.size());
                for (String item : barrageTexts) {
                    if (owner != barrageTimer) break;
                    // Texts longer than 40 by CommonUtil.getTextLength are cut to 40 and given a
                    // trailing "...".
                    if (CommonUtil.getTextLength(item) > 40) {
                        item = CommonUtil.cutText(item, 40) + "...";
                    }
                    addDanmaku(item, R.drawable.danmaku_item_bg, true);
                    SystemClock.sleep(500 + new Random().nextInt(150));
                }
            }
        }
    }

    /**
     * Builds a live type-1 barrage lasting 5000 ms, timed at the view's current time so it appears
     * immediately, in white at 10dp, with the tag carrying the drawable resource id. It is called
     * from the timer thread.
     */
    private void addDanmaku(String content, int id, boolean isLive) {
        if (danmakuContext == null) return;
        // A local copy is taken because the main thread may null or swap danmakuView while this
        // runs on the timer thread.
        final DanmakuView view = danmakuView;
        if (view == null) return;
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(1, danmakuContext);
        if (danmaku == null || danmakuView == null) {
            return;
        }
        DanmakuTag tag = new DanmakuTag();
        tag.bitmapResId = id;
        danmaku.setTag(tag);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = 0;
        danmaku.isLive = isLive;
        danmaku.duration = new Duration(5000);
        danmaku.setTime(view.getCurrentTime());
        danmaku.textSize = BaseAppUtil.dpToPx(context, 10f);
        danmaku.textColor = 0xffffffff;
        view.addDanmaku(danmaku);
    }
}
