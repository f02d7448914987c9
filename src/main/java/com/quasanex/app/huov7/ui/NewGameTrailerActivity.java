/*
 * Shows a server-loaded list of upcoming game trailers and lets the user book or cancel a launch
 * reminder for each game. A single player view is moved into whichever row should play. On Wi-Fi,
 * the player starts in the first row whose video area is fully on screen after scrolling stops,
 * and it is released when its row leaves the window. curPos and savedPos, together with the shared
 * SdkConstant fields for offset, mute and playing state, let onResume decide whether to resume,
 * restart or stay paused after a detail page. Booking writes or deletes a calendar event first,
 * then posts to the server, and on success updates the row's count.
 */
package com.quasanex.app.huov7.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.graphics.Rect;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.listener.OnVideoViewStateChangeListener;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.NetworkStateChangeEvent;
import com.quasanex.app.huov7.model.NewGameTrailerDataBean;
import com.quasanex.app.huov7.model.NewGameTrailerResultBeanV2;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.provider.NewGameTrailerProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.receiver.NetWorkStateReceiver;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.BaseRefreshLayout;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.DeviceUtil;
import com.jisheng.yxq.R;
import com.kyle.calendarprovider.calendar.CalendarEvent;
import com.kyle.calendarprovider.calendar.CalendarProviderManager;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

/**
 * Serves as the refresh helper's data listener through getPageData, and receives calendar
 * permission results that EasyPermissions forwards from onRequestPermissionsResult.
 */
