/*
 * Shows a vertical list of recommended game videos fetched from "game/hall/recommend" and plays
 * them through one shared MainVideoView that is moved into whichever row should play. On a
 * successful load, loadRecommendData appends the rows to items for the adapter and rebuilds
 * videoModels in the same order, so startPlay can read a row's URL by its adapter position.
 * startPlay then detaches the player from its old parent and adds it to the target row's video
 * container. Scroll-idle, item taps, EventBus events and the lazy pause/resume callbacks decide
 * when to start, pause or resume playback. The playback offset, the playing flag and the mute
 * state are shared through static SdkConstant fields.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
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
 * 精选其他游戏视频列表页面
 */
public class ChoicenessOtherGameListFragment extends AutoLazyFragment implements AdvRefreshListener {
    /**
     * Handed to CommonUtil.showEmpty when the load returns no rows or fails.
     */
    BaseRefreshLayout refreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.swrefresh)
    SwipeRefreshLayout swrefresh;
    private MultiTypeAdapter adapter;
    private Items items = new Items();
    /**
     * The single player shared by all rows; it sits inside at most one row's video container at a
     * time.
     */
    private MainVideoView videoView;
    private MainVideoController videoController;
    /**
     * Row that held the player when it last went idle, copied from playingPosition by the state
     * listener.
     */
    protected int stoppedPosition;
    /**
     * Adapter position hosting the player, or -1 when no row does; startPlay is a no-op for this
     * same position.
     */
    protected int playingPosition = -1;
    /**
     * Refreshed on every scroll callback and compared with the item count to detect that the last
     * row is visible.
     */
    private int lastVisiblePosition;
    /**
     * Counts idle stops at the bottom of the list; it is reset to 0 only when the last row is
     * started from there.
     */
    private int bottomHitCount;
    /**
     * Set when a row's detail page is opened, so the next onPauseLazy skips its own pause
     * bookkeeping; onPauseLazy clears it.
     */
    private boolean fromClick = false;
    /**
     * Row whose detail page was opened, or -1; onResumeLazy uses it and resets it to -1.
     */
    private int pendingPosition = -1;
    /**
     * Last vertical scroll delta; a positive value means the last move went toward the end of the
     * list.
     */
    private int scrollDy;
    /**
     * Registered in onResumeLazy and unregistered and nulled in onPauseLazy, so each resume pairs
     * with one pause.
     */
    private NetWorkStateReceiver networkReceiver;

    private List<GameVideoBean> gameVideos = new ArrayList<>();
    /**
     * URL source for startPlay, kept in the same order as gameVideos.
     */
    private List<VideoPlayerModel> videoModels = new ArrayList<>();

    /**
     * The non-Wi-Fi tip on a row's play tap is shown only while this is 0, so at most once per
     * fragment instance.
     */
    private int mobileTipCount = 0;
    /**
     * Set when a switch to mobile data paused playback; the next controller click shows the tip
     * once and clears it.
     */
    private boolean pendingMobileTip;


    /**
     * Builds the list with providers for three row types, starts the load, and wires the play,
     * detail, scroll and detach listeners.
     */
    private void initViews() {
        initVideoPlayer();
        recyclerView.setLayoutManager(new MyLinearLayoutManager(context));
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.register(SplitLine.class, new SplitLineViewProvider());
        ChoicenessGameVideoItemProvider provider = new ChoicenessGameVideoItemProvider();
        adapter.register(GameVideoBean.class, provider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        recyclerView.setAdapter(adapter);
        loadRecommendData();
        swrefresh.setEnabled(false);
        // Off Wi-Fi the tap still plays; only the first such tap shows the data-usage tip.
        provider.setOnPlayVideoListener((position) -> {
            if (!BaseAppUtil.isWifiConnected(context)) {
                if (mobileTipCount == 0) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    mobileTipCount++;
                }
            }
            startPlay(position);
        });
        // The saved playing state and offset are restored by onResumeLazy when the detail page
        // closes.
        provider.setOnEnterDetailListener((position, bean) -> {
            pendingPosition = position;
            fromClick = true;
            // Cleared so that onResumeLazy falls back to mVideoCurPlayPosition, the offset saved
            // here, when it starts the tapped row.
            SdkConstant.curChoicePlayPosition = 0;
            if (playingPosition == position) {//点击同一个item
                SdkConstant.isVideoPlaying = videoView.isPlaying();
                videoView.pause();
                //记录播放位置
                VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                SdkConstant.mVideoCurPlayPosition = videoView.getCurrentPosition();
            } else {//点击不同的item
                // A different row starts from zero, so its URL's saved progress is reset to 0 as
                // well.
                SdkConstant.mVideoCurPlayPosition = 0;
                SdkConstant.isVideoPlaying = false;
                VideoViewManager.getConfig().mProgressManager.saveProgress(bean.getVideoUrl(), 0);
                videoView.pause();
            }
            GameDetailActivity.startWithVideo(context, bean.getGameId() , bean.getVideoUrl());
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only when scrolling settles on Wi-Fi: play the first fully visible row, then
                // check whether the list has reached its end.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(context)) {
                        playCenteredItem(recyclerView);
                        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                        int childCount = manager.getChildCount();
                        int itemCount = manager.getItemCount();
                        // Continue only if rows exist, the last row is visible and the last move
                        // was downward. Example: 10 items, lastVisiblePosition 9, scrollDy 12
                        // continues; scrollDy -5 returns.
                        if (childCount <= 0 || lastVisiblePosition < itemCount - 1 || scrollDy <= 0) {
                            return;
                        }
                        L.log(TAG, "已经到底部");
                        // 第二次滑到底部时才播放最后一个可见的item
                        if (bottomHitCount > 0 && playingPosition != lastVisiblePosition) {
                            startPlay(lastVisiblePosition);
                            bottomHitCount = 0;
                            return;
                        }
                        ++bottomHitCount;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Recorded here because onScrollStateChanged gets no delta of its own.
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
                // When a row leaves the window and the child at index 2 of its video container is
                // the shared player, not in fullscreen, the player is released and playingPosition
                // becomes -1.
                FrameLayout flContainer = ((FrameLayout) view.findViewById(com.quasanex.app.huov7.R.id.video_container));
                View v = flContainer.getChildAt(2);
                if (v != null) {
                    if (v == videoView && !videoView.isFullScreen()) {
                        releaseVideo();
                    }
                }

            }
        });
    }

    /**
     * Runs on the main thread. Only a connected network whose type name is "MOBILE" acts, and only
     * while playing: the offset goes to curChoicePlayPosition, so the next startPlay resumes from
     * it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNetworkStateChangeEvent(NetworkStateChangeEvent event) {
        NetworkInfo networkInfo = event.getNetworkInfo();
        if (networkInfo.isConnected()) {
            String name = networkInfo.getTypeName();
            switch (name) {
                case "MOBILE":
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                        pendingMobileTip = true;
                        SdkConstant.curChoicePlayPosition = videoView.getCurrentPosition();
                    }
                    break;
            }
        }
    }

    /**
     * A pause request pauses unless it targets page 1 with category 0. Example: page 1, category
     * 0, isPause true leaves the player untouched. A play request resumes only for page 1,
     * category 0 and a foreground app, and pauses otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChoiceVideoPauseOrPlayEvent(ChoiceVideoPauseOrPlayEvent event) {
        if (event.isPause()) {
            if (event.getPagePosition() == 1 && event.getCategoryPosition() != 0) {
                videoView.pause();
            } else if (event.getPagePosition() != 1) {
                videoView.pause();
            }
        } else {
            if (event.getPagePosition() == 1&& event.getCategoryPosition()==0) {
                if (ActivityLifecycleCallbacksImp.isForeground) {
                    videoView.resume();
                }
            } else {
                videoView.pause();
            }
        }
    }

    /**
     * Undoes the EventBus registration made in onCreateViewLazy and frees the player.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (videoView != null) {
            videoView.release();
        }
    }


    /**
     * Frees the player, leaves fullscreen, forces portrait orientation and marks no row as
     * playing.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * 在指定位置的item中播放视频
     */
    private void startPlay(int position) {
        // Replaying the current row does nothing; any other playing row is released before the
        // player moves.
        if (playingPosition == position) return;
        if (playingPosition != -1) {
            releaseVideo();
        }
        // findViewByPosition returns null for a row that has no laid-out view, so callers pass a
        // position that is on screen.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);
        FrameLayout flContainer = (FrameLayout) itemView.findViewById(com.quasanex.app.huov7.R.id.video_container);
        // A View can have only one parent, and addView throws otherwise, so the player is detached
        // from its previous row first.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        flContainer.addView(videoView);
        L.log(TAG, "startPlay position ==> " + position);
        videoView.setUrl(videoModels.get(position).getVideoUrl());
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));
        // A saved offset is applied once and then cleared, so later rows start from zero.
        videoView.skipPositionWhenPlay((int) SdkConstant.curChoicePlayPosition);
        SdkConstant.curChoicePlayPosition = 0;
        videoView.start();
        // The global mute flag is applied after start and mirrored on both sound buttons of the
        // controller.
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        playingPosition = position;
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();

    }

    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        // Saves the state only when playing, when not leaving through a detail tap, and when tab 1
        // is current; fromClick is then cleared so only one pause is skipped.
        if (videoView.isPlaying() && !fromClick && MainActivity.currentTab == 1) {
            SdkConstant.isVideoPlaying = videoView.isPlaying();
            videoView.pause();
            SdkConstant.curChoicePlayPosition = videoView.getCurrentPosition();
        }
        fromClick = false;
        if (networkReceiver != null && getActivity() != null) {
            getActivity().unregisterReceiver(networkReceiver);
            networkReceiver = null;
            L.debug(TAG, "注销了网络状态改变监听广播");
        }
    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();

        //判断是否注册了网络监听
        if (networkReceiver == null) {
            // The receiver is created only when null, but it is registered on every resume,
            // matching the unregister in onPauseLazy.
            networkReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
        getActivity().registerReceiver(networkReceiver, filter);
        L.log(TAG, "注册了网络状态改变监听广播");
        //是否为wifi环境
        if (BaseAppUtil.isWifiConnected(context)) {
            if (MainActivity.currentTab == 1 && GameCategoryFragment.selectedPosition == 0) {
                //判断是否播放过视频
                if (SdkConstant.isVideoPlaying) {//播放过
                    //是否为点击的播放item
                    if (playingPosition == pendingPosition) {//点击播放
                        // The same row is back from its detail page: resume it and seek to the
                        // offset saved when the page opened.
                        pendingPosition = -1;
                        videoView.resume();
                        videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                        videoView.setMute(SdkConstant.isMute);
                        videoController.getSoundControl().setSelected(SdkConstant.isMute);
                        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                    } else if (pendingPosition != -1) {//开始播放点击的item
                        // An offset saved by a network pause takes precedence; otherwise the
                        // detail page offset is used, and startPlay consumes it.
                        if (SdkConstant.curChoicePlayPosition <= 0)
                            SdkConstant.curChoicePlayPosition = SdkConstant.mVideoCurPlayPosition;
                        startPlay(pendingPosition);
                        pendingPosition = -1;
                    } else {//继续播放视频
                        videoView.resume();
                    }
                } else {
                    videoView.pause();
                    // Keeps the player paused and stores playingPosition as the view's tag.
                    videoView.setTag(playingPosition);
                }
            }
        } else {
            //是否为点击的播放item
            if (playingPosition == pendingPosition) {//点击播放
                pendingPosition = -1;
                if (SdkConstant.isVideoPlaying) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    videoView.pause();
                    videoView.setTag(playingPosition);
                }
            } else if (pendingPosition != -1) {//开始播放点击的item
                // Off Wi-Fi, the tapped row starts only if something was playing before, but
                // pendingPosition is cleared either way.
                if (SdkConstant.curChoicePlayPosition <= 0)
                    SdkConstant.curChoicePlayPosition = SdkConstant.mVideoCurPlayPosition;
                if (SdkConstant.isVideoPlaying) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    startPlay(pendingPosition);
                }
                pendingPosition = -1;
            } else {//继续播放视频
                if (SdkConstant.isVideoPlaying) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    videoView.resume();
                }
            }
        }
    }

    @Override
    public void getPageData(int i) {

    }

    /**
     * 从第一个完全露出来的item开始播放
     */
    private void playCenteredItem(RecyclerView recyclerView) {
        if (null == recyclerView) {
            return;
        }

        // Walks the attached rows top-down and stops at the first one whose video container is
        // fully on screen.
        int childCount = recyclerView.getChildCount();
        L.log("ChildCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
            View childView = recyclerView.getChildAt(i);
            if (null == childView) {
                continue;
            }

            //从第一个完全露出来的开始播放视频
            ChoicenessGameVideoItemProvider.ViewHolder viewHolder
                    = (ChoicenessGameVideoItemProvider.ViewHolder) childView.getTag();

            Rect localRect = new Rect();
            viewHolder.getVideoContainer().getLocalVisibleRect(localRect);
            int height = viewHolder.getVideoContainer().getHeight();

            // Fully visible means the visible rect spans 0 to height. Example: height 400 and a
            // rect from 120 to 400 is clipped at the top, so it is skipped.
            if (localRect.top == 0 && localRect.bottom == height) {

                //item top 和 bottom都可见
                startPlay(viewHolder.getBindPosition());
                break;
            }
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle bundle) {
        super.onCreateViewLazy(bundle);
        // The layout is set before initViews, which needs its views; EventBus registration is
        // undone in onDestroy.
        setContentView(com.quasanex.app.huov7.R.layout.fragment_choiceness_game_list);
        EventBus.getDefault().register(this);
        initViews();
    }

    private void initVideoPlayer() {
        videoView = new MainVideoView(getActivity());
        // Loops and clears two SdkConstant flags before the controller is attached.
        videoView.setLooping(true);
        SdkConstant.mIsMainVideo = false;
        SdkConstant.mIsTopVideo = false;
        //设置控制器
        videoController = new MainVideoController(getActivity());
        videoView.setVideoController(videoController);
        videoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(int playState) {
                // When the player goes idle it is removed from its row, and playingPosition moves
                // to stoppedPosition, so the next startPlay sees no row as playing.
                if (playState == VideoView.STATE_IDLE) {
                    //从列表中移除videoview
                    if (videoView != null) {
                        ViewParent parent = videoView.getParent();
                        if (parent instanceof FrameLayout) {
                            if (parent != null) {
                                ((FrameLayout) parent).removeView(videoView);
                            }
                        }
                    }
                    stoppedPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        // Shows the mobile-data tip once, after a network switch paused playback.
        videoController.setOnVideoClickListener(() -> {
            if (pendingMobileTip) {
                T.show(context, "当前为非WIFI环境，请注意流量消耗");
                pendingMobileTip = false;
            }
        });
    }

    /**
     * 加载数据
     */
    private void loadRecommendData() {
        HttpParams params = AppApi.createParams("game/hall/recommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("game/hall/recommend"), params, new HttpJsonCallBackDialog<MainVideoResultBean>() {
            @Override
            public void onDataSuccess(MainVideoResultBean data) {
                // A null, empty or missing list shows the empty message and leaves items and
                // videoModels unchanged.
                if (data == null || data.getData() == null || data.getData().size() <= 0) {
                    CommonUtil.showEmpty(items, "暂时没有视频数据哦！", refreshLayout);
                    return;
                }
                // Each NewGameModel is copied field by field into a GameVideoBean, which the video
                // item provider renders.
                gameVideos.clear();
                for (NewGameModel recommendListBean : data.getData()) {
                    GameVideoBean gameVideoBean = new GameVideoBean();
                    gameVideoBean.setId(recommendListBean.getId());
                    gameVideoBean.setGameId(recommendListBean.getGameId());
                    gameVideoBean.setIcon(recommendListBean.getIcon());
                    gameVideoBean.setGameName(recommendListBean.getName());
                    gameVideoBean.setPlayerNum(recommendListBean.getPlayerCount());
                    gameVideoBean.setGameClassifyList(recommendListBean.getGameClassifyList());
                    gameVideoBean.setGameSize(recommendListBean.getSize());
                    gameVideoBean.setScore(recommendListBean.getScore());
                    gameVideoBean.setVideoUrl(recommendListBean.getVideoUrl());
                    gameVideoBean.setDesc(recommendListBean.getDescription());
                    gameVideoBean.setVideoCoverImage(recommendListBean.getVideoCoverImage());
                    gameVideos.add(gameVideoBean);
                }
                items.addAll(gameVideos);
                adapter.notifyDataSetChanged();

                // Rebuilt in the same order as gameVideos, so position n in both lists is the same
                // game.
                if (videoModels.size() > 0) videoModels.clear();
                for (GameVideoBean gameVideo : gameVideos) {
                    videoModels.add(new VideoPlayerModel(gameVideo.getVideoCoverImage(), gameVideo.getVideoUrl()));
                }
                // Posted so the rows are laid out before startPlay(0) looks up the view at
                // position 0; autoplay happens only on Wi-Fi.
                recyclerView.post(() -> {
                    if (BaseAppUtil.isWifiConnected(ChoicenessOtherGameListFragment.this.context)) {
                        startPlay(0);
                    }
                });
            }

            @Override
            public void onFailure(int code, String msg, String headers) {
                // Shows a retry message; no rows or URLs are added.
                CommonUtil.showEmpty(items, "加载数据失败，请点击重试！", refreshLayout);
            }

            @Override
            public void onDataFailure(int code, String msg, String headers) {
                super.onDataFailure(code, msg, headers);
            }
        });
    }


    public static ChoicenessOtherGameListFragment newInstance() {
        return new ChoicenessOtherGameListFragment();
    }
}
