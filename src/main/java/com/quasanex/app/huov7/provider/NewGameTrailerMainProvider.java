/*
 * Drives a horizontal, page-snapping list of game trailers and auto-plays the video of the item
 * that is fully visible. Each bind stores the bound holder's list, context and games in provider
 * fields, then rebuilds the layout manager, decoration, adapter and listeners. A single shared
 * player view is moved between item containers. playingPosition and lastPosition track what is
 * playing. Scroll-idle and detach callbacks start or release playback based on visibility and
 * whether Wi-Fi is connected. stopVideo releases the player and resets playingPosition.
 */
package com.quasanex.app.huov7.provider;

import android.content.Context;
import android.graphics.PointF;
import android.graphics.Rect;
import android.util.Log;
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
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.NewGameTrailerAdapterV2;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.GlobalVideoViewInstance;
import com.quasanex.app.huov7.model.NewGameTrailerDataBean;
import com.quasanex.app.huov7.model.NewGameTrailerProviderBean;
import com.quasanex.app.huov7.ui.NewGameTrailerActivity;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.Home_MyRecyclerView;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;

import java.util.List;

import me.drakeet.multitype.ItemViewProvider;

public class NewGameTrailerMainProvider extends
        ItemViewProvider<NewGameTrailerProviderBean, NewGameTrailerMainProvider.ViewHolder> {
    private String tag = NewGameTrailerMainProvider.class.getSimpleName();
    // 是否有更多
    private boolean showMore;
    /**
     * This is the list from the most recent bind. It is read by the item decoration, startPlay and
     * the adapter.
     */
    public List<NewGameTrailerDataBean> games;
    private Home_MyRecyclerView recyclerView;
    /**
     * A value of -1 means nothing is playing. startPlay uses it to skip restarting the same item.
     */
    public int playingPosition = -1;
    // 记录上一次播放的位置，用于列表滑动，当播放的视频滑出屏幕后释放
    protected int lastPosition = -1;
    /**
     * The player comes from GlobalVideoViewInstance, so this provider shares it with other code.
     */
    private MainVideoView videoView;
    private LinearLayoutManager layoutManager;
    private Context context;
    private MainVideoController videoController;
    private RecyclerView.ItemDecoration itemDecoration;
    private OnVideoViewStateChangeListener stateListener;

    /**
     * 初始化VideoView
     */
    private void initVideoView() {
        videoView = GlobalVideoViewInstance.getInstance(context);
        videoController = (MainVideoController) videoView.getVideoController();
        // Runs on every bind: the listener of the previous bind is removed first.
        videoView.removeOnVideoViewStateChangeListener(stateListener);
        videoView.addOnVideoViewStateChangeListener(stateListener = new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                // 空闲状态时把播放器从所在容器中移除
                if (playState == 0 && videoView != null) {
                    ViewParent viewParent = videoView.getParent();
                    if (viewParent instanceof FrameLayout) {
                        ((FrameLayout) viewParent).removeView(videoView);
                    }
                }
            }
        });
    }


    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        initVideoView();

        // A new snap helper is created on every bind.
        SnapHelper mPagerSnapHelper = new PagerSnapHelper();

        // 清除已有的 fling 监听，再附着 SnapHelper
        recyclerView.setOnFlingListener(null);

        //将SnapHelper附着到你的RecyclerView上去，只需要调这一句即可。
        mPagerSnapHelper.attachToRecyclerView(recyclerView);

        // calculateTimeForScrolling returns 1 ms for any distance, so smoothScrollToPosition
        // reaches its target almost at once. The scroll vector is taken from the layoutManager
        // field, which holds this instance.
        layoutManager = new MyLinearLayoutManager(recyclerView.getContext(), RecyclerView.HORIZONTAL, false) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state,
                                               int position) {
                LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
                    @Override
                    public PointF computeScrollVectorForPosition(int targetPosition) {

                        return layoutManager.computeScrollVectorForPosition(targetPosition);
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

        // The spacing is 15 dp, given as bottom space to every item. If dpToPx returns 30, the
        // first item gets left 30 and right 15, middle items get 15 on each side, and the last
        // gets left 15 and right 30. Integer division rounds odd values down. A one-item list
        // takes the first-item branch, so its right side is half. The last item is found through
        // the games field at layout time.
        itemDecoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                float mSpace = 15.0F;
                Context context = view.getContext();
                int rightAndLeft = BaseAppUtil.dpToPx(context, mSpace);
                outRect.bottom = rightAndLeft;

                int pos = parent.getChildLayoutPosition(view);

                if (pos == 0) {//当是第一个item时左侧需要与容器间距15dp
                    outRect.left = rightAndLeft;
                    outRect.right = rightAndLeft / 2;
                } else {
                    outRect.left = rightAndLeft / 2;
                    if (pos == games.size() - 1) {//当是最后一个item时右侧需要与容器间距15dp
                        outRect.right = rightAndLeft;
                    } else {//非第一个也非最后一个，左右两侧间距7.5dp
                        outRect.right = rightAndLeft / 2;
                    }
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        // This keeps each rebind from stacking another decoration. Only the first decoration added
        // stays on the list.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(itemDecoration);
        }

        Log.e(tag, "首发时间戳003: " + games.toString());
        NewGameTrailerAdapterV2 adapter = new NewGameTrailerAdapterV2(games);

        recyclerView.setAdapter(adapter);
        // When scrolling stops on Wi-Fi, the fully visible item plays. Otherwise, playback stops
        // only if the last played position sits at the first or last visible position and the
        // player is still playing.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //如果屏幕滚动到空闲状态
                    if (BaseAppUtil.isWifiConnected(context)) {
                        playCenteredItem(recyclerView);
                    } else {
                        int firstVisiblePosition = layoutManager.findFirstVisibleItemPosition();
                        int lastVisiblePosition = layoutManager.findLastVisibleItemPosition();
                        if ((lastPosition == firstVisiblePosition || lastPosition == lastVisiblePosition)
                                && (videoView != null && videoView.isPlaying())) {
                            stopVideo();
                        }

                    }

                }

            }
        });
        // When an item view leaves the window, its container's third child is compared with the
        // shared player. The player is released unless it is in full screen.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // 释放播放器
                FrameLayout fl = view.findViewById(R.id.fl_video_container);
                if (fl != null) {
                    View v = fl.getChildAt(2);
                    if (v != null) {
                        if (v == videoView && !videoView.isFullScreen()) {
                            stopVideo();
                        }
                    }
                }
            }
        });
    }

    /**
     * 播放视频容器完全可见的条目
     */
    private void playCenteredItem(@NonNull RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }
        //找到视频容器在水平方向完全可见的条目
        final int childCount = recyclerView.getChildCount();
        // Children are scanned in order and the first match wins. For example, with a container
        // 600 wide, a visible rect of 0..600 plays, while 120..600 is skipped.
        for (int i = 0; i < childCount; i++) {
            final View child = recyclerView.getChildAt(i);
            if (child != null) {
                // Each child's tag must be its NewGameTrailerAdapterV2.ViewHolder, or this cast
                // fails.
                final NewGameTrailerAdapterV2.ViewHolder holder = (NewGameTrailerAdapterV2.ViewHolder) child.getTag();
                Rect rect = new Rect();
                holder.getVideoContainer().getLocalVisibleRect(rect);
                int width = holder.getVideoContainer().getWidth();
                if (rect.left == 0 && rect.right == width) {
                    startPlay(holder.position);
                    return;
                }
            }
        }
    }

    /**
     * 播放
     */
    private void startPlay(int position) {
        // Calling this again for the item already playing leaves playback alone.
        if (playingPosition == position) {
            return;
        }
        // An item without a video still stops whatever is playing, so no other trailer keeps
        // running.
        if (games.get(position).is_video() != 1) {
            stopVideo();
            return;
        }
        if (playingPosition != -1) {
            stopVideo();
        }
        View itemView = recyclerView.getLayoutManager().findViewByPosition(position);

        L.debug(tag, "position ===> $position");
        // 移除上一个播放器
        FrameLayout container = itemView.findViewById(R.id.fl_video_container);
        if (container != null) {
            ViewParent parent = videoView.getParent();
            if (parent instanceof FrameLayout) {
                ((FrameLayout) parent).removeView(videoView);
            }
            // 把播放器添加到当前的item中
            container.addView(videoView);
        }
        L.debug(tag, "startPlay position ==> " + position);

        // The URL, scaling and ExoPlayer factory are set before start. The mute flag from
        // SdkConstant is applied after start and mirrored into the selected state of both sound
        // buttons.
        videoView.setUrl(games.get(position).getVideo().getVideoUrl());
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));

        videoView.start();
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        // lastPosition is kept after stopVideo, so the non-Wi-Fi scroll check can still find the
        // item that played last.
        playingPosition = position;
        lastPosition = position;

    }

    /**
     * 延迟播放
     */
    public void playDelayed(int position) {
        // Clearing playingPosition first makes startPlay restart even the same position. The start
        // is posted 300 ms later on the list.
        playingPosition = -1;
        recyclerView.postDelayed(() ->
                startPlay(position), 300);
    }

    public void setShowMore(boolean showMore) {
        this.showMore = showMore;
    }

    @NonNull
    @Override
    protected ViewHolder onCreateViewHolder(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return new ViewHolder(inflater.inflate(R.layout.item_newgame_trailer_main_provider,
                parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull ViewHolder holder, @NonNull NewGameTrailerProviderBean item) {

        holder.tv_title_name.setText(item.getTitle());
        // These fields are overwritten on each bind, so the methods above always act on the most
        // recently bound section.
        recyclerView = holder.recyclerView;
        context = holder.itemView.getContext();
        games = item.getGames();
        if (showMore) {
            holder.tv_more.setVisibility(View.VISIBLE);
            holder.tv_more.setText("查看更多>");
            holder.tv_more.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    NewGameTrailerActivity.start(view.getContext());
                }
            });
        } else {
            holder.tv_more.setVisibility(View.GONE);
        }

        initRecyclerView();
    }

    /**
     * The holder tags its item view with itself.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.jisheng.yxq.R.id.tv_title_name)
        TextView tv_title_name;
        @BindView(R.id.tv_more)
        TextView tv_more;
        @BindView(R.id.recyclerView_recommend_game)
        Home_MyRecyclerView recyclerView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setTag(this);
        }
    }

    /**
     * lastPosition is left unchanged here.
     */
    public void stopVideo() {
        if (videoView != null) {
            videoView.release();
        }
        playingPosition = -1;
    }
}
