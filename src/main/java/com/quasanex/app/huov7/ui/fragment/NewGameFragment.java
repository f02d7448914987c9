/*
 * Builds a feed of new games from five server requests, merges their results into one multi-type
 * RecyclerView list, and drives inline video playback and calendar-based pre-booking. getPageData
 * starts all five loaders for page 1 and only the future-games loader for later pages. Each page-1
 * success path stores its section in a field and calls refreshItems, which rebuilds the whole list
 * in a fixed section order from whatever has arrived so far. One shared video view is moved
 * between item containers as scrolling settles, and its progress is saved before the detail screen
 * opens so onResumeLazy can resume or replay it. Reservation taps arrive as EventBus events, need
 * calendar permission, write or delete a calendar event, and only after that report the change to
 * the server.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.Manifest;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.dueeeke.videoplayer.exo.ExoMediaPlayerFactory;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.GlobalVideoViewInstance;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.GameRemindEvent;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.NewGameFirstReleaseDataBean;
import com.quasanex.app.huov7.model.NewGameFirstReleaseResultBean;
import com.quasanex.app.huov7.model.NewGameInfoProviderBean;
import com.quasanex.app.huov7.model.NewGameInfoResultBean;
import com.quasanex.app.huov7.model.NewGameRecommendResultBean;
import com.quasanex.app.huov7.model.NewGameRecommendTopBean;
import com.quasanex.app.huov7.model.NewGameTrailerDataBean;
import com.quasanex.app.huov7.model.NewGameTrailerProviderBean;
import com.quasanex.app.huov7.model.NewGameTrailerResultBeanV2;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NewGameVideoEvent;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.ShotCutRankBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.TitleBean;
import com.quasanex.app.huov7.provider.NewGameInfoProvider;
import com.quasanex.app.huov7.provider.NewGameRecentProviderNew;
import com.quasanex.app.huov7.provider.NewGameRecommendTopProvider;
import com.quasanex.app.huov7.provider.NewGameTrailerMainProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.ShotCutRankProvider;
import com.quasanex.app.huov7.provider.SplitLineProvider;
import com.quasanex.app.huov7.provider.TitleProvider;
import com.quasanex.app.huov7.ui.GameDetailActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.OpenSettingDialogUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.view.MainVideoController;
import com.quasanex.app.huov7.view.MainVideoView;
import com.quasanex.hlrefresh.AdvRefreshListener;
import com.quasanex.hlrefresh.MVCSwipeRefreshHelper;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.game.sdk.SdkConstant;
import com.game.sdk.log.L;
import com.game.sdk.util.DeviceUtil;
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

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;
import pub.devrel.easypermissions.PermissionRequest;

public class NewGameFragment extends AutoLazyFragment implements AdvRefreshListener,
        EasyPermissions.PermissionCallbacks {
    @BindView(R.id.recy_main_newgame)
    RecyclerView recy_main_newgame;
    @BindView(R.id.srf_main_newgame)
    SwipeRefreshLayout srf_main_newgame;
    /**
     * Wraps the swipe layout, calls back into getPageData through the AdvRefreshListener set in
     * setupRecyclerView, and merges each result into items via resultLoadData.
     */
    private MVCSwipeRefreshHelper refreshHelper;
    private MultiTypeAdapter adapter;
    private LinearLayoutManager layoutManager;
    /**
     * The three section holders stay null until their first non-empty response; refreshItems skips
     * any section that is null or empty, and a later failed or empty response leaves the previous
     * holder in place.
     */
    private NewGameRecommendTopBean recommendTop;
    private NewGameTrailerProviderBean trailerBean;
    private NewGameInfoProviderBean infoBean;
    /**
     * Kept as a field because the video click listener reads its games and playingPosition, and
     * the scroll and detach listeners call playDelayed and stopVideo on it.
     */
    private NewGameTrailerMainProvider trailerProvider;
    /**
     * Backing list shared with the adapter; refreshItems clears it and refills it through the
     * refresh helper. curVideoPosition and savedPosition are indexes into this list, so they go
     * stale whenever it is rebuilt.
     */
    Items items = new Items();
    /**
     * Sent as the offset parameter of each future-games page request.
     */
    private int pageSize = 10;
    /**
     * Both release lists are filled with clear then addAll only on a non-empty response, so an
     * empty or failed reload keeps the previous contents on screen.
     */
    private List<NewGameFirstReleaseDataBean> todayReleases = new ArrayList<>();
    private List<NewGameFirstReleaseDataBean> recentReleases = new ArrayList<>();

    /**
     * The same trailer objects handed to trailerBean, so submitPrebook's count and flag updates
     * are seen by the trailer provider's data as well.
     */
    private List<NewGameTrailerDataBean> trailerGames;
    private NewGameTrailerDataBean selectedGame;    //预约游戏
    private TextView preBookCountText;    //预约计数TextView
    private TextView remindText;    //预约按钮
    /**
     * Built in onGameRemindEvent before either path runs; removeCalendarReminder finds the event
     * to delete by comparing descriptions with this one.
     */
    private CalendarEvent calendarEvent;

    /**
     * Loads the recommendation strip. A null payload leaves recommendTop untouched, but
     * refreshItems still runs so sections that already arrived are shown.
     */
    private void loadRecommend() {
        HttpParams httpParams = AppApi.createParams("game/newGameRecommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/newGameRecommend"),
                httpParams,
                new HttpJsonCallBackDialog<NewGameRecommendResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameRecommendResultBean data) {
                        // Every callback of the five parallel loaders stops the refresh indicator,
                        // because any of them may answer first or fail.
                        srf_main_newgame.setRefreshing(false);
                        if (data != null && data.getData() != null) {
                            recommendTop = new NewGameRecommendTopBean();
                            recommendTop.setRecommendBeans(data.getData());
                        }
                        refreshItems();
                    }

                    // Failure paths only stop the indicator and do not rebuild the list, so the
                    // previous sections remain.
                    @Override
                    public void onFailure(int errorNo, String strMsg, String jsonData) {
                        super.onFailure(errorNo, strMsg, jsonData);
                        srf_main_newgame.setRefreshing(false);
                    }

                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                        super.onDataFailure(status, msg, jsonResult);
                        srf_main_newgame.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads upcoming-game trailers, trims them to five, marks the ones already reserved in the
     * device calendar, and stores them for both the provider and submitPrebook.
     */
    private void loadTrailers() {
        HttpParams httpParams = AppApi.createParams("game/newGameNoticeList");
        httpParams.put("type", 0);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/newGameNoticeList"),
                httpParams,
                new HttpJsonCallBackDialog<NewGameTrailerResultBeanV2>() {
                    @Override
                    public void onDataSuccess(NewGameTrailerResultBeanV2 data) {
                        srf_main_newgame.setRefreshing(false);
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            trailerBean = new NewGameTrailerProviderBean();
                            trailerBean.setTitle("新游预告");
                            List<NewGameTrailerDataBean> gameList;
                            // 不足5个时全部显示，否则只取前5个
                            if (data.getData().size() < 5) {
                                // Example: 3 games returned gives all three and no more-link; 7
                                // returned gives the first five with the more-link shown.
                                trailerProvider.setShowMore(false);
                                gameList = data.getData();
                            } else {
                                trailerProvider.setShowMore(true);
                                // subList gives the first five entries of the server's list, so
                                // gameList and trailerGames share those objects with the response.
                                gameList = data.getData().subList(0, 5);
                            }
                            //获取预约信息
                            List<CalendarEvent> events = new ArrayList<>();
                            if (hasCalendarPermission()) {
                                long calendarID = CalendarProviderManager.obtainCalendarAccountID(mContext);
                                events = CalendarProviderManager.queryAccountEvent(mContext, calendarID);
                            }
                            for (int i = 0; i < gameList.size(); i++) {
                                NewGameTrailerDataBean game = gameList.get(i);
                                if (events != null && events.size() > 0) {
                                    for (CalendarEvent event : events) {
                                        if (TextUtils.isEmpty(event.getDescription())) {
                                            continue;
                                        }
                                        //如果日历事件标题与预约的游戏标题一致，则设置该游戏为已预约
                                        if (event.getDescription().equals(game.getName() + "(" + CommonUtil.formatGameId(game.getId()) + ")")) {
                                            // Only sets the flag to true; a game whose reminder
                                            // was deleted outside the app keeps whatever flag the
                                            // server sent.
                                            game.setReservation(true);
                                            break;
                                        }
                                    }
                                }

                            }
                            trailerGames = gameList;
                            trailerBean.setGames(gameList);
                        }
                        // Runs also when the list is empty, so the rest of the feed is still
                        // rebuilt.
                        refreshItems();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String jsonData) {
                        super.onFailure(errorNo, strMsg, jsonData);
                        srf_main_newgame.setRefreshing(false);
                    }

                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                        super.onDataFailure(status, msg, jsonResult);
                        srf_main_newgame.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads today's releases into todayReleases; refreshItems later sets their divider and recent
     * flags.
     */
    private void loadTodayReleases() {
        HttpParams httpParams = AppApi.createParams("game/newsGameList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/newsGameList"),
                httpParams,
                new HttpJsonCallBackDialog<NewGameFirstReleaseResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameFirstReleaseResultBean data) {
                        srf_main_newgame.setRefreshing(false);
                        if (data != null && data.getData() != null && data.getData().size() > 0) {
                            todayReleases.clear();
                            todayReleases.addAll(data.getData());
                        }
                        refreshItems();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String jsonData) {
                        super.onFailure(errorNo, strMsg, jsonData);
                        srf_main_newgame.setRefreshing(false);
                    }

                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                        super.onDataFailure(status, msg, jsonResult);
                        srf_main_newgame.setRefreshing(false);
                    }
                });
    }

    /**
     * Loads the news block; any non-null list replaces infoBean, and refreshItems shows it only
     * when that list is non-empty.
     */
    private void loadNewsInfo() {
        HttpParams httpParams = AppApi.createParams("news/post");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("news/post"),
                httpParams,
                new HttpJsonCallBackDialog<NewGameInfoResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameInfoResultBean data) {
                        srf_main_newgame.setRefreshing(false);
                        if (data != null && data.getData() != null) {
                            infoBean = new NewGameInfoProviderBean();
                            infoBean.setDataList(data.getData());
                        }
                        refreshItems();
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String jsonData) {
                        super.onFailure(errorNo, strMsg, jsonData);
                        srf_main_newgame.setRefreshing(false);
                    }

                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                        super.onDataFailure(status, msg, jsonResult);
                        srf_main_newgame.setRefreshing(false);
                    }
                });
    }

    /**
     * Page 1 replaces recentReleases and rebuilds the whole feed; later pages are appended to the
     * end of items through the refresh helper instead of rebuilding.
     */
    private void loadFutureGames(final int page) {
        HttpParams httpParams = AppApi.createParams("game/futureGameList");
        httpParams.put("page", page);
        httpParams.put("offset", pageSize);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/futureGameList"),
                httpParams,
                new HttpJsonCallBackDialog<NewGameFirstReleaseResultBean>() {
                    @Override
                    public void onDataSuccess(NewGameFirstReleaseResultBean data) {
                        srf_main_newgame.setRefreshing(false);
                        if (data != null
                                && data.getData() != null
                                && data.getData().size() > 0) {
                            // Page 1 goes through refreshItems so the recent section keeps its
                            // position below the other sections.
                            if (page == 1) {
                                recentReleases.clear();
                                recentReleases.addAll(data.getData());
                                refreshItems();
                            } else {
                                // This local list shadows the field, which is why the field is
                                // reached through NewGameFragment.this here.
                                Items items = new Items();
                                for (NewGameFirstReleaseDataBean dataBean : data.getData()) {
                                    // Same flags refreshItems gives recent entries: every appended
                                    // item shows a divider and is marked recent.
                                    dataBean.setShowDivider(true);
                                    dataBean.setRecent(true);
                                }
                                items.addAll(data.getData());
                                L.debug(TAG, "items.size ======>  " + NewGameFragment.this.items.size());
                                // Integer.MAX_VALUE as the third argument matches what
                                // refreshItems passes when it has ten or more items, letting the
                                // helper keep asking for further pages.
                                refreshHelper.resultLoadData(NewGameFragment.this.items, items, Integer.MAX_VALUE);
                            }
                        } else {
                            if (page != 1) {
                                // Here items is the field, since the local list exists only in the
                                // other branch; the end marker is added to the end of the feed.
                                items.add(new NoMoreDataBean());
                                // An empty later page passes page - 1 as the third argument, e.g.
                                // 2 when page 3 comes back empty, instead of the Integer.MAX_VALUE
                                // used for pages that had data.
                                refreshHelper.resultLoadData(NewGameFragment.this.items, new ArrayList(), page - 1);
                            } else {
                                // An empty first page still rebuilds so the other sections appear,
                                // with no recent section.
                                refreshItems();
                            }
                        }
                    }

                    @Override
                    public void onFailure(int errorNo, String strMsg, String jsonData) {
                        super.onFailure(errorNo, strMsg, jsonData);
                        srf_main_newgame.setRefreshing(false);
                    }

                    @Override
                    public void onDataFailure(int status, String msg, String jsonResult) {
                        super.onDataFailure(status, msg, jsonResult);
                        srf_main_newgame.setRefreshing(false);
                    }
                });
    }


    /**
     * URL currently loaded in the shared video view, or the empty string when none;
     * playVideoInView sets it and releaseVideo clears it.
     */
    protected String currentVideoUrl = "";
    /**
     * 记录点击进去的位置
     */
    private int savedPosition = -1;
    /**
     * 记录当前播放视频的位置，用于播放下一个视频
     */
    private int curVideoPosition;

    /**
     * 记录播放的item view
     */
    private View currentItemView;
    /**
     * Last vertical delta from onScrolled; a positive value means the last movement was toward the
     * end of the list.
     */
    private int scrollDy;
    /**
     * Updated on every scroll step so the idle handler can tell whether the final item is on
     * screen.
     */
    private int lastVisiblePosition;
    /**
     * One player instance from GlobalVideoViewInstance, moved into whichever item container should
     * play.
     */
    private MainVideoView videoView;
    private MainVideoController videoController;
    /**
     * Counts idle settles at the bottom of the list; the first settle only increments it, a later
     * one may start the video two items above the last.
     */
    private int bottomScrollCount;

    public static NewGameFragment newInstance() {
        return new NewGameFragment();
    }

    /**
     * Wires the controller so a tap on the playing video opens the detail screen for whichever
     * item curVideoPosition points at.
     */
    private void initVideoView() {
        videoView = GlobalVideoViewInstance.getInstance(mContext);
        videoController = new MainVideoController(mContext);
        videoView.setVideoController(videoController);
        videoController.setOnVideoClickListener(new MainVideoController.OnVideoClickListener() {
            @Override
            public void onVideoClick() {
                // If curVideoPosition points at a release item the tap is treated as that game;
                // any other item type falls to the trailer branch, which uses the trailer
                // provider's own playing index.
                Object object = items.get(curVideoPosition);
                if (object instanceof NewGameFirstReleaseDataBean) {
                    savedPosition = curVideoPosition;
                    currentItemView = layoutManager.findViewByPosition(savedPosition);
                    NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) object;
                    String url = dataBean.getVideo().getVideoUrl();
                    // Saving the current progress under the current URL lets playVideoInView
                    // resume from that point when the same URL is played again.
                    VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                    GameDetailActivity.startWithVideo(mContext, dataBean.getId(), url);
                } else {
                    NewGameTrailerDataBean game = trailerProvider.games.get(trailerProvider.playingPosition);
                    // Progress is saved only for trailers flagged as video, i.e. is_video() equal
                    // to 1.
                    if (game.is_video() == 1) {
                        VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
                    }
                    // The issue time is multiplied by 1000, so 100 becomes 100000, turning seconds
                    // into the milliseconds the detail screen receives.
                    GameDetailActivity.startWithTrailer(mContext, String.valueOf(game.getId()), true,
                            game.getPlatformIssueTime() * 1000L);
                }
            }
        });
    }

    /**
     * Clearing currentVideoUrl makes the next playVideoInView call release nothing and proceed to
     * load its URL.
     */
    private void releaseVideo() {
        if (videoView != null) {
            videoView.release();
        }
        currentVideoUrl = "";
    }


    /**
     * Order matters here: every item type is registered before the adapter is attached, and
     * refresh runs only after this fragment is set as the refresh listener, so the first load
     * reaches getPageData.
     */
    private void setupRecyclerView() {
        refreshHelper = new MVCSwipeRefreshHelper(srf_main_newgame);
        adapter = new MultiTypeAdapter(items);
        // The global pool is applied first, so the registrations below take precedence for these
        // bean classes.
        adapter.applyGlobalMultiTypePool();
        adapter.register(SplitLine.class, new SplitLineProvider());
        adapter.register(TitleBean.class, new TitleProvider());
        adapter.register(NewGameRecommendTopBean.class, new NewGameRecommendTopProvider());
        adapter.register(ShotCutRankBean.class, new ShotCutRankProvider());
        trailerProvider = new NewGameTrailerMainProvider();
        adapter.register(NewGameTrailerProviderBean.class, trailerProvider);
        adapter.register(NewGameInfoProviderBean.class, new NewGameInfoProvider());
        NewGameRecentProviderNew recentProvider = new NewGameRecentProviderNew();
        adapter.register(NewGameFirstReleaseDataBean.class, recentProvider);
        NoMoreDataProvider noMoreDataProvider = new NoMoreDataProvider();
        noMoreDataProvider.setHeight(BaseAppUtil.dpToPx(mContext, 60));
        adapter.register(NoMoreDataBean.class, noMoreDataProvider);
        // Any IndexOutOfBoundsException thrown during child layout is printed and dropped instead
        // of propagating out of the layout pass.
        layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler,
                                         RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recy_main_newgame.setLayoutManager(layoutManager);
        recy_main_newgame.setItemAnimator(new RecyclerViewNoAnimator());
        // The helper starts loading the next page when the list is within four items of its end.
        refreshHelper.setLoadMoreThreshold(4);
        refreshHelper.setAdapter(adapter);
        // Keeps up to 40 scrolled-off item views for reuse without rebinding.
        recy_main_newgame.setItemViewCacheSize(40);
        refreshHelper.setAdvRefreshListener(this);
        refreshHelper.refresh();

        // Tapping a recent item records where the user left from for onResumeLazy. If it is the
        // item already playing, its real progress is kept; otherwise both the current URL and the
        // tapped URL are reset to 0 so the detail screen starts that video from the beginning.
        recentProvider.setOnEnterDetailListener((position, dataBean) -> {
            savedPosition = position;
            currentItemView = layoutManager.findViewByPosition(savedPosition);
            if (savedPosition == curVideoPosition) {
                VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), videoView.getCurrentPosition());
            } else {
                VideoViewManager.getConfig().mProgressManager.saveProgress(videoView.getCurUrl(), 0);
                VideoViewManager.getConfig().mProgressManager.saveProgress(dataBean.getVideo().getVideoUrl(), 0);
            }
            GameDetailActivity.startWithVideo(mContext, dataBean.getId(), dataBean.getVideo().getVideoUrl());
        });

        // Runs after layoutManager and trailerProvider exist, since the click listener reads both.
        initVideoView();

        // 视频滑动监听
        recy_main_newgame.addOnScrollListener(new RecyclerView.OnScrollListener() {

            /**
             * 检测当前屏幕内可播放的视频列表
             */
            private void checkVisibleVideo(RecyclerView recyclerView) {
                // Loops over every adapter position, not only attached children;
                // findViewByPosition returns null for positions without a laid-out view, and those
                // are skipped. The first fully visible match, nearest the top, wins and stops the
                // loop.
                if (recyclerView == null) {
                    return;
                }
                int childCount = layoutManager.getItemCount();
                L.debug(TAG, "ChildCount:" + childCount);
                for (int i = 0; i < childCount; i++) {
                    View itemView = layoutManager.findViewByPosition(i);
                    if (itemView == null) continue;
                    if (itemView.getTag() instanceof NewGameRecentProviderNew.ViewHolder) {
                        NewGameRecentProviderNew.ViewHolder holder = (NewGameRecentProviderNew.ViewHolder) itemView.getTag();
                        Rect rect = new Rect();
                        holder.getVideoContainer().getLocalVisibleRect(rect);
                        int videoHeight = holder.getVideoContainer().getHeight();
                        // 如果可见的高度和视频本身的高度一样，则说明视频可以完全显示
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            // A fully visible recent item with no video URL does not stop the
                            // scan, so a later item can still play.
                            if (!TextUtils.isEmpty(holder.getVideoUrl())) {
                                playVideoInView(holder.getVideoUrl(), itemView);
                                break;
                            }
                        }
                    } else if (itemView.getTag() instanceof NewGameTrailerMainProvider.ViewHolder) {
                        NewGameTrailerMainProvider.ViewHolder holder = (NewGameTrailerMainProvider.ViewHolder) itemView.getTag();
                        Rect rect = new Rect();
                        holder.itemView.getLocalVisibleRect(rect);
                        int videoHeight = holder.itemView.getHeight();
                        // 如果可见的高度和视频本身的高度一样，则说明视频可以完全显示
                        if (rect.top == 0 && rect.bottom == videoHeight) {
                            // A fully visible trailer card starts the trailer provider's own
                            // playback, and curVideoPosition is set to the card so a video tap
                            // opens the trailer branch.
                            trailerProvider.playDelayed(0);
                            curVideoPosition = i;
                            break;
                        }
                    }
                }
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Autoplay and the bottom check run only when scrolling has settled and Wi-Fi is
                // connected; on other networks nothing starts on scroll.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && BaseAppUtil.isWifiConnected(mContext)) {
                    checkVisibleVideo(recyclerView);
                    RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
                    int childCount = manager.getChildCount();
                    int itemCount = manager.getItemCount();
                    // 判断是否到底部了
                    if (childCount > 0 && lastVisiblePosition == itemCount - 1
                            && scrollDy > 0) {
                        L.debug(TAG, "已经到底部 mCurPos =====> " + curVideoPosition);
                        L.debug(TAG, "已经到底部 ===> " + lastVisiblePosition);
                        // Example: with 20 items and last visible position 19, the candidate is
                        // position 17. The first bottom settle only increments the counter; a
                        // later one plays position 17 when it is a release item with video and is
                        // not already the current video.
                        if (bottomScrollCount > 0
                                && curVideoPosition != lastVisiblePosition - 2) {
                            if (items.get(lastVisiblePosition - 2) instanceof NewGameFirstReleaseDataBean) {
                                NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) items.get(lastVisiblePosition - 2);
                                if (dataBean.is_video() == 1) {
                                    View lastVisibleChild = manager.findViewByPosition(lastVisiblePosition - 2);
                                    playVideoInView(dataBean.getVideo().getVideoUrl(), lastVisibleChild);
                                    // The counter is reset only after a video is started, so other
                                    // outcomes keep counting.
                                    bottomScrollCount = 0;
                                }
                            }
                        } else {
                            bottomScrollCount++;
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Only the most recent delta is kept, so a final upward step before settling
                // cancels the bottom check.
                scrollDy = dy;
                lastVisiblePosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findLastVisibleItemPosition();
            }
        });

        // Releases or stops playback when the item that hosts it leaves the window.
        recy_main_newgame.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // For a recent item the third child of its video container is checked; if that is
                // the shared video view and it is not full screen, the player is released so it is
                // not left playing off screen.
                if (view.getTag() instanceof NewGameRecentProviderNew.ViewHolder) {
                    FrameLayout videoContainer = view.findViewById(R.id.fl_video_container);
                    if (videoContainer != null) {
                        View v = videoContainer.getChildAt(2);
                        if (v != null) {
                            if (v == videoView && !videoView.isFullScreen()) {
                                releaseVideo();
                            }
                        }
                    }
                } else if (view.getTag() instanceof NewGameTrailerMainProvider.ViewHolder) {
                    // stop video when out of range
                    trailerProvider.stopVideo();
                }
            }
        });
    }

    /**
     * Rebuilds the whole feed from the cached sections in a fixed order: recommendations, today's
     * releases, the rank shortcut, trailers, news, then recent releases, with split lines or
     * titles between them. The first item of each release section has no divider and the recent
     * flag marks which section an item belongs to.
     */
    private void refreshItems() {
        srf_main_newgame.setRefreshing(false);
        // The field is emptied first; resultLoadData then receives it along with the freshly built
        // tmp list.
        items.clear();
        Items tmp = new Items();
        if (recommendTop != null && recommendTop.getRecommendBeans() != null && recommendTop.getRecommendBeans().size() > 0) {
            tmp.add(recommendTop);
            tmp.add(new SplitLine());
        }
        if (todayReleases != null && todayReleases.size() > 0) {
            tmp.add(new TitleBean("今日首发"));
            for (int i = 0; i < todayReleases.size(); i++) {
                NewGameFirstReleaseDataBean dataBean = todayReleases.get(i);
                if (i == 0) {
                    dataBean.setShowDivider(false);
                } else {
                    dataBean.setShowDivider(true);
                }
                dataBean.setRecent(false);
                tmp.add(dataBean);
            }
        }
        // The rank shortcut is added unconditionally, so the rebuilt list has at least one item
        // even when every request failed.
        tmp.add(new ShotCutRankBean());
        if (trailerBean != null && trailerBean.getGames() != null && trailerBean.getGames().size() > 0) {
            tmp.add(trailerBean);
            tmp.add(new SplitLine());
        }
        if (infoBean != null && infoBean.getDataList() != null && infoBean.getDataList().size() > 0) {
            tmp.add(infoBean);
            tmp.add(new SplitLine());
        }
        if (recentReleases != null && recentReleases.size() > 0) {
            tmp.add(new TitleBean("近期新游"));
            for (int i = 0; i < recentReleases.size(); i++) {
                NewGameFirstReleaseDataBean dataBean = recentReleases.get(i);
                if (i == 0) {
                    dataBean.setShowDivider(false);
                } else {
                    dataBean.setShowDivider(true);
                }
                dataBean.setRecent(true);
                tmp.add(dataBean);
            }
        }
        // RecyclerView does not allow adapter changes while it is computing layout, so the update
        // is posted to run after the current pass.
        if (recy_main_newgame.isComputingLayout()) {
            recy_main_newgame.post(() -> {
                // Example: only the rank shortcut gives size 1 and passes 1; recommendations,
                // today's title plus three releases and the shortcut give 7 and also pass 1;
                // twelve or more items pass Integer.MAX_VALUE.
                if (tmp.size() < 10) {
                    refreshHelper.resultLoadData(items, tmp, 1);
                } else {
                    refreshHelper.resultLoadData(items, tmp, Integer.MAX_VALUE);
                }
            });
        } else {
            if (tmp.size() < 10) {
                refreshHelper.resultLoadData(items, tmp, 1);
            } else {
                refreshHelper.resultLoadData(items, tmp, Integer.MAX_VALUE);
            }
        }
    }

    /**
     * Called by the refresh helper. Page 1 fires all five requests at once without waiting for
     * each other, so the list is rebuilt as each answers and ends with whatever sections
     * succeeded; later pages only fetch more future games.
     */
    @Override
    public void getPageData(int page) {
        if (page == 1) {
            loadRecommend();
            loadTodayReleases();
            loadTrailers();
            loadNewsInfo();
            loadFutureGames(page);
        } else {
            loadFutureGames(page);
        }
    }

    /**
     * Records whether the video was playing before pausing it, so onResumeLazy can decide between
     * resuming and staying paused.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        if (videoView != null) {
            SdkConstant.isVideoPlaying = videoView.isPlaying();
            videoView.pause();
        }
    }

    /**
     * Registers for events before the list and player are built; onDestroyViewLazy unregisters
     * with an isRegistered check so a second call is harmless.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_new_game);
        EventBus.getDefault().register(this);
        setupRecyclerView();
    }

    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }


    /**
     * Receives every String event posted on the bus and reacts only to the login-success value,
     * skipping the refresh once the activity is destroyed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(event)) {//登录成功
            if (!getActivity().isDestroyed()) {
                refreshHelper.refresh();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        refreshHelper.refresh();
    }

    /**
     * Jumps to the top and switches the layout manager to stack from the end.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameUpdateEvent(NewGameUpdateEvent event) {
        layoutManager.scrollToPositionWithOffset(0, 0);
        layoutManager.setStackFromEnd(true);
    }

    /**
     * Pauses or resumes the shared player as the event requests.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNewGameVideoEvent(NewGameVideoEvent event) {
        if (event.isPause()) {
            videoView.pause();
        } else {
            videoView.resume();
        }
    }

    /**
     * Forwards the result to EasyPermissions, which reports back through onPermissionsGranted or
     * onPermissionsDenied.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Handles a reserve or cancel tap from a trailer item. The event supplies the game and the two
     * text views updated later, and the description built here is the key that loadTrailers and
     * removeCalendarReminder match on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameRemindEvent(GameRemindEvent event) {
        selectedGame = event.getGameBean();
        remindText = event.getTvRemind();
        preBookCountText = event.getTvPreCpunt();
        // The reservation flag is changed only after the calendar add or remove succeeds.
        boolean reserve = !selectedGame.isReservation();
        L.debug(TAG, "gameBean isReservation ===>  " + selectedGame.isReservation());
        // Issue time in seconds is multiplied by 1000, so 100 becomes 100000 milliseconds, and is
        // used as both start and end of the calendar event; the 30 matches the thirty minutes
        // named in the reminder texts.
        long releaseTime = selectedGame.getPlatformIssueTime() * 1000L;
        calendarEvent = new CalendarEvent(selectedGame.getName() + "-首发上线提醒",
                selectedGame.getName() + "(" + CommonUtil.formatGameId(selectedGame.getId()) + ")",
                selectedGame.getName() + "-30分钟后即将首发上线",
                releaseTime,
                releaseTime,
                30,
                null);
        if (reserve) {
            if (hasCalendarPermission()) {
                addCalendarReminder();
            } else {
                // 请求日历权限
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150, calendarPermissions);
                builder.setRationale("预约需要读写日历权限，否则无法预约，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);
                EasyPermissions.requestPermissions(builder.build());
                reserveRequested = true;
            }
        } else {
            if (hasCalendarPermission()) {
                removeCalendarReminder();
            } else {
                // 请求日历权限
                PermissionRequest.Builder builder = new PermissionRequest.Builder(this, 150, Manifest.permission.READ_CALENDAR);
                builder.setRationale("取消预约需要读写日历权限，否则无法取消，是否同意");
                builder.setPositiveButtonText("是");
                builder.setNegativeButtonText("否");
                builder.setTheme(R.style.Theme_AppCompat_Light_Dialog);
                EasyPermissions.requestPermissions(builder.build());
                reserveRequested = false;
            }
        }
    }

    /**
     * hasCalendarPermission requires both entries to be granted.
     */
    private String[] calendarPermissions = new String[]{
            Manifest.permission.WRITE_CALENDAR,
            Manifest.permission.READ_CALENDAR
    };

    private boolean hasCalendarPermission() {
        return EasyPermissions.hasPermissions(mContext, calendarPermissions);
    }

    /**
     * Set only when a permission dialog is shown; read by onPermissionsGranted to choose between
     * adding and removing the reminder.
     */
    private boolean reserveRequested;

    /*
     * 添加日历提醒
     * */
    private void addCalendarReminder() {
        // Only a return value of 0 counts as success here; any other value changes nothing and
        // shows no message.
        int tag = CalendarProviderManager.addCalendarEvent(mContext, calendarEvent);
        if (tag == 0) {
            com.game.sdk.log.T.show(mContext, "添加成功，首发前30分钟会收到提醒");
            selectedGame.setReservation(true);
            remindText.setText("已预约");
            remindText.setTextColor(getResources().getColor(R.color.text_lowgray));
            remindText.setBackground(mContext.getResources().getDrawable(R.drawable.remind_bt_bg));
            // The server is told of the reservation only after the calendar write succeeded.
            submitPrebook(1);
        }
    }

    /*
     * 移除日历提醒
     * */
    private void removeCalendarReminder() {
        // 如果有权限 删除这条事件
        long calendarID = CalendarProviderManager.obtainCalendarAccountID(mContext);
        List<CalendarEvent> events = CalendarProviderManager.queryAccountEvent(mContext, calendarID);
        if (events == null || events.size() == 0) {
            return;
        }
        for (CalendarEvent event : events) {
            if (TextUtils.isEmpty(event.getDescription())) {
                continue;
            }
            // 日历事件标题与取消预约的游戏标题一致时，删除
            if (event.getDescription().equals(calendarEvent.getDescription())) {
                long eventID = event.getId();
                // A delete result of -2 stops here before any UI or server update.
                int tag = CalendarProviderManager.deleteCalendarEvent(mContext, eventID);
                if (tag == -2) {
                    return;
                }
                com.game.sdk.log.T.show(mContext, "取消提醒成功");
                selectedGame.setReservation(false);
                remindText.setText("预约");
                remindText.setTextColor(getResources().getColor(R.color.white));
                remindText.setBackground(mContext.getResources().getDrawable(R.mipmap.newgame_trailer_reservation_bt));
                submitPrebook(0);
                // Returning after the first match means at most one event is deleted per tap.
                return;
            }
        }
    }

    /**
     * typeId 1 reports a reservation and 0 a cancellation. Only the success callback is
     * overridden, and on success the matching trailer's count is adjusted locally, e.g. 41 becomes
     * 42 for typeId 1 or 40 for typeId 0, and shown in the count text from the event.
     */
    private void submitPrebook(int typeId) {
        HttpParams httpParams = AppApi.createParams("game/gamePrebook");
        httpParams.put("gameId", selectedGame.getId());
        httpParams.put("typeId", typeId);
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gamePrebook"),
                httpParams,
                new HttpJsonCallBackDialog<Object>() {
                    @Override
                    public void onDataSuccess(Object data) {
                        for (NewGameTrailerDataBean dataBean : trailerGames) {
                            if (dataBean.getId() == selectedGame.getId()) {
                                if (typeId == 0) {
                                    dataBean.setPrebookCount(dataBean.getPrebookCount() - 1);
                                    dataBean.setReservation(false);
                                } else {
                                    dataBean.setPrebookCount(dataBean.getPrebookCount() + 1);
                                    dataBean.setReservation(true);
                                }
                                preBookCountText.setText(dataBean.getPrebookCount() + "人已预约");
                            }
                        }
                    }
                });
    }

    /**
     * Either branch leaves the reservation unchanged. Permanently denied permissions get the
     * library's app-settings dialog; otherwise a custom dialog offers to open the permission
     * settings, and its cancel does nothing.
     */
    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        // 日历权限申请失败
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            L.debug(TAG, "onPermissionsDenied 权限被永久拒绝");
            for (String perm : perms) {
                L.debug(TAG, "被永久拒绝的权限是 -->  " + perm);
            }
            AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(this);
            builder.setRationale("读写日历权限被永久拒绝，无法进行游戏预约。打开应用设置以修改应用权限");
            builder.setThemeResId(R.style.Theme_AppCompat_DayNight_Dialog);
            AppSettingsDialog appSettingsDialog = builder.build();
            appSettingsDialog.show();

        } else {
            new OpenSettingDialogUtil().show(mContext,
                    "读写日历权限未开启，请在权限管理中找到读写日历权限，并开启。",
                    new OpenSettingDialogUtil.OpenSettingListener() {
                        @Override
                        public void onOpenSetting() {
                            DeviceUtil.openSettingPermission(mContext);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        }
    }

    /**
     * Continues whichever action triggered the permission request, using the direction stored in
     * reserveRequested.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        if (reserveRequested) {
            addCalendarReminder();
        } else {
            removeCalendarReminder();
        }
    }

    /**
     * Moves the shared player into the given item's video container and starts the URL from its
     * saved progress, then finds the item's list position. It returns early when url is the same
     * String object already playing or when there is no view to host it.
     */
    private void playVideoInView(String url, View itemView) {
        // 开始播放视频
        if (currentVideoUrl == url) {
            return;
        }
        if (itemView == null) {
            return;
        }
        // A previous URL is released first so the player starts clean.
        if (!TextUtils.isEmpty(currentVideoUrl)) {
            releaseVideo();
        }
        FrameLayout flVideoContainer = itemView.findViewById(R.id.fl_video_container);
        // A view can have only one parent, so the shared player is removed from its current
        // FrameLayout before being added to the new container.
        ViewParent parent = videoView.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(videoView);
        }
        flVideoContainer.addView(videoView);
        videoView.setUrl(url);
        videoView.setChangeScale(true);
        videoView.setPlayerFactory(ExoMediaPlayerFactory.create(mContext));
        // Resumes from the progress saved for this URL when the detail screen was opened, as an
        // int in milliseconds.
        videoView.skipPositionWhenPlay((int) VideoViewManager.getConfig().mProgressManager.getSavedProgress(url));
        videoView.start();
        // The global mute setting is applied to the player and mirrored on both sound buttons so
        // their selected state matches.
        videoView.setMute(SdkConstant.isMute);
        videoController.getSoundControl().setSelected(SdkConstant.isMute);
        videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
        currentVideoUrl = url;
        // Finds the first release item with this URL to update curVideoPosition; if none matches,
        // the previous position is kept.
        for (int i = 0; i < items.size(); i++) {
            Object object = items.get(i);
            if (object instanceof NewGameFirstReleaseDataBean) {
                NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) object;
                if (dataBean.getVideo().getVideoUrl().equals(url)) {
                    curVideoPosition = i;
                    L.debug(TAG, "mCurPos =====> " + curVideoPosition);
                    break;
                }
            }
        }
    }

    /**
     * Decides what the shared player does on return. Off Wi-Fi it warns about data use when
     * resuming. On Wi-Fi it acts only while the first main tab and first home tab are shown.
     * Returning to the item that was playing resumes it if it was playing; returning from a
     * different tapped item replays that item's video in its saved view; otherwise the player
     * resumes and seeks to the stored position.
     */
    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        if (!BaseAppUtil.isWifiConnected(mContext)) {
            // Both indexes being equal means the user came back to the item whose video was
            // playing when they left.
            if (curVideoPosition == savedPosition) { // 表示当前所在位置和需播放视频位置一致
                if (SdkConstant.isVideoPlaying) {
                    com.game.sdk.log.T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else {
                    videoView.pause();
                    // Stores the current position on the paused view as its tag.
                    videoView.setTag(curVideoPosition);
                }
            } else if (savedPosition != -1) {
                if (SdkConstant.isVideoPlaying) {
                    com.game.sdk.log.T.show(mContext, "当前为非WIFI环境，请注意流量消耗");
                    Object object = items.get(savedPosition);
                    if (object instanceof NewGameFirstReleaseDataBean) {
                        NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) object;
                        if (dataBean.is_video() == 1) {
                            playVideoInView(dataBean.getVideo().getVideoUrl(), currentItemView);
                        }
                    }
                }
                // Cleared so later resumes without a new tap take the plain resume branch.
                savedPosition = -1;
            } else {
                videoView.resume();
                videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
            }
        } else {
            // While another tab is showing, the player is left as it is.
            if (MainActivity.currentTab != 0) {
                return;
            }
            if (HomeFragment.currentTabIndex != 0) {
                return;
            }
            // isVideoPlaying was recorded in onPauseLazy, so a video paused before leaving stays
            // paused.
            if (SdkConstant.isVideoPlaying) {
                if (curVideoPosition == savedPosition) { // 表示当前所在位置和需播放视频位置一致
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                    videoView.setMute(SdkConstant.isMute);
                    videoController.getSoundControl().setSelected(SdkConstant.isMute);
                    videoController.getSoundBottomControl().setSelected(SdkConstant.isMute);
                } else if (savedPosition != -1) {
                    Object object = items.get(savedPosition);
                    if (object instanceof NewGameFirstReleaseDataBean) {
                        NewGameFirstReleaseDataBean dataBean = (NewGameFirstReleaseDataBean) object;
                        if (dataBean.is_video() == 1) {
                            playVideoInView(dataBean.getVideo().getVideoUrl(), currentItemView);
                        }
                    }
                    savedPosition = -1;
                } else {
                    videoView.resume();
                    videoView.seekTo(SdkConstant.mVideoCurPlayPosition);
                }
            } else {
                videoView.pause();
                videoView.setTag(curVideoPosition);
            }
        }
    }
}
