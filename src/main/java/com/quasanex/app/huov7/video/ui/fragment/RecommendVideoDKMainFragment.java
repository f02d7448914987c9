/*
 * Shows a vertical, page-snapping feed of game videos in which one shared player view is moved
 * into whichever row is snapped into place, with a scrolling bullet-comment (danmaku) overlay on
 * top of it. Video rows come from paged video/list requests in getPageData, driven by the refresh
 * helper and by scrolling near the end of the list; they fill items for the adapter and
 * videoModels for playback. Page selection from ViewPagerLayoutManager calls startPlay. The
 * scroll-idle handler rebinds currentHolder, gameId and danmakuView, then requests barrages, which
 * a Timer thread feeds into the view one at a time. EventBus events from elsewhere toggle, pause,
 * resume or refresh the feed, and a handler loop updates the row's progress bar each second;
 * onCreateViewLazy sets all of this up and onDestroy undoes it.
 */
package com.quasanex.app.huov7.video.ui.fragment;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.dueeeke.videoplayer.ijk.IjkPlayerFactory;
import com.dueeeke.videoplayer.player.VideoView;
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
 * Implementing AdvRefreshListener lets the MVCSwipeRefreshHelper built in initVideoViews call
 * getPageData for both pull-down refresh and load-more.
 */
