/*
 * Shows a list of recommended game videos loaded from the "game/hall/recommend" endpoint, with one
 * shared MainVideoView that moves into whichever row is playing. onCreateViewLazy registers for
 * EventBus and calls initRecyclerView, which builds the player and adapter and starts the load. On
 * a successful load, rows 0..n-1 of items line up with the same indices in videoPlayerModels.
 * startPlay and releaseVideo keep playingPosition in step with the container that holds the
 * player. Scrolling, row detach, network events, page-switch events and the lazy pause/resume
 * hooks drive those two methods, with playback state passed between pages through static
 * SdkConstant fields.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.MainVideoResultBean;
import com.quasanex.app.huov7.model.NetworkStateChangeEvent;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.provider.ChoicenessGameVideoItemProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.SplitLineViewProvider;
import com.quasanex.app.huov7.receiver.NetWorkStateReceiver;
import com.quasanex.app.huov7.ui.ActivityLifecycleCallbacksImp;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.model.VideoPlayerModel;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 精选游戏列表界面
 */
public class ChoicenessGameListFragment extends AutoLazyFragment
        implements AdvRefreshListener {

    /**
     * Filled by ChoicenessGameListFragment_ViewBinding and set back to null when that binding is
     * unbound.
     */
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * Disabled in initRecyclerView, so pull-to-refresh does nothing on this page.
     */
    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;

    BaseRefreshLayout refreshLayout;

    private MultiTypeAdapter adapter;
    /**
     * The adapter wraps this same list, so changes made here show on screen only after a notify
     * call on the adapter.
     */
    private Items items = new Items();

    /**
     * Receives the old playingPosition when the player reports STATE_IDLE.
     */
    protected int lastPlayPosition;
    /**
     * -1 means the player is attached to no row; startPlay returns early when asked for the row
     * already in this field.
     */
    protected int playingPosition = -1;
    /**
     * The single player for the whole list; startPlay detaches it from its old container and adds
     * it to the new row's container.
     */
    private MainVideoView videoView;
    private MainVideoController videoController;  //控制器

    /**
     * Refreshed on every onScrolled call and read when scrolling becomes idle.
     */
    private int lastVisiblePosition;
    /**
     * Counts idle stops at the bottom of the list; the second stop there (count already above
     * zero) plays the last visible row and resets the count to 0.
     */
    private int bottomReachCount;
    private int pendingPosition = -1;
    private boolean itemClicked = false;

    /**
     * Cleared and rebuilt from the response on each successful load.
     */
    private List<GameVideoBean> gameVideoList = new ArrayList<>();   //视频列表源集合

    /**
     * Built in the same order as gameVideoList, so startPlay can read a row's URL by its adapter
     * position.
     */
    private List<VideoPlayerModel> videoPlayerModels = new ArrayList<>();
    /**
     * Limits the non-WiFi toast from the play listener to once per fragment instance; the other
     * places that show it do not check this.
     */
    private int wifiTipCount = 0;

    /**
     * Created and registered in onResumeLazy, then unregistered and set to null in onPauseLazy, so
     * each resume registers it again.
     */
    private NetWorkStateReceiver networkReceiver;
    /**
     * Set when a mobile-data event pauses playback; the next controller click shows the data
     * warning once and clears it.
     */
    private boolean mobileDataPaused;

    /**
     * Tears down the current playback: releases the player, leaves full screen, puts the activity
     * back into portrait if needed, and clears playingPosition.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() !=
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        // Without this reset, a later startPlay for the same row would return early and leave the
        // released player showing nothing.
        playingPosition = -1;
    }

    private void initRecyclerView() {
        // The player and controller must exist before the adapter, the listeners or the load
        // callback can reach startPlay.
        initVideoView();

        recyclerView.setLayoutManager(new MyLinearLayoutManager(mContext));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // Video rows, split lines and the "no more data" footer each get their own provider,
        // chosen by the class of each entry in items.
        adapter  = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        ChoicenessGameVideoItemProvider videoItemProvider = new ChoicenessGameVideoItemProvider();
        adapter.register(GameVideoBean.class, videoItemProvider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        recyclerView.setAdapter(adapter);
        // The request starts before the listeners below are added; its success callback fills
        // items and may auto-play row 0.
        loadRecommendList();

        swrefresh.setEnabled(false);

        // A tap on a row's play control always calls startPlay; on non-WiFi it first shows the
        // data warning, at most once.
        videoItemProvider.setOnPlayVideoListener(position -> {
            //检测wifi环境
            if (!BaseAppUtil.isWifiConnected(mContext)) {
                if (wifiTipCount == 0) {
                    T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    wifiTipCount++;
                }
            }
            startPlay(position);
        });

        // Hands the row's playback state to the detail page through SdkConstant before opening it.
        videoItemProvider.setOnEnterDetailListener((position, gameVideoBean) -> {
            // Remembered so onResumeLazy can resume or start this row when the user comes back.
            pendingPosition = position;
            // Stops onPauseLazy from overwriting the saved play state, since the detail page
            // already took it.
            itemClicked = true;
            // Cleared so that onResumeLazy falls back to mVideoCurPlayPosition when it restarts
            // this row.
            SdkConstant.curChoicePlayPosition = 0;
            // If the tapped row is the one playing, its real position and playing flag are saved;
            // otherwise the detail page starts from 0 and is told nothing was playing.
            if (playingPosition == position) {
                SdkConstant.isVideoPlaying = videoView.isPlaying();
                videoView.pause();

                // Saved under the current URL, so a player that opens the same URL can resume from
                // this position.
                VideoViewManager.getConfig()
                        .mProgressManager
                        .saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                SdkConstant.mVideoCurPlayPosition = videoView.getCurrentPosition();
            } else {
                SdkConstant.mVideoCurPlayPosition = 0;
                SdkConstant.isVideoPlaying = false;
                VideoViewManager.getConfig()
                        .mProgressManager
                        .saveProgress(gameVideoBean.getVideoUrl(), 0);
                videoView.pause();
            }
            // The detail page receives the game id and the same video URL.
            GameDetailActivity.startWithVideo(mContext,
                    gameVideoBean.getGameId(),
                    gameVideoBean.getVideoUrl());
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Autoplay while scrolling happens only when scrolling stops and the device is on
                // WiFi.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(mContext)) {
                        // This may already start a fully visible row before the bottom-of-list
                        // check below runs.
                        checkVisibleItems(recyclerView);

                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        int visibleItemCount = manager.getChildCount();
                        int totalItemCount = manager.getItemCount();
                        // Bottom test: the last visible index is at or past the last adapter index
                        // and the last scroll moved toward the end. Example: 10 items,
                        // lastVisiblePosition 9, scrollDy 12 passes; the first idle stop raises
                        // bottomReachCount to 1, and the next one plays row 9 unless it is already
                        // playing.
                        if (visibleItemCount > 0 && lastVisiblePosition >= totalItemCount - 1 && scrollDy > 0) {
                            L.debug(TAG, "已经到底部");
                            if (bottomReachCount > 0 && playingPosition != lastVisiblePosition) {
                                startPlay(lastVisiblePosition);
                                bottomReachCount = 0;
                            } else {
                                bottomReachCount++;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Keeps the last vertical delta; a positive value means the list was moving toward
                // its end.
                scrollDy = dy;
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Frees the player when its row scrolls out of the window, except in full screen.
                FrameLayout playerContainer = view.findViewById(com.quasanex.app.huov7.R.id.video_container);
                //列表项移出窗口时，若其中是当前播放器且不在全屏，则销毁播放器
                View v = playerContainer.getChildAt(2);
                // The identity check against videoView ignores rows whose container does not hold
                // the shared player at child index 2.
                if (v != null && v == videoView && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });
    }

    /**
     * Walks the attached children in layout order and plays the first whose video container is
     * fully visible, then stops. Each child's tag must be the provider's ViewHolder. Example: a
     * container 400 px high with a local visible rect from 0 to 400 is played; one clipped to
     * 0..250 is skipped.
     */
    private void checkVisibleItems(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        int visibleItemCount = recyclerView.getChildCount();
        L.log("ChildCount:" + visibleItemCount);
        for (int i = 0; i < visibleItemCount; i++) {
            View view = recyclerView.getChildAt(i);
            if (view == null) continue;
            ChoicenessGameVideoItemProvider.ViewHolder holder =
                    (ChoicenessGameVideoItemProvider.ViewHolder) view.getTag();
            Rect bounds = new Rect();
            holder.getVideoContainer().getLocalVisibleRect(bounds);
            int height = holder.getVideoContainer().getHeight();
            if (bounds.top == 0 && bounds.bottom == height) {
                startPlay(holder.getBindPosition());
                return;
            }
        }
    }

    /**
     * Written in onScrolled and read in onScrollStateChanged.
     */
    private int scrollDy;


    /**
     * Only a connected mobile network has an effect: it pauses the playing video unless
     * isOnlyShowVideo is set, and stores the position in curChoicePlayPosition so the next
     * startPlay skips to it. A WiFi connection changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// 在ui线程执行
    public void OnNetworkStateChangeEvent(NetworkStateChangeEvent event) {
        NetworkInfo networkInfo = event.getNetworkInfo();
        if (networkInfo.isConnected()) {
            String typeName = networkInfo.getTypeName();
            if (typeName.equals("WIFI")) {
                //wifi连接状态

            } else if (typeName.equals("MOBILE")) {
                if (videoView != null && videoView.isPlaying() && !SdkConstant.isOnlyShowVideo) {
                    //移动数据连接状态
                    videoView.pause();
                    mobileDataPaused = true;
                    SdkConstant.curChoicePlayPosition = videoView.getCurrentPosition();
                }
            }
        }
    }

    /**
     * A pause request pauses unless page 1 with category 0 is the target. A play request resumes
     * only for page 1, category 0 while the app is in the foreground, and pauses in every other
     * case.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)// 在ui线程执行
    public void onChoiceVideoPauseOrPlayEvent(ChoiceVideoPauseOrPlayEvent event) {
        if (event.isPause()) {
            if (event.getPagePosition() == 1 && event.getCategoryPosition() != 0) {
                videoView.pause();
            } else if (event.getPagePosition() != 1) {
                videoView.pause();
            }
        } else {
            if (event.getPagePosition() == 1 && event.getCategoryPosition() == 0) {
                if (ActivityLifecycleCallbacksImp.isForeground) {
                    videoView.resume();
                }
            } else {
                videoView.pause();
            }
        }
    }

    /**
     * 销毁时回收视频资源
     */
    @Override
    public void onDestroy() {
        // Releases the player if it was created; the view may not have been built if
        // onCreateViewLazy never ran.
        super.onDestroy();
        // Guarded so a second destroy, or one that runs before onCreateViewLazy registered, does not
        // throw.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (videoView != null) {
            videoView.release();
        }
    }

    /**
     * Moves the shared player into the row at this position and starts it. The row must be laid
     * out, because its view is found through the layout manager.
     */
    private void startPlay(int position) {
        if (playingPosition == position) {
            return;
        }
        // Releases the previous playback first, so only one row ever holds a live player.
        if (playingPosition != -1) {
            releaseVideo();
        }

        FrameLayout viewItem = (FrameLayout) recyclerView
                .getLayoutManager()
                .findViewByPosition(position)
                .findViewById(com.quasanex.app.huov7.R.id.video_container);

        // A view can have only one parent, so the player must leave its old container before
        // addView.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        viewItem.addView(videoView);

        L.debug(TAG, "startPlay position ==> " + position);
        // The position indexes videoPlayerModels, so that list must match the adapter order.
        String videoUrl = videoPlayerModels.get(position).getVideoUrl();
        videoView.setUrl(videoUrl);
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(mContext));
        // Applies any saved offset once and then clears it, so later starts begin at the offset
        // only when a new one has been saved.
        videoView.skipPositionWhenPlay((int) SdkConstant.curChoicePlayPosition);
        SdkConstant.curChoicePlayPosition = 0;
        videoView.start();
        // Mute is applied after start and copied to both sound buttons, so the new row keeps the
        // last mute state.
        videoView.setMute(SdkConstant.isMute);   //继承上次播放的静音状态
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        // Set last, so the early-return check sees this row only after it has really started.
        playingPosition = position;
    }

    /**
     * On a non-empty response, each NewGameModel becomes a GameVideoBean. The beans are appended
     * to items and the adapter is refreshed, videoPlayerModels is rebuilt in the same order, and
     * row 0 auto-plays on WiFi. An empty response or a failure shows an empty-state message
     * through CommonUtil instead.
     */
    private void loadRecommendList() {
        HttpParams params = AppApi.createParams("game/hall/recommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("game/hall/recommend"), params, new HttpJsonCallBackDialog<MainVideoResultBean>() {

            @Override
            public void onDataSuccess(MainVideoResultBean data) {
                if (data != null && data.getData() != null && data.getData().size() > 0) {
                    gameVideoList.clear();
                    for (NewGameModel model : data.getData()){
                        GameVideoBean gameVideoBean = new GameVideoBean();
                        gameVideoBean.setId(model.getId());
                        gameVideoBean.setGameId(model.getGameId());
                        gameVideoBean.setIcon(model.getIcon());
                        gameVideoBean.setGameName(model.getName());
                        gameVideoBean.setPlayerNum(model.getPlayerCount());
                        gameVideoBean.setGameClassifyList(model.getGameClassifyList());
                        gameVideoBean.setGameSize(model.getSize());
                        gameVideoBean.setScore(model.getScore());
                        gameVideoBean.setVideoUrl(model.getVideoUrl());
                        gameVideoBean.setDesc(model.getDescription());
                        gameVideoBean.setVideoCoverImage(model.getVideoCoverImage());
                        gameVideoList.add(gameVideoBean);
                    }
                    items.addAll(gameVideoList);
                    adapter.notifyDataSetChanged();

                    // Clearing before refilling keeps videoPlayerModels the same length and order
                    // as gameVideoList.
                    if (videoPlayerModels.size() > 0) {
                        videoPlayerModels.clear();
                    }

                    for (GameVideoBean bean : gameVideoList) {
                        VideoPlayerModel videoPlayerModel = new VideoPlayerModel(bean.getVideoCoverImage(),
                                bean.getVideoUrl());
                        videoPlayerModels.add(videoPlayerModel);
                    }

                    // Posted so the RecyclerView can lay out row 0 after notifyDataSetChanged
                    // before startPlay looks up its view.
                    recyclerView.post(() -> {
                        //自动播放第一个视频
                        if (BaseAppUtil.isWifiConnected(mContext)) {
                            startPlay(0);
                        }
                    });
                } else {
                    CommonUtil.showEmpty(items, "暂时没有视频数据哦！", refreshLayout);
                }
            }

            @Override
            public void onFailure(int t, String strMsg, String data) {
                // The failure message asks the user to tap to retry; the empty-state message above
                // does not.
                CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
            }

            @Override
            public void onDataFailure(int t, String strMsg, String data) {
                super.onDataFailure(t, strMsg, data);

            }
        });
    }

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        // Creates the shared looping player and its controller, and clears the main and top video
        // flags in SdkConstant.
        videoView = new MainVideoView(getActivity());
        videoView.setLooping(true);
        SdkConstant.mIsMainVideo = false;
        SdkConstant.mIsTopVideo = false;
        videoController = new MainVideoController(getActivity());
        videoView.setVideoController(videoController);
        videoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int state) {
                // When the player goes idle, it is removed from its container and playingPosition
                // moves to lastPlayPosition, so no row still counts as playing.
                if (state == VideoView.STATE_IDLE) {
                    if (videoView != null) {
                        ViewParent p = videoView.getParent();
                        if (p instanceof FrameLayout && p != null) {
                            FrameLayout parent = (FrameLayout) p;
                            parent.removeView(videoView);
                        }
                    }
                    lastPlayPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });

        // The data warning shows once after a mobile-data pause, the first time the user clicks
        // the video.
        videoController.setOnVideoClickListener(() -> {
            if (mobileDataPaused) {
                T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                mobileDataPaused = false;
            }
        });
    }


    public static ChoicenessGameListFragment newInstance() {
        return new ChoicenessGameListFragment();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

    }

    /**
     * Saves the playing flag and position only if a video is playing, the pause did not come from
     * opening a detail page, and tab 1 is current. itemClicked is cleared on every pause.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (videoView.isPlaying() && !itemClicked && MainActivity.currentTab == 1) {
            SdkConstant.isVideoPlaying = videoView.isPlaying();
            videoView.pause();
            SdkConstant.curChoicePlayPosition = videoView.getCurrentPosition();
        }
        itemClicked = false;
        //在页面不可见的时候，注销网络状态改变监听广播
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
            L.info(TAG, "注销了网络状态改变监听广播");
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        // The receiver is registered again on every resume because onPauseLazy unregisters it and
        // sets it to null.
        if (networkReceiver == null) {
            networkReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        getActivity().registerReceiver(networkReceiver, filter);
        L.debug(TAG, "注册了网络状态改变监听广播");

        // On WiFi, state is restored only when tab 1 and category 0 are showing. If something was
        // playing, the same row resumes and seeks, a different pending row restarts from the saved
        // offset, and with no pending row the player simply resumes. If nothing was playing, the
        // player stays paused.
        if (BaseAppUtil.isWifiConnected(mContext)) {
            if (MainActivity.currentTab == 1 && GameCategoryFragment.selectedPosition == 0) {
                if (SdkConstant.isVideoPlaying) {
                    if (playingPosition == pendingPosition) {
                        videoView.resume();
                        videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                        videoView.setMute(SdkConstant.isMute);
                        videoController.getSoundControl().setSelected(SdkConstant.isMute);
                        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                    } else if (pendingPosition != -1) {
                        // A zero offset means no network event saved one, so the position saved
                        // when the detail page opened is used instead.
                        if (SdkConstant.curChoicePlayPosition <= 0) {
                            SdkConstant.curChoicePlayPosition = SdkConstant.mVideoCurPlayPosition;
                        }
                        startPlay(pendingPosition);
                        pendingPosition = -1;
                    } else {
                        videoView.resume();
                    }
                } else {
                    videoView.pause();
                    videoView.setTag(playingPosition);
                }
                // Cleared on every WiFi restore so a stale row is not restarted on a later resume.
                pendingPosition = -1;
            }
        } else {
            // Off WiFi, restoring does not check the current tab, and each path that resumes
            // playback shows the data warning again.
            if (playingPosition == pendingPosition) {
                if (SdkConstant.isVideoPlaying) {
                    T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    videoView.pause();
                    videoView.setTag(playingPosition);
                }
                pendingPosition = -1;
            } else if (pendingPosition != -1){
                if (SdkConstant.curChoicePlayPosition <= 0) {
                    SdkConstant.curChoicePlayPosition = SdkConstant.mVideoCurPlayPosition;
                }
                if (SdkConstant.isVideoPlaying) {
                    T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    startPlay(pendingPosition);
                }
                pendingPosition = -1;
            } else if (SdkConstant.isVideoPlaying) {
                T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                videoView.resume();
            }
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout is set before initRecyclerView, which uses recyclerView and swrefresh. The
        // EventBus registration here is undone in onDestroy.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_choiceness_game_list);
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    /**
     * Paging is not used; the list loads once through loadRecommendList.
     */
    @Override
    public void getPageData(int page) {

    }
}
