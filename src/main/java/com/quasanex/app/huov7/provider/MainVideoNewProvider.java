/*
 * Shows a titled, horizontally paging strip of game videos and moves one shared player between its
 * items. onBindViewHolder records the inner RecyclerView and the video list, then initRecyclerView
 * builds a new player, snap helper, layout manager and adapter, and wires click, scroll and detach
 * listeners. startPlay moves the player into the chosen item's container and starts it. pauseVideo
 * saves the item and offset into static SdkConstant fields, which startPlay and resumeVideo read
 * back, and releaseVideo frees the player and clears playingPosition. Playback state is also tied
 * to MainActivity.currentTab and MainFragment.videoPosition.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVideoAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.fragment.MainFragment;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.view.MyRecyclerView;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.log.T;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class MainVideoNewProvider extends ItemViewProvider<MainVideoBean, MainVideoNewProvider.ViewHolder> {
    /**
     * A single player that startPlay moves from one item container to another; initPlayer replaces
     * it on every bind.
     */
    private MainVideoView videoView;
    private MainVideoController controller;
    private int itemHeight;
    private RecyclerView recyclerView;
    private List<GameVideoBean> videos;

    /**
     * Adapter position whose container currently holds the player, or -1 when there is none;
     * releaseVideo resets it to -1.
     */
    protected int playingPosition = -1;
    /**
     * Last position chosen for playback. releaseVideo does not reset it, and scroll handling uses
     * it when WiFi is off.
     */
    protected int selectedPosition = -1;

    /**
     * Lets the non-WiFi data warning appear only once for the lifetime of this provider.
     */
    private int wifiWarnCount = 0;
    private Context context;
    private RecyclerView.ItemDecoration itemDecoration;
    private MainVideoAdapter adapter;
    private LinearLayoutManager layoutManager;

    private String tag = MainVideoNewProvider.class.getSimpleName();

    public MainVideoNewProvider(Context context) {
        this.context = context;
        // Built once here and added only to a RecyclerView that has no decorations, so repeated
        // binds do not stack the spacing.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Example with 15 dp equal to 45 px: the first item gets left 45 and right 22,
                // middle items get 22 on each side (gaps of 44), and the last item gets left 22
                // and right 45.
                int spacing = BaseAppUtil.dpToPx(view.getContext(), 15.0F);
                outRect.bottom = spacing;

                int childPos = parent.getChildLayoutPosition(view);
                if (childPos == 0) {
                    outRect.left = spacing;
                    outRect.right = spacing / 2;
                } else {
                    outRect.left = spacing / 2;
                    // Reads the provider's current videos field, so it follows the list from the
                    // most recent bind.
                    if (childPos == videos.size() - 1) {
                        outRect.right = spacing;
                    } else {
                        outRect.right = spacing / 2;
                    }
                }
            }
        };
    }

    private void initPlayer() {
        // Puts the shared static flags into main-video mode before the player is built.
        SdkConstant.mIsMainVideo = true;
        SdkConstant.mIsTopVideo = false;

        // Any earlier player is released before being replaced, which also sets playingPosition
        // back to -1.
        releaseVideo();
        videoView = new MainVideoView(context);
        videoView.setLooping(true);
        controller = new MainVideoController(context);
        videoView.setVideoController(controller);

        videoView.addOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {

            @Override
            public void onPlayerStateChanged(int playerState) {

            }

            @Override
            public void onPlayStateChanged(final int playState) {
                //监听VideoView播放状态
                if (playState == VideoView.STATE_PLAYBACK_COMPLETED) {
                    SdkConstant.curMainPlayPosition = 0;
                } else if (playState == VideoView.STATE_IDLE) {
                    // When the player goes idle, it is removed from its container and the play
                    // button is shown again on the item that was playing.
                    if (videoView != null) {
                        ViewParent parent = videoView.getParent();
                        if (parent instanceof FrameLayout) {
                            FrameLayout videoViewContainer = ((FrameLayout) parent);
                            videoViewContainer.removeView(videoView);
                        }
                        if (recyclerView != null && recyclerView.getLayoutManager() != null && playingPosition != -1) {
                            // The playing item may no longer be laid out, in which case there is
                            // nothing to show.
                            View playingItem = recyclerView.getLayoutManager().findViewByPosition(playingPosition);
                            if (playingItem != null) {
                                // Each item view carries its adapter ViewHolder as its tag; the
                                // cast relies on that.
                                MainVideoAdapter.ViewHolder adapterHolder = (MainVideoAdapter.ViewHolder) playingItem.getTag();
                                adapterHolder.getCenterStart().setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Runs on every bind and rebuilds the player, layout manager and adapter for the current
     * videos.
     */
    private void initRecyclerView() {
        initPlayer();
        SnapHelper snapHelper = new PagerSnapHelper();
        // SnapHelper.attachToRecyclerView throws if a fling listener is already set, so the
        // listener left by an earlier bind is cleared first.
        recyclerView.setOnFlingListener(null);
        snapHelper.attachToRecyclerView(recyclerView);
        // Overrides smoothScrollToPosition with a scroller whose time is always 1 ms, so the
        // "smooth" scroll that resumeVideo asks for finishes almost at once.
        layoutManager = new MyLinearLayoutManager(context, RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               final int position) {

                LinearSmoothScroller linearSmoothScroller =
                        new LinearSmoothScroller(recyclerView.getContext()) {
                            @Override
                            public PointF computeScrollVectorForPosition(int targetPosition) {
                                // Uses the outer layoutManager field, which has been assigned by
                                // the time a scroll runs.
                                return layoutManager
                                        .computeScrollVectorForPosition(targetPosition);
                            }

                            @Override
                            protected int calculateTimeForScrolling(int dx) {
                                return 1;
                            }
                        };

                linearSmoothScroller.setTargetPosition(position);
                startSmoothScroll(linearSmoothScroller);
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }
        adapter = new MainVideoAdapter(videos);
        recyclerView.setAdapter(adapter);

        adapter.setOnDesClickListener(new MainVideoAdapter.OnDesClickListener() {
            @Override
            public void onDesClick(final GameVideoBean gameVideoBean, final int position) {
                pauseVideo();
                // pauseVideo has already saved the old playingPosition into
                // SdkConstant.curMainVideoPosition; this keeps the clicked position as the current
                // one.
                playingPosition = position;
                GameDetailActivity.startWithVideo(context, gameVideoBean.getGameId(), gameVideoBean.getVideoUrl());
            }
        });

        adapter.setOnPlayVideoListener(new MainVideoAdapter.OnPlayVideoListener() {
            @Override
            public void onPlayVideo(final int position) {
                // The warning appears only when WiFi is off and only the first time; playback
                // starts either way.
                if (!BaseAppUtil.isWifiConnected(context) && wifiWarnCount == 0) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    wifiWarnCount++;
                }
                startPlay(position);
                // Set even when startPlay returns early because the item is not laid out.
                selectedPosition = position;
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // Acts only once scrolling stops. On WiFi it auto-plays the first fully visible
                // item; off WiFi it releases a playing video whose item sits at the first or last
                // visible position.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(context)) {
                        L.info(tag, "mCurPos  ===>  " + playingPosition);
                        L.info(tag, "SdkConstant.curMainVideoPosition  ===>  " + SdkConstant.curMainVideoPosition);
                        playFullyVisible(recyclerView);
                    } else {
                        int first = layoutManager.findFirstVisibleItemPosition();
                        int last = layoutManager.findLastVisibleItemPosition();

                        /**
                         * 如果播放器当前播放的位置等于第一个位置或者最后一个位置，
                         * 处理播放器在ItemView中的显示
                         */
                        if ((selectedPosition == first || selectedPosition == last)) {
                            if (videoView != null && videoView.isPlaying()) {
                                releaseVideo();
                            }
                        }
                    }
                }
            }

            // Walks the attached children in child order and plays the first one whose video
            // container is not clipped horizontally.
            private void playFullyVisible(final RecyclerView recyclerView) {
                if (recyclerView == null) {
                    return;
                }
                int childCount = recyclerView.getChildCount();//render in RecyclerView
                for (int i = 0; i < childCount; i++) {
                    View itemChild = recyclerView.getChildAt(i);
                    if (itemChild == null) {
                        continue;
                    }

                    MainVideoAdapter.ViewHolder viewHolder = (MainVideoAdapter.ViewHolder) itemChild.getTag();

                    Rect bounds = new Rect();
                    viewHolder.getVideoContainer().getLocalVisibleRect(bounds);

                    // Holds the container's width despite its name. Example: a width of 900 with a
                    // visible rect from 0 to 900 counts as fully shown, while a left edge of 300
                    // means it is clipped and skipped.
                    int height = viewHolder.getVideoContainer().getWidth();

                    if (bounds.left != 0 || bounds.right != height) {
                        continue;
                    }

                    L.info(tag, "autoPlayVideo SdkConstant.curMainVideoPosition  ===>  " + SdkConstant.curMainVideoPosition);
                    L.info(tag, "autoPlayVideo holder.position  ===>  " + viewHolder.position);

                    // If this item is already playing, startPlay only resumes it.
                    startPlay(viewHolder.position);
                    return;

                }
            }
        });

        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {

                FrameLayout frameLayout = view.findViewById(R.id.fl_video_container);
                // startPlay appends the player to the container with addView, so the player is
                // looked for at child index 1.
                View v = frameLayout.getChildAt(1);

                if (v != null && v == videoView) {
                    // In full screen, scrolling the item out of the window does not release the
                    // player.
                    if (!videoView.isFullScreen()) {
                        releaseVideo();
                    }
                }
            }

            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

        });
    }

    private void startPlay(int position) {
        // The same item only resumes, with no reload and no seek.
        if (playingPosition == position) {
            videoView.resume();
            return;
        }

        if (playingPosition != -1) {
            releaseVideo();
        }

        // Returns null if the item is not currently laid out, so the call then does nothing. Any
        // player that was active has already been released above.
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);

        L.info(tag, "position ===> " + position);

        if (itemView == null) {
            return;
        }
        MainVideoAdapter.ViewHolder viewHolder = (MainVideoAdapter.ViewHolder) itemView.getTag();
        viewHolder.getCenterStart().setVisibility(View.GONE);
        FrameLayout mVideoContainer = itemView.findViewById(R.id.fl_video_container);

        // A view can have only one parent, and Android throws when adding a view that has one. The
        // player is therefore detached from its previous container first.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            FrameLayout videoViewContainer = ((FrameLayout) parent);
            videoViewContainer.removeView(videoView);
        }
        mVideoContainer.addView(videoView);
        L.info(tag, "startPlay position ==> " + position);

        L.debug(tag, "startPlay SdkConstant.curMainPlayPosition ==> " + SdkConstant.curMainPlayPosition);
        L.info(tag, "startPlay SdkConstant.mVideoCurPlayPosition ==> " + SdkConstant.mVideoCurPlayPosition);

        videoView.setUrl(videos.get(position).getVideoUrl());
        videoView.setChangeScale(true);
        // Each start gives the player a new ExoPlayer factory.
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));
        // Playback resumes from the saved offset only for the saved item; the offset is reset to 0
        // when a video completes.
        videoView.skipPositionWhenPlay(position == SdkConstant.curMainVideoPosition ? (int) SdkConstant.curMainPlayPosition : 0);
        videoView.start();

        // The global mute flag is applied to the player and mirrored on both controller sound
        // buttons so they show the same state.
        videoView.setMute(SdkConstant.isMute);
        controller.getSoundControl().setSelected(SdkConstant.isMute);
        controller.getSoundBottomControl().setSelected(SdkConstant.isMute);

        playingPosition = position;
        selectedPosition = position;
    }

    /**
     * Takes effect only for holders created afterwards; 0 keeps the layout's own height.
     */
    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }

    /**
     * Does nothing unless the player is playing. It saves the item position and the offset into
     * SdkConstant and the library's progress manager, and tags the player with the item it
     * belonged to.
     */
    public void pauseVideo() {
        if (videoView != null && videoView.isPlaying()) {
            SdkConstant.isVideoPlaying = true;
            videoView.pause();

            // resumeVideo compares this tag with playingPosition to check that the paused player
            // still belongs to the same item.
            videoView.setTag(playingPosition);
            SdkConstant.curMainVideoPosition = playingPosition;
            SdkConstant.curMainPlayPosition = videoView.getCurrentPosition();
            SdkConstant.mVideoCurPlayPosition = videoView.getCurrentPosition();

            VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
            L.info(tag, "pauseVideo 视频当前播放进度为 ===> " + (int) SdkConstant.mVideoCurPlayPosition);
        }
    }

    /**
     * Releases the player if there is one, but keeps the object, which startPlay reuses; the
     * active position is cleared in either case.
     */
    public void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }

        playingPosition = -1;
    }

    /**
     * Works only on WiFi and when a paused player exists. If the player still belongs to the saved
     * item and the main tab and main video are active, it resumes and seeks to the saved offset;
     * otherwise it scrolls to the saved item and starts it there.
     */
    public void resumeVideo() {
        if (BaseAppUtil.isWifiConnected(context)) {
            if (videoView != null && !videoView.isPlaying()) {
                if (videoView.getTag() != null && playingPosition != -1 && playingPosition == (int) videoView.getTag() && MainActivity.currentTab == 0 && MainFragment.videoPosition != -1) {
                    videoView.resume();
                    if (SdkConstant.mVideoCurPlayPosition > 0) {
                        videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    }
                    videoView.setMute(SdkConstant.isMute);
                    controller.getSoundControl().setSelected(SdkConstant.isMute);
                    controller.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    recyclerView.smoothScrollToPosition(SdkConstant.curMainVideoPosition);
                    // The 300 ms delay lets the near-instant scroll lay out the target item first,
                    // because startPlay does nothing when the item's view is not found.
                    recyclerView.postDelayed(() -> startPlay(SdkConstant.curMainVideoPosition), 300);
                }
            }
        }
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup parent) {
        L.info(tag, "onCreateViewHolder ==> 执行了");
        View itemView = layoutInflater.inflate(R.layout.item_main_video_new, parent, false);
        ViewHolder holder = new ViewHolder(itemView);

        // When the height is 0 the layout's own height is kept; otherwise the strip's height is
        // overridden, and new params with full width are created if there are none.
        if (this.itemHeight != 0) {
            ViewGroup.LayoutParams layoutParams = holder.rcl_main_video.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, this.itemHeight);
            } else {
                layoutParams.height = this.itemHeight;
            }
            holder.rcl_main_video.setLayoutParams(layoutParams);
        }
        return holder;
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull MainVideoBean bean) {
        // Overwrites the provider-wide recyclerView and videos fields, so the provider tracks only
        // the most recently bound item.
        recyclerView = holder.rcl_main_video;
        videos = bean.getVideos();

        holder.tv_title_name.setText(bean.getTitle());

        initRecyclerView();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.rcl_main_video)
        MyRecyclerView rcl_main_video;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