public class NewGameTrailerActivity extends ImmerseActivity implements AdvRefreshListener, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.iv_titleLeft)
    ImageView iv_titleLeft;
    @BindView(R.id.rcy_game_trailer)
    RecyclerView rcy_game_trailer;
    @BindView(R.id.srfl_game_trailer)
    SwipeRefreshLayout srfl_game_trailer;
    private MultiTypeAdapter adapter;
    Items items = new Items();
    private BaseRefreshLayout refreshHelper;
    /**
     * Updated in onScrolled and read only when scrolling stops, because the idle callback itself
     * carries no position.
     */
    private int lastVisiblePos;
    /**
     * Holds the last scroll delta; a positive value means the last movement went toward the end of
     * the list.
     */
    private int scrollDy;
    /**
     * Counts idle stops at the list end. The first stop only increments it, and a later stop
     * starts the row two above the last item.
     */
    private int bottomHitCount;
    /**
     * One shared player that startPlay re-parents into each row's video container.
     */
    private MainVideoView videoView;
    /**
     * Adapter position of the row holding the player, or -1 when none does; releaseVideo and the
     * idle state both reset it.
     */
    protected int curPos = -1;
    /**
     * Row the user left for a detail page, or -1. onResume reads it, and startPlay uses it to
     * decide whether to apply the saved offset.
     */
    private int savedPos = -1;
    private MainVideoController videoController;
    private NetWorkStateReceiver networkReceiver;
    /**
     * Bean of the last tapped booking button; requestPrebook sends its id and looks up the list
     * entry by it.
     */
    private NewGameTrailerDataBean reservationBean;
    //已预约，取消预约布局：动态修改
    private TextView reserveText;
    //已预约多少人：预约成功后变化
    private TextView prebookCountText;
    /**
     * hasCalendarPermission requires both entries, and both are requested together.
     */
    private String[] calendarPermissions = {Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR};
    /**
     * Built on each booking click. Its description, the name plus the formatted id, is the key
     * used to find the event again.
     */
    private CalendarEvent calendarEvent;
    //申请权限通过后执行预约(true)或取消预约(false)
    private boolean pendingReserve;
    /**
     * Server rows in adapter order, so trailer positions index it directly; the footer row is
     * appended after them.
     */
    private List<NewGameTrailerDataBean> trailerList;
    //上次播放的位置
    protected int lastPlayPos;
    private boolean enteringDetail;

    /**
     * Runs on the main thread. Switching to mobile data while a video plays pauses it and stores
     * its offset under its URL; Wi-Fi and other types change nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void OnNetworkStateChangeEvent(NetworkStateChangeEvent networkEvent) {
        NetworkInfo info = networkEvent.getNetworkInfo();
        if (info.isConnected()) {
            switch (info.getTypeName()) {
                case "WIFI":
                    break;
                case "MOBILE":
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                        //保存播放位置
                        VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_game_trailer);
        EventBus.getDefault().register(this);
        // Views must be bound before initViews, which uses the bound title button, list and
        // refresh layout.
        ButterKnife.bind(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes from network events, then releases the player and restores portrait
        // orientation.
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        releaseVideo();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (networkReceiver != null) {
            unregisterReceiver(networkReceiver);
            networkReceiver = null;
            L.debug(TAG, "注销了网络状态改变监听广播");
        }
        if (videoView != null && videoView.isPlaying()) {
            SdkConstant.mVideoCurPlayPosition = videoView.getCurrentPosition();
            videoView.pause();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        //监听网络切换
        if (networkReceiver == null) {
            // onPause sets the field to null, so a fresh receiver is normally created on each
            // resume.
            networkReceiver = new NetWorkStateReceiver();
        }
        IntentFilter netFilter = new IntentFilter();
        netFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(networkReceiver, netFilter);
        L.log(TAG, "注册了网络状态改变监听广播");
        if (BaseAppUtil.isWifiConnected(context)) {
            if (SdkConstant.isVideoPlaying) {
                //播放器已经有这个视频，重新
                if (curPos == savedPos) {
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    //播放器有视频，但不是当前视频，重新播放
                    //需要保存的位置不同才需要播放，播放的是保存位置的视频
                    if (savedPos != -1) {
                        startPlay(savedPos);
                        savedPos = -1;
                    } else {
                        // No saved row, as when returning from background, so the current video
                        // resumes at the offset stored in onPause.
                        videoView.resume();
                        videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    }
                }
            } else {
                // Nothing was playing before leaving, so the player stays paused and is tagged
                // with its row.
                videoView.pause();
                videoView.setTag(curPos);
            }
        } else {
            // Off Wi-Fi the same choices apply, but a data-usage toast precedes any resumed
            // playback.
            if (curPos == savedPos) {
                if (SdkConstant.isVideoPlaying) {
                    T.show(context, "当前为非WIFI环境，请注意流量消耗");
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    videoView.pause();
                    videoView.setTag(curPos);
                }
            } else {
                if (savedPos != -1) {
                    if (SdkConstant.isVideoPlaying) {
                        T.show(context, "当前为非WIFI环境，请注意流量消耗");
                        startPlay(savedPos);
                    }
                    // The saved row is cleared even when it was not restarted, so it is not
                    // reconsidered on the next resume.
                    savedPos = -1;
                } else {
                    videoView.resume();
                }
            }
        }
    }

    private boolean hasCalendarPermission() {
        return EasyPermissions.hasPermissions(context, calendarPermissions);
    }

    private void initVideoView() {
        // Clears both shared player-mode flags before this screen creates its own looping player
        // and controller.
        SdkConstant.mIsMainVideo = false;
        SdkConstant.mIsTopVideo = false;
        videoView = new MainVideoView(context);
        videoView.setLooping(true);
        videoController = new MainVideoController(context);
        videoView.setVideoController(videoController);
        //播放状态监听
        videoView.setOnVideoViewStateChangeListener(new OnVideoViewStateChangeListener() {
            @Override
            public void onPlayerStateChanged(int playerState) {
            }

            @Override
            public void onPlayStateChanged(int playState) {
                switch (playState) {
                    // On idle the player is detached from its container, the row it left is kept
                    // in lastPlayPos, and curPos becomes -1 so no row counts as playing.
                    case VideoView.STATE_IDLE:
                        if (videoView != null) {
                            ViewParent parent = videoView.getParent();
                            if (parent instanceof FrameLayout) {
                                ((FrameLayout) parent).removeView(videoView);
                            }
                        }
                        lastPlayPos = curPos;
                        curPos = -1;
                        break;
                }
            }
        });
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private void releaseVideo() {
        videoView.release();
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        curPos = -1;
    }

    /**
     * Wires the list, row providers, refresh helper and all click, scroll and detach listeners.
     * refresh() is called last so the adapter and listener are in place before data arrives.
     */
    private void initViews() {
        iv_titleLeft.setOnClickListener(view -> finish());
        initVideoView();
        refreshHelper = new MVCSwipeRefreshHelper(srfl_game_trailer);
        rcy_game_trailer.setLayoutManager(new MyLinearLayoutManager(context));
        //去掉动画
        rcy_game_trailer.setItemAnimator(new RecyclerViewNoAnimator());
        adapter = new MultiTypeAdapter(items);
        adapter.applyGlobalMultiTypePool();
        NewGameTrailerProvider newGameTrailerProvider = new NewGameTrailerProvider();
        adapter.register(NewGameTrailerDataBean.class, newGameTrailerProvider);
        adapter.register(NoMoreDataBean.class, new NoMoreDataProvider());
        refreshHelper.setAdapter(adapter);
        refreshHelper.setAdvRefreshListener(NewGameTrailerActivity.this);
        refreshHelper.refresh();

        //设置事件响应
        //预约/取消预约
        newGameTrailerProvider.setOnRemindClickListener((gameBean, reserveTxt, countTxt) -> onReserveClick(gameBean, reserveTxt, countTxt));
        // Marks the playing row as saved, stores its offset, and opens its detail page. Issue time
        // is converted from seconds to milliseconds, for example 1600 becomes 1600000.
        videoController.setOnVideoClickListener(new MainVideoController.OnVideoClickListener() {
            @Override
            public void onVideoClick() {
                savedPos = curPos;
                //保存播放位置
                VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                // curPos is used as a list index here, so this relies on a row being in play when
                // the video is tapped.
                NewGameTrailerDataBean data = trailerList.get(curPos);
                GameDetailActivity.startWithTrailer(context, String.valueOf(data.getId()),true, data.getPlatformIssueTime() * 1000L);
            }
        });
        // Records which row was opened and whether its video was playing, which onResume needs
        // afterward.
        newGameTrailerProvider.setOnEnterDetailListener(new NewGameTrailerProvider.OnEnterDetailListener() {
            @Override
            public void onEnterDetail(int momentPos, @NotNull NewGameTrailerDataBean nearbyGameBean) {
                savedPos = momentPos;
                enteringDetail = true;
                //当前页面点击播放，没有滑动到其他位置进行回退，跳转详情
                if (savedPos == curPos) {
                    SdkConstant.isVideoPlaying = videoView.isPlaying();
                    //保存播放位置
                    VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                } else {
                    //滑动到其他位置，点击跳转详情页面，没有播放
                    SdkConstant.isVideoPlaying = false;
                    //保存播放位置
                    VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), 0);
                    if (nearbyGameBean.is_video() == 1) {
                        VideoViewManager.getConfig().mProgressManager.saveProgress(nearbyGameBean.getVideo().getVideoUrl(), 0);
                    }
                }
                GameDetailActivity.startWithTrailer(context, String.valueOf(nearbyGameBean.getId()),true, nearbyGameBean.getPlatformIssueTime() * 1000L);
            }
        });
        rcy_game_trailer.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Auto-play runs only when scrolling has stopped and the device is on Wi-Fi.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (BaseAppUtil.isWifiConnected(context)) {
                        autoPlayVisible(recyclerView);
                        RecyclerView.LayoutManager mLayoutManager = recyclerView.getLayoutManager();
                        int visibleItemCount = mLayoutManager.getChildCount();
                        int totalItemCount = mLayoutManager.getItemCount();
                        int lastVisibleItemPosition = lastVisiblePos;
                        //滑到底部后再次上拉时，自动播放 lastVisibleItemPosition - 2 位置的视频
                        if (visibleItemCount > 0 && lastVisibleItemPosition == totalItemCount - 1
                                && scrollDy > 0) {
                            L.log(TAG, "已经到底部 mCurPos =====> " + curPos);
                            L.log(TAG, "已经到底部 ===> " + lastVisibleItemPosition);
                            // The counter grows on every stop that does not start playback,
                            // including when the target already plays or has no video; it resets
                            // only after startPlay runs.
                            if (bottomHitCount > 0 && curPos != lastVisibleItemPosition - 2) {
                                if (trailerList.get(lastVisibleItemPosition - 2).is_video() == 1) {
                                    startPlay(lastVisibleItemPosition - 2);
                                    bottomHitCount = 0;
                                }
                            } else {
                                bottomHitCount++;
                            }
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Stores the delta and last visible position for the idle handler.
                scrollDy = dy;
                LinearLayoutManager mLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                lastVisiblePos = mLayoutManager.findLastVisibleItemPosition();
            }
        });
        rcy_game_trailer.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row leaves the window while its container's third child is the shared
                // player, the player is released unless it is fullscreen. startPlay appends the
                // player after the container's existing children.
                FrameLayout container = view.findViewById(R.id.fl_video_container);
                if (container != null) {
                    View video = container.getChildAt(2);
                    if (video != null && video == videoView && !videoView.isFullScreen())
                        releaseVideo();
                }
            }
        });
    }

    /**
     * A return value of 0 counts as success. Only then does the button switch to the booked style
     * and the server receive typeId 1; any other result changes nothing.
     */
    private void addCalendarReminder() {
        if (CalendarProviderManager.addCalendarEvent(context, calendarEvent) == (0)) {
            T.show(context, "添加成功，首发前30分钟会收到提醒");
            reserveText.setText("已预约");
            reserveText.setTextColor(getResources().getColor(R.color.text_lowgray));
            reserveText.setBackground(context.getResources().getDrawable(R.drawable.remind_bt_bg));
            requestPrebook(1);
        }
    }

    /**
     * Looks up events in the app's calendar account and deletes the first one whose description
     * equals the current key. A result of -2 stops with no UI or server change. If nothing
     * matches, the server is not called.
     */
    private void removeCalendarReminder() {
        long adminUserId = CalendarProviderManager.obtainCalendarAccountID(context);
        List<CalendarEvent> calendarEvents = CalendarProviderManager.queryAccountEvent(context, adminUserId);
        if (calendarEvents != null && calendarEvents.size() != 0) {
            for (CalendarEvent event : calendarEvents) {
                if (!TextUtils.isEmpty(event.getDescription()) && event.getDescription().equals(calendarEvent.getDescription())) {
                    long removeResultId = CalendarProviderManager.deleteCalendarEvent(context, event.getId());
                    if (removeResultId == -2) {
                        return;
                    }
                    T.show(context, "取消提醒成功");
                    reserveText.setText("预约");
                    reserveText.setTextColor(getResources().getColor(R.color.white));
                    reserveText.setBackground(context.getResources().getDrawable(R.mipmap.newgame_trailer_reservation_bt));
                    requestPrebook(0);
                    break;
                }
            }
        }
    }

    /**
     * The calendar methods, permission callbacks and requestPrebook all read these fields, so they
     * are set before either branch runs.
     */
    public void onReserveClick(NewGameTrailerDataBean gameBean, TextView reserveTxt, TextView countTxt) {
        reservationBean = gameBean;
        reserveText = reserveTxt;
        prebookCountText = countTxt;
        // The requested action is the opposite of the current flag. The flag itself only changes
        // once the server accepts the request.
        boolean reserve = !gameBean.isReservation();
        L.log(TAG, "gameBean isReservation ===>  " + gameBean.isReservation());
        // Seconds are converted to milliseconds and used as both start and end. The second
        // argument must match the string getPageData compares against.
        long platformIssueTime = gameBean.getPlatformIssueTime() * 1000L;
        calendarEvent = new CalendarEvent(gameBean.getName() + "-首发上线提醒",
                gameBean.getName() + "(" + CommonUtil.formatGameId(Long.valueOf(gameBean.getId())) + ")",
                gameBean.getName() + "-30分钟后即将首发上线",
                platformIssueTime,
                platformIssueTime, 30, null);
        if (reserve) {//预约
            if (hasCalendarPermission()) {
                addCalendarReminder();
            } else {
                // Request code 150 is used for both actions. pendingReserve records which action
                // onPermissionsGranted should run once the user answers.
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150, calendarPermissions);
                builder.setRationale("预约需要读写日历权限，否则无法预约，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);

                EasyPermissions.requestPermissions(builder.build());
                pendingReserve = true;
            }
        } else {//取消预约
            if (hasCalendarPermission()) {//权限ok，取消预约动作执行
                removeCalendarReminder();
            } else {//无权限，申请权限，同意取消预约
                // Cancelling asks for both read and write, since removeCalendarReminder also
                // deletes. hasCalendarPermission later checks both permissions.
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150, calendarPermissions);
                builder.setRationale("取消预约需要读写日历权限，否则无法取消，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);

                EasyPermissions.requestPermissions(builder.build());
                // False tells onPermissionsGranted to delete the reminder rather than add one.
                pendingReserve = false;
            }
        }
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, NewGameTrailerActivity.class);
        context.startActivity(intent);
    }

    /**
     * The row at curIndex must currently be laid out, since its view is looked up and used
     * directly; its list entry must also carry a video.
     */
    private void startPlay(int curIndex) {
        //已在播放该位置则不处理
        if (curPos == curIndex) return;
        // The old row is released first so its state is reset before the player moves.
        if (curPos != -1) {
            releaseVideo();
        }
        FrameLayout container = (FrameLayout) rcy_game_trailer.getLayoutManager().findViewByPosition(curIndex).findViewById(R.id.fl_video_container);
        // A view can have only one parent, so the player is removed from any earlier container
        // before being added.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        container.addView(videoView);
        L.log(TAG, "startPlay position ==> " + curIndex);
        //设置链接地址并开始播放
        videoView.setUrl(trailerList.get(curIndex).getVideo().getVideoUrl());
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(context));
        // The resume offset is shared through SdkConstant. It is written in onPause, and it is
        // applied only when the saved row is started again.
        if (curIndex == savedPos) {
            videoView.skipPositionWhenPlay((int) SdkConstant.mVideoCurPlayPosition);
        }
        videoView.start();
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        // Set last so the earlier checks and release see the previous row.
        curPos = curIndex;
    }

    /**
     * 自动播放可见的视频
     */
    private void autoPlayVisible(RecyclerView recyclerView) {
        if (recyclerView == null) return;
        int childCount = recyclerView.getChildCount();
        L.log(TAG, "ChildCount:" + childCount);
        for (int i = 0; i < childCount; i++) {
            View itemView = recyclerView.getChildAt(i);
            if (itemView == null) {
                continue;
            }
            // The row's holder is read from the item view's tag to get its container and adapter
            // position.
            NewGameTrailerProvider.ViewHolder holder = (NewGameTrailerProvider.ViewHolder) itemView.getTag();
            //getLocalVisibleRect 判断是否完全露出
            Rect visibleRectF = new Rect();
            View videoContainer = holder.getVideoContainer();
            videoContainer.getLocalVisibleRect(visibleRectF);
            int containerHeight = videoContainer.getHeight();
            if (visibleRectF.top == 0 && visibleRectF.bottom == containerHeight) {
                if (trailerList.get(holder.getPosition()).is_video() == 1) {
                    startPlay(holder.getPosition());
                }
                break;
            }
        }
    }

    @Override
    public void getPageData(int page) {
        HttpParams httpParams = AppApi.createParams("game/newGameNoticeList");
        httpParams.put("type", 1);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/newGameNoticeList"), httpParams, new
                HttpJsonCallBackDialog<NewGameTrailerResultBeanV2>() {
                    @Override
                    public void onDataSuccess(NewGameTrailerResultBeanV2 newGameTrailerResultBean) {
                        if (newGameTrailerResultBean != null && newGameTrailerResultBean.getData() != null && newGameTrailerResultBean.getData().size() > 0) {
                            NewGameTrailerActivity.this.trailerList = newGameTrailerResultBean.getData();
                            List<CalendarEvent> calendarEvents = new ArrayList<>();
                            // Without permission the event list stays empty, so no row is marked
                            // booked.
                            if (hasCalendarPermission()) {
                                long adminUserId = CalendarProviderManager.obtainCalendarAccountID(context);
                                calendarEvents = CalendarProviderManager.queryAccountEvent(context, adminUserId);
                            }
                            Items rows = new Items();
                            for (int i = 0; i < newGameTrailerResultBean.getData().size(); i++) {
                                NewGameTrailerDataBean trailerBean = newGameTrailerResultBean.getData().get(i);
                                if (calendarEvents != null && calendarEvents.size() > 0) {
                                    for (CalendarEvent event : calendarEvents) {
                                        // The key must stay identical to the description built in
                                        // onReserveClick, or booked games show as unbooked.
                                        if (!TextUtils.isEmpty(event.getDescription()) && event.getDescription().equals(trailerBean.getName() + "(" + CommonUtil.formatGameId(Long.valueOf(trailerBean.getId())) + ")")) {
                                            trailerBean.setReservation(true);
                                            break;
                                        }
                                    }
                                }
                                rows.add(trailerBean);
                            }
                            rows.add(new NoMoreDataBean());
                            refreshHelper.resultLoadData(items, rows, 1);
                            //正常加载直接播放
                            rcy_game_trailer.postDelayed(() -> {
                                if (BaseAppUtil.isWifiConnected(context)) {
                                    if (trailerList.get(0).is_video() == 1){
                                        startPlay(0);
                                    }
                                }
                            }, 500);
                        } else {
                            // An empty result reports page - 1, for example 0 on the first load.
                            refreshHelper.resultLoadData(items, new ArrayList(), page - 1);
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String responseBody) {
                        // Both failure callbacks hand null rows and a null page to the helper.
                        refreshHelper.resultLoadData(items, null, null);
                    }

                    @Override
                    public void onDataFailure(int errorNo, String strMsg, String responseBody) {
                        refreshHelper.resultLoadData(items, null, null);
                    }
                });
    }

    //拒绝权限
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> list) {

        // A permanent denial shows the library's settings dialog. Otherwise a custom dialog is
        // shown that opens the app's permission settings on confirm.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            L.log(TAG, "onPermissionsDenied 权限被永久拒绝");
            for (String data : list) {
                L.log(TAG, "被永久拒绝的权限是 -->  " + data);
            }
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("读写日历权限被永久拒绝，无法进行游戏预约。打开应用设置以修改应用权限");
            builder.setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog);
            AppSettingsDialog appSettingsDialog = builder.build();
            appSettingsDialog.show();
        } else {
            //弹窗提示，点击跳转到权限设置界面
            OpenSettingDialogUtil openSettingDialogUtil = new OpenSettingDialogUtil();
            String tips = "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。";
            openSettingDialogUtil.show(context, tips, new OpenSettingDialogUtil.OpenSettingListener() {
                @Override
                public void onOpenSetting() {
                    DeviceUtil.openSettingPermission(context);
                }

                @Override
                public void cancel() {
                }
            });
        }

    }

    //同意权限
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> list) {
        //同意权限,开始操作
        if (pendingReserve) {
            // pendingReserve was set when the permission request was made, and it picks between
            // adding and removing the reminder.
            addCalendarReminder();
        } else {
            removeCalendarReminder();
        }
    }

    //提交预约/取消预约，成功后刷新已预约人数
    private void requestPrebook(int typeId) {
        // typeId 1 books and 0 cancels. Only on success is the matching list entry changed by one
        // and its flag flipped. For example, a count of 12 becomes 13 and the stored text shows
        // 13人已预约.
        HttpParams httpParams = AppApi.createParams("game/gamePrebook");
        httpParams.put("gameId", reservationBean.getId());
        httpParams.put("typeId", typeId);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gamePrebook"), httpParams, new HttpJsonCallBackDialog<Object>() {
            @Override
            public void onDataSuccess(Object o) {
                for (NewGameTrailerDataBean gameBean : trailerList) {
                    // Matches by game id, so the entry updated is the one that was tapped.
                    if (gameBean.getId() == reservationBean.getId()) {
                        if (typeId == 0) {//取消预约，已预约人数-1
                            gameBean.setPrebookCount(gameBean.getPrebookCount() - 1);
                            gameBean.setReservation(false);
                        } else {//预约，已预约人数+1
                            gameBean.setPrebookCount(gameBean.getPrebookCount() + 1);
                            gameBean.setReservation(true);
                        }
                        prebookCountText.setText(gameBean.getPrebookCount() + "人已预约");
                    }
                }
            }
        });

    }
}