public class RecommendVideoDKMainFragment extends AutoLazyFragment
        implements AdvRefreshListener{

    /**
     * Public and static; besides logging, it is handed to RecommendVideoProviderDK as an
     * identifier when the provider is created.
     */
    public static String TAG = "RecommendVideoDKMainFragment";
    //自定义播放器UI
    private MainVideoView videoView;
    /**
     * Attached to videoView as its controller; startPlay loads the current item's cover image into
     * this controller's thumb ImageView.
     */
    private TikTokController tikTokController;
    //弹幕布局
    private DanmakuView danmakuView;
    //弹幕解析器
    private BaseDanmakuParser danmakuParser;
    //弹幕配置参数
    private DanmakuContext danmakuContext;
    /**
     * Runs AsyncAddTask on its own background thread. A new Timer is created each time barrages
     * are fed, and it is cancelled and nulled when danmaku is closed or the fragment is destroyed.
     */
    Timer danmakuTimer;
    /**
     * Holds the danmakuTimer that was active when a drag or settle began. When the scroll then
     * settles on a different item, this timer is cancelled, so the previous video's feeder timer
     * does not keep running.
     */
    Timer pendingTimer;
    //贴顶助手
    private SnapHelper snapHelper;
    /**
     * A MVCSwipeRefreshHelper around srfl_recommend_video; it owns paging state and drives both
     * refresh() and loadMore().
     */
    BaseRefreshLayout refreshLayout;
    MultiTypeAdapter adapter;
    /**
     * Filled by ButterKnife from fragment_recommend_video. initVideoViews reads it directly, so
     * binding must be done before that method runs.
     */
    @BindView(R.id.rclv_recommend_video)
    RecyclerView rclv_recommend_video;
    /**
     * The single binder for GameVideoBean rows. After a page-1 load, getPageData asks it for its
     * current holder to find the danmaku view of the top row.
     */
    RecommendVideoProviderDK provider;

    @BindView(R.id.srfl_recommend_video)
    SwipeRefreshLayout srfl_recommend_video;

    /**
     * The holder of the row that is snapped into view. The progress bar, centre start icon,
     * loading bar and danmaku view are all read from it, and it stays null until a scroll settles
     * or the delayed page-1 callback sets it.
     */
    RecommendVideoProviderDK.ViewHolder currentHolder;

    //布局管理
    private ViewPagerLayoutManager layoutManager;
    //游戏ID（弹幕请求要用到）
    private String gameId;

    /**
     * Adapter backing list, holding GameVideoBean rows or an EmptyBean placeholder. startPlay
     * indexes videoModels with the same adapter position, so the two lists are expected to stay in
     * step.
     */
    Items items = new Items();
    /**
     * A server-issued cursor, read from every non-empty response. It is sent only for pages above
     * 1; page 1 always sends 0.
     */
    private long lastId = 0;//上拉增加数据的游标
    private int pageSize = 10;//下拉刷新的数据量
    //弹幕条数
    private int barrageLimit = 300;

    /**
     * The scroll-idle handler compares currentItem against previousItem. Only when they differ is
     * the old danmaku view torn down and barrages reloaded, so settling again on the same row
     * keeps its overlay.
     */
    private int currentItem = 0;
    private int previousItem = 0;
    private int lastVisibleItem = 0;//记录最后一个可见的条目的位置
    /**
     * The position last handed to startPlay. onPageSelected ignores a repeat of it, and
     * onPageRelease releases the player only when the page being released is this one.
     */
    private int currentPage;

    //业务数据
    private List<VideoPlayerModel> videoModels = new ArrayList<>();

    /**
     * A self-reposting loop on mHandler that sets the current row's progress bar to a 0–100
     * percentage while the video plays. It runs from initVideoViews until onDestroy removes it.
     */
    Runnable progressRunnable = new Runnable() {
        @Override
        public void run() {
            if (videoView.isPlaying()) {
                long duration = videoView.getDuration();
                long position = videoView.getCurrentPosition();
                // Multiplying before dividing keeps integer precision. For example, position
                // 12,000 ms of 48,000 ms gives 1,200,000 / 48,000 = 25.
                long value = 100 * position / duration;
                if (currentHolder != null) {
                    currentHolder.getVideoProgress().setProgress((int) value);
                }
            }
            // Re-posted whether or not the video is playing, so the loop keeps polling through
            // pauses.
            mHandler.postDelayed(this, 1000);
        }
    };
    //弹幕接口返回的数据集合
    private List<String> barrages = new ArrayList<>();

    /**
     * Turns the overlay on or off. Opening rebuilds the danmaku context and view, then replays the
     * cached barrages if any exist, otherwise fetches them for gameId. Closing releases and hides
     * the view and drops the feeder timer.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDanmakuOpenOrCloseEvent(DanmakuOpenOrCloseEvent danmakuOpenOrCloseEvent) {
        if (danmakuView != null) {
            if (danmakuOpenOrCloseEvent.isOpen()) {
                //弹幕初始化
               initDanmakuView();
               // An empty cache means nothing has been fetched yet for this game, or the last
               // response was empty, so a network request is made.
               if(barrages.size()<=0){
                   loadDanmaku();
               }else{
                   danmakuTimer = new Timer();
                   //添加一个弹幕任务，因为本次是从本地加载弹幕，timer的延迟时间为0
                   danmakuTimer.schedule(new AsyncAddTask(), 0);
               }
            }else{
                danmakuView.release();
                danmakuView.hide();
                if(danmakuTimer!=null){
                    danmakuTimer.cancel();
                    danmakuTimer = null;
                }
            }

        }
    }


    /**
     * Runs on the Timer's own thread, not the main thread. It adds every cached barrage to the
     * current danmaku view with a 500 to 649 ms pause between entries, so a full list of 300 takes
     * several minutes. It stops adding once danmakuView is no longer the view it started with.
     */
    class AsyncAddTask extends TimerTask{
        /**
         * Initialised when the task is constructed, so it records the view that was current on the
         * scheduling thread at that moment.
         */
        private final DanmakuView view = danmakuView;

        @Override
        public void run() {
            if(danmakuView!=null){
                L.debug(TAG,"弹幕数量为--->  "+barrages.size());
                for (String item : barrages) {
                    if(danmakuView != view){
                        break;
                    }
                    String content = item;
                    // Text whose length, as CommonUtil measures it, is over 40 is cut to 40 and
                    // given a trailing "..."; a 50-long string becomes its first 40 plus the
                    // ellipsis.
                    if(CommonUtil.getTextLength(content) > 40){
                        content = CommonUtil.cutText(content, 40) + "...";
                    }
                    addDanmaku(content,R.drawable.danmaku_item_bg, true);
                    // nextInt(150) returns 0 to 149, so each pause is between 500 and 649 ms. A
                    // new Random is created for every entry.
                    SystemClock.sleep(500 + new Random().nextInt(150));
                }
            }
        }
    }

    /**
     * Teardown: release the danmaku view, unregister from EventBus, stop the feeding timer,
     * unregister the screen receiver that onCreateViewLazy registered, release the player, and
     * stop the progress loop.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if(danmakuView!=null){
            danmakuView.release();
            danmakuView = null;
        }
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if(danmakuTimer!=null){
            danmakuTimer.cancel();
            danmakuTimer = null;
        }
        if(screenReceiver!=null){
            // The receiver was registered on the activity, not on the fragment, so it has to be
            // unregistered through getActivity().
            getActivity().unregisterReceiver(screenReceiver);
        }
        if (videoView != null) {
            videoView.release();
        }
        mHandler.removeCallbacks(progressRunnable);
    }


    /**
     * Only an event for position 0 refreshes the feed. That refresh reaches getPageData as page 1,
     * which scrolls back to the top and rebuilds the danmaku view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoUpdateEvent(MainVideoUpdateEvent mainVideoUpdateEvent) {
        if (refreshLayout != null) {
            if (mainVideoUpdateEvent.getPosition() == 0) {
                refreshLayout.refresh();
            }
        }

    }

    /**
     * Acts as a play/pause toggle on the shared player. The current row's centre icon is shown
     * while paused and hidden while playing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSimpleClickEvent(SimpleClickEvent simpleClickEvent) {
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
                //显示暂停播放的按钮
                if (currentHolder != null) {
                    currentHolder.getCenterStartIcon().setVisibility(View.VISIBLE);
                }
            } else {
                videoView.resume();
                if (currentHolder != null) {
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * On pause, the danmaku is paused only when both the page position and the video position are
     * 0, but the video is paused in every case. On resume, playback starts only for positions 0/0
     * while the app is in the foreground and the current activity name contains "MainActivity";
     * any other position pauses the video instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoAndDanmakuPauseOrResumeEvent(VideoAndDanmakuPauseOrResumeEvent videoAndDanmakuPauseOrResumeEvent) {
        if (videoAndDanmakuPauseOrResumeEvent.isPause()) {//处于主页时才暂停弹幕
            if(videoAndDanmakuPauseOrResumeEvent.getPagePosition()==0&&videoAndDanmakuPauseOrResumeEvent.getVideoPosition()==0){
                if (danmakuView != null && danmakuView.isPrepared()) {
                    danmakuView.pause();
                }
                videoView.pause();
            }else{
                videoView.pause();
            }
        } else {
            if (videoAndDanmakuPauseOrResumeEvent.getPagePosition() == 0&&videoAndDanmakuPauseOrResumeEvent.getVideoPosition()==0) {//处于主页时才播放
                if(ActivityLifecycleCallbacksImp.isForeground&&ActivityLifecycleCallbacksImp.currentActivity.contains("MainActivity")){
                    if (danmakuView != null &&danmakuView.isPrepared()) {
                        danmakuView.resume();
                    }
                    if(currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE){
                        currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                    }
                    videoView.start();
                }
            }else{
                videoView.pause();
            }
        }
    }

    /**
     * A stop request always pauses. A play request acts only for curPosition 0: it hides the start
     * icon and resumes a paused, prepared danmaku view. It then starts the video only if
     * MainActivity.currentTab is 0 in video-only mode or 2 otherwise, and pauses it on any other
     * tab.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoStopPlayEvent(VideoStopPlayEvent videoStopPlayEvent) {
        if (videoStopPlayEvent.isStop()) {
            videoView.pause();
        } else {
            if (videoStopPlayEvent.getCurPosition() == 0) {
                if(currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE){
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
                if (danmakuView != null &&danmakuView.isPrepared()&& danmakuView.isPaused()) {
                    danmakuView.resume();
                }
                if(SdkConstant.isOnlyShowVideo){
                    if(MainActivity.currentTab==0){
                        // The isHistoryClose flag is cleared right before playback restarts on the
                        // matching tab.
                        if(SdkConstant.isHistoryClose){
                            SdkConstant.isHistoryClose = false;
                        }
                        videoView.start();
                    }else{
                        videoView.pause();
                    }
                }else{
                    if(MainActivity.currentTab==2){
                        if(SdkConstant.isHistoryClose){
                            SdkConstant.isHistoryClose = false;
                        }
                        videoView.start();
                    }else{
                        videoView.pause();
                    }
                }

            }
        }

    }

    /**
     * 加载弹幕
     */
    private void loadDanmaku() {
        // Requests up to barrageLimit (300) barrages for the current gameId. The same path string
        // is used both to build the params and to build the URL.
        HttpParams params = AppApi.createParams("video/barrage");
        params.put("gameId", gameId);
        params.put("limit", barrageLimit);
        NetRequest builder = NetRequest.of(this);
        builder.setParams(params);
        builder.request(AppApi.buildUrl("video/barrage")
                , new HttpJsonCallBackDialog<DanmakuResultBean>(){

                    @Override
                    public void onDataSuccess(DanmakuResultBean danmakuResultBean) {
                        // A non-empty list replaces the cached barrages and starts a fresh timer
                        // that feeds them from the start. An empty list, or a network failure
                        // below, hides the view instead.
                        if(danmakuResultBean!=null&&danmakuResultBean.getData().getBarrageList().size()>0){
                            barrages = danmakuResultBean.getData().getBarrageList();
                            danmakuTimer = new Timer();
                            //添加一个弹幕任务，因为本次是从本地加载弹幕，timer的延迟时间为0
                            danmakuTimer.schedule(new AsyncAddTask(), 0);
                        }else{
                            danmakuView.hide();
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String response) {
                        danmakuView.hide();
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String response) {
                        super.onDataFailure(errorNo, strMsg, response);
                    }
                });
    }

    /**
     * Builds a new DanmakuContext each time initDanmakuView runs. It sets a stroke style, a scroll
     * speed factor of 1.2 and a text scale of 1.2, uses BackgroundCacheStuffer to draw item
     * backgrounds, and applies a 40 px margin.
     */
    private void configureDanmaku() {
        // 设置最大显示行数
        HashMap<Integer, Integer> maxLinesPair = new HashMap<>();
        // Keys are danmaku types. Only right-to-left scrolling entries get a line cap, and those
        // are the only type addDanmaku creates.
        maxLinesPair.put(BaseDanmaku.TYPE_SCROLL_RL,3);//滚动弹幕最大显示3行
        HashMap<Integer, Boolean> overlappingEnablePair = new HashMap<>();
        // Both scrolling and fixed-top types are set to true in the overlap map passed to
        // preventOverlapping.
        overlappingEnablePair.put(BaseDanmaku.TYPE_SCROLL_RL, true);
        overlappingEnablePair.put(BaseDanmaku.TYPE_FIX_TOP, true);
        danmakuContext = DanmakuContext.create();
        danmakuContext.setDanmakuStyle(2, new float[]{
                3   //描边的厚度
        }).setDuplicateMergingEnabled(false)
                .setScrollSpeedFactor(1.2f)
                 .setScaleTextSize(1.2f)
                 .setCacheStuffer(new BackgroundCacheStuffer(mContext), null)// 设置弹幕背景
                 .setMaximumLines(maxLinesPair)
                 .preventOverlapping(overlappingEnablePair)
                 .setDanmakuMargin(40);


        danmakuParser = new BaseDanmakuParser() {
            @Override
            protected Danmakus parse() {
                //弹幕由定时任务逐条添加，这里返回空集合
                return new Danmakus();
            }
        };

    }


    /**
     * configureDanmaku runs before the null check, so danmakuContext is rebuilt even when there is
     * no view. That matters because addDanmaku reads it from the timer thread.
     */
    private void initDanmakuView() {
        configureDanmaku();
        if (danmakuView == null) {
            return;
        }
        danmakuView.setCallback(new DrawHandler.Callback() {
            @Override
            public void drawingFinished() {
            }

            @Override
            public void danmakuShown(BaseDanmaku danmaku) {

            }

            // prepare() is asynchronous in this library. Drawing starts only once this callback
            // fires, and the check guards against the view being cleared in the meantime.
            @Override
            public void prepared() {
                if (danmakuView != null) {
                    danmakuView.start();
                }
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

            // A tap on a danmaku only logs the last tapped entry's text. It consumes the click
            // when there is such an entry and lets it pass through otherwise.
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
        // A stored user preference that defaults to on. When it is off, the view is also paused so
        // its timeline does not advance while hidden.
        boolean danmakuIsOpen = SP.getBoolean("danmakuIsOpen",true);
        if(danmakuIsOpen){
            danmakuView.show();
        }else{
            danmakuView.hide();
            danmakuView.pause();
        }


    }




    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if(danmakuView!=null&& danmakuView.isPrepared()){
            danmakuView.pause();
        }
        if(videoView.isPlaying()){
            videoView.pause();
        }


    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (danmakuView != null && danmakuView.isPrepared() && danmakuView.isPaused()) {
            danmakuView.resume();
        }
        if (SdkConstant.isOnlyShowVideo) {
            if (MainActivity.currentTab == 0 && GameVideoFragment.currentTab == 0) {
                if (currentHolder != null && currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                    currentHolder.getCenterStartIcon().setVisibility(View.GONE);
                }
                videoView.resume();
            }
        } else if (MainActivity.currentTab == 2 && GameVideoFragment.currentTab == 0) {
            if (currentHolder != null && currentHolder.getCenterStartIcon().getVisibility() == View.VISIBLE) {
                currentHolder.getCenterStartIcon().setVisibility(View.GONE);
            }
            videoView.resume();
        }
    }

    private void initVideoViews() {
        // One MainVideoView is created here and reused for every row; startPlay reparents it and
        // swaps its URL. Looping keeps a single video repeating until the user pages away.
        videoView = new MainVideoView(mContext);
        videoView.setLooping(true);
        tikTokController = new TikTokController(mContext);
        videoView.setVideoController(tikTokController);
        refreshLayout = new MVCSwipeRefreshHelper(srfl_recommend_video);
        //设置布局管理器
        layoutManager = new ViewPagerLayoutManager(mContext, OrientationHelper.VERTICAL);
        // The layout manager supplies the snap helper, and the scroll listener below uses it to
        // find the row currently snapped into place.
        snapHelper = layoutManager.getSnapHelper();
        rclv_recommend_video.setLayoutManager(layoutManager);
        rclv_recommend_video.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        provider = new RecommendVideoProviderDK(mContext,0,TAG);
        // Only these two types are registered, so items should hold nothing but GameVideoBean and
        // EmptyBean.
        adapter.register(GameVideoBean.class, provider);
        adapter.register(EmptyBean.class, new VideoEmptyProvider(refreshLayout));
        refreshLayout.setAdvRefreshListener(this);
        refreshLayout.setAdapter(adapter);
        // Starts the first load. The helper calls back into getPageData, and the first page's rows
        // arrive asynchronously.
        refreshLayout.refresh();
        layoutManager.setOnViewPagerListener(new OnViewPagerListener() {
            @Override
            public void onInitComplete() {
                startPlay(0);
                currentPage = 0;
            }

            @Override
            public void onPageRelease(boolean isNext, int position) {
                L.debug(TAG,"222222  onPageRelease  mCurrentPosition ---> " + currentPage);
                L.debug(TAG,"222222  onPageRelease  position         ---> " + position);

                // Releasing only when the outgoing page is the one playing keeps the off-screen
                // page from stopping the shared player.
                if (currentPage == position) {
                    videoView.release();
                }
            }

            @Override
            public void onPageSelected(int position, boolean isNext) {
                // A repeat selection of the playing page does nothing, so it does not restart from
                // the beginning.
                if (currentPage == position) return;
                startPlay(position);
                currentPage = position;
            }
        });
        rclv_recommend_video.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                switch (newState) {
                    // Runs when scrolling stops. It finds the snapped row, tears down the old
                    // overlay if the row changed, and binds the new holder, gameId and danmaku
                    // view before reloading barrages.
                    case RecyclerView.SCROLL_STATE_IDLE:
                        //空闲状态
                        View snapView = snapHelper.findSnapView(layoutManager);
                        currentItem = recyclerView.getChildAdapterPosition(snapView);
                        L.debug(TAG,"当前条目是-->  "+ currentItem);
                        L.warn(TAG,"老的条目是-->  "+ previousItem);

                        // A negative position means the snapped view has no adapter position. An
                        // EmptyBean row has no video or game to bind, so handling stops there too.
                        if(currentItem<0){
                            return;
                        }else{
                            if(items.get(currentItem) instanceof EmptyBean){
                                return;
                            }
                        }
                        // The old view is released and its entries removed before the reference
                        // moves on. This way AsyncAddTask's identity check sees a different view
                        // and stops feeding.
                        if(previousItem!= currentItem){
                            if(danmakuView!=null){
                                danmakuView.release();
                                danmakuView.clear();
                                danmakuView.removeAllDanmakus();
                                danmakuView.hide();
                                danmakuView = null;
                            }
                        }
                        // This cast is reached only after EmptyBean has returned above. Its gameId
                        // is used by the next loadDanmaku call.
                        GameVideoBean gameVideoBean = (GameVideoBean) items.get(currentItem);
                        gameId = gameVideoBean.getGameId();
                        RecommendVideoProviderDK.ViewHolder holder = (RecommendVideoProviderDK.ViewHolder) recyclerView
                                .getChildViewHolder(snapView);
                        if(holder!=null){
                            currentHolder = holder;
                            currentHolder.getVideoProgress().setProgress(0);
                            currentHolder.getVideoProgress().setVisibility(View.VISIBLE);
                            danmakuView = currentHolder.getDanmakuView();
                            // Only a real change of row cancels the stashed feeder timer and
                            // reloads barrages. In video-only mode, or with the preference off,
                            // the view is initialised but no barrages are requested.
                            if(previousItem!= currentItem){
                                if(pendingTimer!=null){
                                    pendingTimer.cancel();
                                    pendingTimer = null;
                                }
                                initDanmakuView();
                                if(!SdkConstant.isOnlyShowVideo){
                                    boolean danmakuIsOpen = SP.getBoolean("danmakuIsOpen",true);
                                    if(danmakuIsOpen){
                                        loadDanmaku();
                                    }
                                }
                            }
                        }
                        previousItem = currentItem;
                        break;
                    // There is no break here, so a drag falls through to the settling case. Both
                    // hide the snapped row's progress bar and stash the current feeder timer.
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        //滑动中...的状态
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        View v = snapHelper.findSnapView(layoutManager);
                        if(recyclerView.getChildViewHolder(v) instanceof RecommendVideoProviderDK.ViewHolder){
                            RecommendVideoProviderDK.ViewHolder mHolder = (RecommendVideoProviderDK.ViewHolder) recyclerView.getChildViewHolder(v);
                            currentHolder = mHolder;
                            mHolder.getVideoProgress().setVisibility(View.INVISIBLE);
                        }
                        // danmakuTimer itself is not cleared. It is only copied so the idle case
                        // can cancel it if the row changes.
                        pendingTimer = danmakuTimer;
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Asks for the next page when the last visible row is within the last 4 items and
                // the list has more than 4. With 10 items, index 6 or later triggers loadMore, and
                // this check repeats on every scroll callback inside that window.
                lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                L.debug(TAG, "lastVisibleItemPosition ==> " + lastVisibleItem);
                if(items.size()>4){
                    if(lastVisibleItem>=items.size()-4){
                        refreshLayout.loadMore();
                    }
                }
            }
        });
        // Starts the progress loop, with its first tick one second after setup.
        mHandler.postDelayed(progressRunnable, 1000);
    }

    //下拉加载刷新的接口回调
    @Override
    public void getPageData(int page) {
        HttpParams params = AppApi.createParams("video/list");
        params.put("deviceId", DeviceUtil.getDeviceId(mContext));
        if (page > 1) {
            params.put("lastId", String.valueOf(lastId));
        } else {
            params.put("lastId", String.valueOf(0));
        }
        params.put("limit", String.valueOf(pageSize));
        // Sends the shared resetVideo flag; it is set to 2 after any non-empty response, so later
        // requests send 2.
        params.put("reset", SdkConstant.resetVideo);
        NetRequest builder = NetRequest.of(this);
        builder.setParams(params);
        builder.request(AppApi.buildUrl("video/list")
                , new HttpJsonCallBackDialog<RecommendVideoResultBean>() {

                    @Override
                    public void onDataSuccess(RecommendVideoResultBean recommendVideoResultBean) {
                        if (recommendVideoResultBean != null && recommendVideoResultBean.getData().getList().size() > 0) {
                            SdkConstant.resetVideo = 2;
                            gameId = recommendVideoResultBean.getData().getList().get(0).getGameId();

                            lastId = recommendVideoResultBean.getData().getLastId();
                            ArrayList<Object> temp = new Items();
                            temp.addAll(recommendVideoResultBean.getData().getList());
                            // Integer.MAX_VALUE is passed as the page limit, so paging is never
                            // stopped by a page count and ends only on an empty response.
                            refreshLayout.resultLoadData(items, temp, Integer.MAX_VALUE);
                            // On page 1 the player models are cleared before being rebuilt. On
                            // later pages they are appended in the same order as the new rows.
                            if(page==1){
                                if(videoModels.size()>0){
                                    videoModels.clear();
                                }
                            }
                            for (GameVideoBean model : recommendVideoResultBean.getData().getList()) {
                                VideoPlayerModel videoPlayerModel = new VideoPlayerModel(model.getVideoCoverImage(), model.getVideoUrl());
                                videoModels.add(videoPlayerModel);
                            }
                            if (page == 1) {
                                rclv_recommend_video.getLayoutManager().scrollToPosition(0);
                                // The previous video's overlay is torn down at once. Its
                                // replacement is bound after the delay below, once the list has
                                // scrolled back to the top.
                                if(danmakuView!=null){
                                    danmakuView.release();
                                    danmakuView.clear();
                                    danmakuView.removeAllDanmakus();
                                    danmakuView.hide();
                                    danmakuView = null;
                                }
                                // Runs 1500 ms later and takes the provider's current holder at
                                // that point. If the provider has none, danmakuView stays null and
                                // initDanmakuView stops after rebuilding the context.
                                mHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if(provider.getCurrentHolder()!=null){
                                            currentHolder = provider.getCurrentHolder();
                                            danmakuView = currentHolder.getDanmakuView();
                                            L.debug(TAG, "mHolder = " + currentHolder.toString());
                                        }

                                        initDanmakuView();
                                        if(!SdkConstant.isOnlyShowVideo){
                                            boolean danmakuIsOpen = SP.getBoolean("danmakuIsOpen",true);
                                            if(danmakuIsOpen){
                                                loadDanmaku();
                                            }
                                        }
                                    }
                                },1500);

                            }
                        } else {
                            // An empty first page replaces the list with a placeholder. An empty
                            // later page hands resultLoadData an empty list and page - 1, so page
                            // 3 reports 2.
                            if (page == 1) {
                                CommonUtil.showEmpty(items, "暂时没有视频数据哦！", refreshLayout);
                            } else {
                                refreshLayout.resultLoadData(items, new ArrayList<Object>(), page - 1);
                            }
                        }

                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String response) {
                        // Only a first-page failure shows the retry placeholder. A failed later
                        // page leaves the rows already loaded as they are.
                        if (page == 1) {
                            CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
                        }
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String response) {
                        super.onDataFailure(errorNo, strMsg, response);
                    }
                });
    }

    /**
     * Created and registered in onCreateViewLazy, and unregistered in onDestroy.
     */
    private ScreenBroadcastReceiver screenReceiver;
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_recommend_video);
        EventBus.getDefault().register(this);
        initVideoViews();
        screenReceiver = new ScreenBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_OFF);//屏幕灭屏广播
        filter.addAction(Intent.ACTION_SCREEN_ON);//屏幕亮屏广播
        filter.addAction(Intent.ACTION_USER_PRESENT);//屏幕解锁广播
        this.getActivity().registerReceiver(screenReceiver, filter);

    }


    /**
     * 开始播放
     *
     * @param position 列表位置
     */
    private void startPlay(int position) {
        // Resets the old holder's UI to a loading state before the player moves.
        if(currentHolder!=null){
            currentHolder.getCenterStartIcon().setVisibility(View.GONE);
            currentHolder.getLoadingBar().setVisibility(View.VISIBLE);
            currentHolder.getVideoProgress().setVisibility(View.GONE);
        }
        // The container is looked up in the RecyclerView's first attached child view, not by
        // adapter position.
        FrameLayout videoContainer = (FrameLayout) rclv_recommend_video.getChildAt(0).findViewById(R.id.video_container);
        ImageView imageView = tikTokController.getThumb();
        Glide.with(this)
                .load(videoModels.get(position).getCover())
                .into(imageView);
        // A view can have only one parent, so the shared player is detached from its previous
        // row's container before being added to the new one.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        videoContainer.addView(videoView);
        L.debug(TAG, "startPlay position ==> " + position);
        // The URL comes from videoModels at the same adapter position, so a position past the
        // loaded models would throw.
        videoView.setUrl(videoModels.get(position).getVideoUrl());
        videoView.setScreenScale(VideoView.SCREEN_SCALE_DEFAULT);
        // A new Ijk player factory is set on every call, before start().
        videoView.setPlayerFactory(IjkPlayerFactory.create(mContext));
        videoView.start();
        int currentPlayState = videoView.getCurrentPlayState();
        L.debug(TAG, "currentPlayState ==> " + currentPlayState);
        // 500 ms later, start() is called again if playback has not begun, and the loading bar is
        // swapped for the progress bar.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!videoView.isPlaying()){
                    videoView.start();
                }
                if(currentHolder!=null){
                    currentHolder.getLoadingBar().setVisibility(View.GONE);
                    currentHolder.getVideoProgress().setVisibility(View.VISIBLE);
                }
            }
        },500);
    }


    /**
     * 添加一条弹幕
     */
    private void addDanmaku(String content,int bitmapResId,boolean withBorder) {
        // Called from the timer thread, so the view may be cleared at any point; it is read once
        // into a local before use.
        DanmakuView view = danmakuView;
        // The context is built in configureDanmaku. If it or the view is missing, this entry is
        // dropped quietly rather than queued.
        if (danmakuContext == null||view == null) {
            return;
        }
        // The factory can return null, which is checked for right after.
        BaseDanmaku danmaku = danmakuContext.mDanmakuFactory.createDanmaku(BaseDanmaku.TYPE_SCROLL_RL, danmakuContext);
        if (danmaku == null||view == null) {
            return;
        }
        DanmakuTag danmakuTag = new DanmakuTag();
        // The tag carries the background drawable id for this entry; the caller passes
        // R.drawable.danmaku_item_bg.
        danmakuTag.bitmapResId = bitmapResId;
        danmaku.setTag(danmakuTag);
        danmaku.text = content;
        danmaku.padding = 5;
        danmaku.priority = (byte) 0;
        // isLive is set from withBorder, and AsyncAddTask always passes true.
        danmaku.isLive = withBorder;
        // Each entry is on screen for 5000 ms.
        danmaku.duration = new Duration(5000);
        // Using the view's current time makes the entry appear as soon as it is added, not at some
        // point later in the timeline.
        danmaku.setTime(view.getCurrentTime() );
        // The size is converted from 10 dp to pixels for this device's density.
        danmaku.textSize = BaseAppUtil.dpToPx(mContext, 10f);
        danmaku.textColor = Color.WHITE;
        //在播放器视图中添加一条弹幕
        if (view != null) {
            view.addDanmaku(danmaku);
        }
    }
}
