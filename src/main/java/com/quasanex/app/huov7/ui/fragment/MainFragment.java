/*
 * Builds the home recommendation feed. Fifteen independent HTTP requests each store one section
 * bean in a field from their success callbacks, and most then call rebuildList. rebuildList
 * flattens every present section into the single Items list behind a MultiTypeAdapter, in a fixed
 * order with separator rows. refreshData reloads everything when five minutes have passed since
 * the last full load or a special update event arrived; otherwise it retries only requests whose
 * loadStatusMap entry marks a failure. Beans cached in SdkConstant can fill the feed before any
 * request is sent. EventBus events and a visibility helper drive video playback, banner looping
 * and the floating welfare icons.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SpecialGirdProvider;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.everyDayCheckGift.model.EveryDayGiftGetResultBean;
import com.quasanex.app.huov7.everyDayCheckGift.model.EveryDayGiftResultBean;
import com.quasanex.app.huov7.everyDayCheckGift.ui.EveryDayCheckGift_dialog;
import com.quasanex.app.huov7.everyDayCheckGift.ui.EveryDayCheckGift_not_dialog;
import com.quasanex.app.huov7.everyDayCheckGift.ui.EveryDayCheckVertify_dialog;
import com.quasanex.app.huov7.everyDayCheckGift.utils.FabScrollListener;
import com.quasanex.app.huov7.everyDayCheckGift.utils.HideScrollListener;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.AdImageKeyBean;
import com.quasanex.app.huov7.model.AddictionInfoCallBack;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.ClassifyGameResultBean;
import com.quasanex.app.huov7.model.DividerLine;
import com.quasanex.app.huov7.model.EditorRecommendGameBean;
import com.quasanex.app.huov7.model.FineGameResultBean;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.HotClassify;
import com.quasanex.app.huov7.model.HotClassifyResultBean;
import com.quasanex.app.huov7.model.HuodongNoticeBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainBannerResultBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainGameGridBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MainVideoReleaseEvent;
import com.quasanex.app.huov7.model.MainVideoResultBean;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTrailerResultBean;
import com.quasanex.app.huov7.model.NoMoreDataBean;
import com.quasanex.app.huov7.model.RebateMsgResultBean;
import com.quasanex.app.huov7.model.ShowFirstRechargeEvent;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;
import com.quasanex.app.huov7.model.SpecialActivitesListResultBean;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGameBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.model.SpecialGirdListDataBean;
import com.quasanex.app.huov7.model.SpecialGirdListResultBean;
import com.quasanex.app.huov7.model.SpecialListDataBean;
import com.quasanex.app.huov7.model.SpecialListResultBean;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;
import com.quasanex.app.huov7.model.SplitLine;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WeekRankResultBean;
import com.quasanex.app.huov7.provider.AdImageViewProvider;
import com.quasanex.app.huov7.provider.DividerLineProvider;
import com.quasanex.app.huov7.provider.EditorRecommendGameProvider;
import com.quasanex.app.huov7.provider.FutureOpenServerProvider;
import com.quasanex.app.huov7.provider.HolidayNoticeProvider;
import com.quasanex.app.huov7.provider.KingKongProvider;
import com.quasanex.app.huov7.provider.MainGameClassifyProvider;
import com.quasanex.app.huov7.provider.MainGameGridProvider;
import com.quasanex.app.huov7.provider.MainVideoNewProvider;
import com.quasanex.app.huov7.provider.NoMoreDataProvider;
import com.quasanex.app.huov7.provider.RecommendGameProvider;
import com.quasanex.app.huov7.provider.SpecialActivitesProvider;
import com.quasanex.app.huov7.provider.SpecialGameBeanProvider;
import com.quasanex.app.huov7.provider.SplitLineProvider;
import com.quasanex.app.huov7.provider.ThisWeekHotGameProvider;
import com.quasanex.app.huov7.provider.TjAdTextViewProvider;
import com.quasanex.app.huov7.provider.TjAdTopViewProvider;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.WealActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.OnItemEnterOrExitVisibleHelper;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

/**
 * 首页推荐
 */
public class MainFragment extends AutoLazyFragment implements SwipeRefreshLayout.OnRefreshListener, HideScrollListener {

    /**
     * Holds the whole feed. rebuildList notifies its adapter, the visibility helper and two scroll
     * listeners watch it, and onScrolled reads its first child.
     */
    @BindView(R.id.recy_main_tj)
    RecyclerView recyMainTj;

    /**
     * This fragment is its refresh listener, so a pull calls onRefresh. Every request callback,
     * success or failure, turns the spinner off again, so the first callback to finish hides it
     * while other requests may still be loading.
     */
    @BindView(R.id.srf_main_tj)
    SwipeRefreshLayout srfMainTj;

    // 当前进入可见区域的视频item位置
    public static volatile int videoPosition;

    /**
     * Picks each row's provider by the Java class of the element at that position, using the
     * registrations made in initView; one class always maps to the same provider instance.
     */
    private MultiTypeAdapter adapter;
    /**
     * The one list the adapter reads. rebuildList clears and refills this object instead of
     * assigning a new one, because the adapter was constructed over this reference.
     */
    Items items = new Items();

    /**
     * Anonymous subclass built in initView. The visibility listener uses it to find a row's view
     * by position, and onMainPageUpdateEvent uses it to jump to the top.
     */
    private LinearLayoutManager layoutManager;

    public static MainFragment newInstance() {
        return new MainFragment();
    }

    /**
     * Kept in fields because other methods call these providers after registration. The banner one
     * is started and stopped by lifecycle and event callbacks. The two classify ones receive the
     * list from loadGameClassify. The video one is paused, resumed and released.
     */
    private TjAdTopViewProvider topAdProvider;
    private MainGameClassifyProvider classifyProvider;
    private MainGameGridProvider gameGridProvider;
    private MainVideoNewProvider videoProvider;

    /**
     * Replaced by loadCustomList. When it is null or has no data, rebuildList still inserts an
     * empty MainKingKongResultBean, so the row stays in the list.
     */
    private MainKingKongResultBean kingKongBean;

    /**
     * Top carousel and scrolling text, replaced by loadBanners and loadRebateMessages. Each
     * section is left out of the list while its bean is null or its list is empty.
     */
    private TjAdTop tjAdTop;
    private TjAdText tjAdText;

    /**
     * One bean per fixed section; null means the section has not loaded, and rebuildList skips it.
     * A successful reply with no data leaves the previous bean in place, so a section once shown
     * survives later empty replies. weekHotGameBean, popularGameBean and editorRecommendBean share
     * one type and differ only in the request that fills them and their title.
     */
    private GameBeanList.RemdDataBean remdDataBean;
    private ThisWeekHotGameBean weekHotGameBean;
    private ThisWeekHotGameBean popularGameBean;
    private HuodongNoticeBean huodongNoticeBean;
    private FutureOpenServerBean futureOpenServerBean;
    private ThisWeekHotGameBean editorRecommendBean;
    private MainVideoBean videoBean;
    private List<MainGameGridBean> gameGridList;
    private MainBottomGameClassifyBean bottomGameClassify;
    /**
     * Keyed by the blowPosition each response item carries. rebuildList reads only keys 1 to 9,
     * each as a slot after a given section, so items with any other position are kept here but
     * never shown. Keys 8 and 9 are reached only when gameGridList has at least one or two
     * entries. loadCachedData may swap these maps for the ones held in SdkConstant, after which
     * clear() and put() here change those same shared map objects.
     */
    private Map<Integer, List<SpecialGameBean>> specialGameMap = new HashMap<>();
    private Map<Integer, List<SpecialGirdGameBean>> specialGirdMap = new HashMap<>();
    private Map<Integer, SpetialActivitesTitleBean> activityTitleMap = new HashMap<>();

    /**
     * Five minutes: 5 × 60 × 1000 = 300000 ms. refreshData performs a full reload only when at
     * least this long has passed since lastLoadTime.
     */
    private long refreshIntervalMs = 5 * 60 * 1000; // 刷新间隔
    /**
     * Starting at 0 makes the first refreshData a full reload, because the current epoch time
     * minus 0 far exceeds the interval. It is set when the requests are sent, not when they
     * finish.
     */
    private long lastLoadTime = 0;   // 上次加载数据的时间

    // 请求编号 -> 是否需要重新加载
    private Map<Integer, Boolean> loadStatusMap = new HashMap<>();

    /**
     * Copied from each MainPageUpdateEvent. While true, refreshData resets lastLoadTime to 0 on
     * every call and so always does a full reload; in this class only another such event sets it
     * back to false.
     */
    private boolean isSpecial;

    KingKongProvider kingKongProvider;

    /**
     * Floating entry icons over the list. Their visibility is set by checkUserLogin and
     * onShowFirstRechargeEvent: the box is hidden in every branch there, and the first-recharge
     * icon is shown only when SdkConstant.isShowWeal is 1.
     */
    @BindView(R.id.iv_first_recharge)
    ImageView iv_first_recharge;

    @BindView(R.id.iv_box)
    ImageView iv_box;

    /**
     * Daily gift icon. onHide slides it to translationX 150 while scrolling and onShow brings it
     * back; its click handler is set in initView.
     */
    @BindView(R.id.iv_every_day_gift)
    ImageView iv_every_day_gift;

    /**
     * Both buttons drop clicks that CommonUtil.isFastClick reports as too quick. The
     * first-recharge button opens WealActivity with SdkConstant.videoUrl. The box button opens the
     * task hall and hides itself, and nothing in this class makes it visible again.
     */
    @OnClick({R.id.iv_first_recharge,R.id.iv_box})
    public void MainPageUpdateEventonClick(View view) {
        switch (view.getId()) {
            case R.id.iv_first_recharge:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                WealActivity.start(context, SdkConstant.videoUrl);
                break;
            case R.id.iv_box:
                if (CommonUtil.isFastClick()) {
                    return;
                }
                TaskHallMainActivity.start(context);
                iv_box.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Saves the new-user kingkong flag in SdkConstant, then refetches only the kingkong area. The
     * refetch's success path calls rebuildList, so the row updates without a full refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateKingkongEvent(UpdateKingkongEvent event) {
        L.log("更新金刚区新人图标：" + event.isShow());
        SdkConstant.isNewUserAddKingkong = event.isShow();
        loadCustomList();
    }

    /**
     * The box icon is hidden in both branches. The first-recharge icon becomes visible only when
     * SdkConstant.isShowWeal is 1 and the event asks to show it, and is hidden otherwise.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onShowFirstRechargeEvent(ShowFirstRechargeEvent event) {
        if (SdkConstant.isShowWeal == 1) {
            iv_box.setVisibility(View.GONE);
            if (event.isShow()) {
                iv_first_recharge.setVisibility(View.VISIBLE);
            } else {
                iv_first_recharge.setVisibility(View.GONE);
            }
        } else {
            iv_box.setVisibility(View.GONE);
            iv_first_recharge.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String msg) {
        LoginActivityV1.LOGIN_SUCCESS.equals(msg);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        L.log("推荐页是否可见 onCreateViewLazy" + isVisibleToUser);
    }

    /**
     * Called through HideScrollListener by the FabScrollListener added in initView. It slides the
     * gift icon back to translationX 0 with a decelerating curve of factor 3.
     */
    @Override
    public void onShow() {
        iv_every_day_gift.animate().translationX(0).setInterpolator(new DecelerateInterpolator(3));
    }

    /**
     * Counterpart of onShow: moves the gift icon to translationX 150 with an accelerating curve of
     * factor 3, and onShow undoes it.
     */
    @Override
    public void onHide() {
        iv_every_day_gift.animate().translationX(150).setInterpolator(new AccelerateInterpolator(3));
    }

    /**
     * Sets the layout before initView because initView uses the bound views at once. The EventBus
     * registration here is undone in onDestroyViewLazy, so the subscriber methods receive events
     * only while the view exists.
     */
    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_main_tj);
        EventBus.getDefault().register(this);
        initView();
    }

    /**
     * Drives video playback from row visibility. On entry, only a row whose holder is a
     * MainVideoNewProvider.ViewHolder is recorded in videoPosition, and 800 ms later a
     * MainVideoEvent(false) reaches onMainVideoEvent, which resumes the video. When that same
     * position exits, a sticky release event pauses and releases the player, and videoPosition
     * becomes -1.
     */
    private OnItemEnterOrExitVisibleHelper.OnScrollStatusListener scrollStatusListener = new OnItemEnterOrExitVisibleHelper.OnScrollStatusListener() {
        @Override
        public void onItemEnter(int position) {
            L.info("videoScroll", "进入Enter：" + position);
            // Returns null when the row at that position is not laid out at the moment. In that
            // case nothing is recorded and playback is not resumed.
            View view = layoutManager.findViewByPosition(position);
            L.info("videoScroll", "view is null ==> " + (view == null));
            if (view != null && recyMainTj.getChildViewHolder(view) instanceof MainVideoNewProvider.ViewHolder) {
                videoPosition = position;
                L.info("videoScroll", "videoPosition is ==> " + (videoPosition));
                // Posted through the base class's handler with an 800 ms delay rather than sent at
                // once.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        EventBus.getDefault().post(new MainVideoEvent(false));
                    }
                }, 800);
            }
        }

        @Override
        public void onItemExit(int position) {
            L.debug("videoScroll", "退出Exit：" + position);
            View view = layoutManager.findViewByPosition(position);
            L.debug("videoScroll", "view is null ==> " + (view == null));
            // Only the recorded video row triggers a release. Resetting to -1 afterwards means a
            // later exit of the same position does nothing, since -1 is never a valid adapter
            // position.
            if (position == videoPosition) {
                // Sticky, so EventBus also keeps this last release event and hands it to
                // subscribers that register later.
                EventBus.getDefault().postSticky(new MainVideoReleaseEvent(true));
                videoPosition = -1;
            }
        }
    };

    /**
     * 初始化
     */
    private void initView() {

        GlideUtils.loadImage(iv_every_day_gift, R.mipmap.every_day_icon);
        // Gift click: fast double clicks are ignored, then AuthLoginUtil checks the session. A
        // logged-in user goes through fetchTreasureBox; otherwise the login flow starts.
        iv_every_day_gift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(CommonUtil.isFastDoubleClick()){
                    return;
                }
                AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        fetchTreasureBox();
                    }

                    @Override
                    public void onFailure(String s) {
                        AuthLoginUtil.getInstance().login(context, false);
                    }
                });
            }
        });

        // Wraps the field items, so later in-place changes to that list are what the adapter shows
        // after a notify.
        adapter = new MultiTypeAdapter(items);

        // Brings in the types registered in MultiType's global pool, alongside the registrations
        // below.
        adapter.applyGlobalMultiTypePool();

        //顶部轮播图
        topAdProvider = new TjAdTopViewProvider();
        // Banner row height is 190 dp, converted to pixels for this device.
        topAdProvider.setHeight(BaseAppUtil.dpToPx(context, 190));
        adapter.register(TjAdTop.class, topAdProvider);

        // 首页滚动条
        adapter.register(TjAdText.class, new TjAdTextViewProvider());

        // 分割线
        adapter.register(DividerLine.class, new DividerLineProvider());

        // 分割线
        adapter.register(SplitLine.class, new SplitLineProvider());

        // 广告图片
        adapter.register(AdImage.class, new AdImageViewProvider());

        // 精品推荐
        adapter.register(GameBeanList.RemdDataBean.class, new RecommendGameProvider());

        // 金刚区
        kingKongProvider = new KingKongProvider();
        adapter.register(MainKingKongResultBean.class, kingKongProvider);

        // 节假日游戏福利
        adapter.register(HuodongNoticeBean.class, new HolidayNoticeProvider());

        // 本周热门
        adapter.register(ThisWeekHotGameBean.class, new ThisWeekHotGameProvider());

        // 视频区
        videoProvider = new MainVideoNewProvider(context);
        // Each video row is 270 dp tall, converted to pixels.
        videoProvider.setItemHeight(BaseAppUtil.dpToPx(context, 270));
        adapter.register(MainVideoBean.class, videoProvider);

        // 最新开服
        adapter.register(FutureOpenServerBean.class, new FutureOpenServerProvider());

        // 小编推荐
        adapter.register(EditorRecommendGameBean.class, new EditorRecommendGameProvider());

        // 分类九宫格
        gameGridProvider = new MainGameGridProvider();
        // Kept in a field so loadGameClassify can hand it the full classify list. rebuildList adds
        // one MainGameGridBean row per entry of gameGridList.
        adapter.register(MainGameGridBean.class, gameGridProvider);

        // 专题游戏
        adapter.register(SpecialGameBean.class, new SpecialGameBeanProvider());

        // 专题九宫格
         adapter.register(SpecialGirdGameBean.class, new SpecialGirdProvider());

        // 专题活动
        adapter.register(SpetialActivitesTitleBean.class, new SpecialActivitesProvider(context));

        // 热门游戏分类
        classifyProvider = new MainGameClassifyProvider();
        // Also filled by loadGameClassify. It renders the MainBottomGameClassifyBean that
        // loadHotClassify builds from at most eight hot classifies.
        adapter.register(MainBottomGameClassifyBean.class, classifyProvider);

        //没有更多
        NoMoreDataProvider noMoreDataProvider = new NoMoreDataProvider();
        // Footer row of 120 dp that rebuildList always appends last.
        noMoreDataProvider.setHeight(BaseAppUtil.dpToPx(context, 120));
        adapter.register(NoMoreDataBean.class, noMoreDataProvider);

        // Overrides onLayoutChildren so that an IndexOutOfBoundsException thrown during a layout
        // pass is printed and that pass is abandoned, instead of the exception propagating.
        layoutManager = new LinearLayoutManager(context) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recyMainTj.setLayoutManager(layoutManager);
        recyMainTj.setItemAnimator(new RecyclerViewNoAnimator());

        srfMainTj.setOnRefreshListener(this);
        recyMainTj.setAdapter(adapter);
        // Keeps up to 40 off-screen row views before recycling them, so scrolling back over the
        // long feed reuses rows that are already bound.
        recyMainTj.setItemViewCacheSize(40);
        //滑动时隐藏、显示每日礼品图标
        recyMainTj.addOnScrollListener(new FabScrollListener(this));

        //加载游戏分类
        loadGameClassify();

        // Only logs the top offset of the first visible child on each scroll; it changes no state.
        recyMainTj.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NotNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int top = recyMainTj.getChildAt(0).getTop();
                L.info(MainFragment.this.TAG, "recyMainTj.getChildAt(0).getTop() ===>" + top);

            }
        });

        //监听item进入、退出可见区域，控制视频播放
        OnItemEnterOrExitVisibleHelper helper = new OnItemEnterOrExitVisibleHelper();
        // The helper reports positions that enter or leave the visible area to
        // scrollStatusListener, which starts and releases video playback.
        helper.setRecyclerView(recyMainTj);
        helper.setOnScrollStatusListener(scrollStatusListener);


        // Type 2 only sets the visibility of the floating icons, and does so the same way whether
        // the login check succeeds or fails.
        checkUserLogin(2);

        // A non-null cached kingkong bean is taken as the sign that SdkConstant holds home data,
        // so the feed is drawn from the cache with no request. lastLoadTime stays 0 on that path,
        // so the next refreshData, for example from a pull, still does a full reload.
        if (SdkConstant.kingkong_icon != null) {
            loadCachedData();
        } else {
            onRefresh();
        }
    }

    /**
     * Copies every non-null cached bean from SdkConstant into the matching field and leaves the
     * rest at their defaults, so rebuildList skips sections with nothing cached. Beans, lists and
     * maps are taken by reference, so later changes to these objects are visible through
     * SdkConstant as well.
     */
    private void loadCachedData() {
        TjAdTop tjAdTop = SdkConstant.tjAdTop;
        if (tjAdTop != null) {
            this.tjAdTop = tjAdTop;
        }
        MainKingKongResultBean kingkong_icon = SdkConstant.kingkong_icon;
        if (kingkong_icon != null) {
            this.kingKongBean = kingkong_icon;
        }
        TjAdText tjAdText = SdkConstant.tjAdText;
        if (tjAdText != null) {
            this.tjAdText = tjAdText;
        }
        HuodongNoticeBean holidayNoticeBean = SdkConstant.holidayNoticeBean;
        if (holidayNoticeBean != null) {
            this.huodongNoticeBean = holidayNoticeBean;
        }
        GameBeanList.RemdDataBean remdDataBean = SdkConstant.remdDataBean;
        if (remdDataBean != null) {
            this.remdDataBean = remdDataBean;
        }
        ThisWeekHotGameBean thisWeekHotGameBean = SdkConstant.thisWeekHotGameBean;
        if (thisWeekHotGameBean != null) {
            this.weekHotGameBean = thisWeekHotGameBean;
        }
        ThisWeekHotGameBean thisPopularGameBean = SdkConstant.thisPopularGameBean;
        if (thisPopularGameBean != null) {
            this.popularGameBean = thisPopularGameBean;
        }
        FutureOpenServerBean futureOpenServerBean = SdkConstant.futureOpenServerBean;
        if (futureOpenServerBean != null) {
            this.futureOpenServerBean = futureOpenServerBean;
        }
        ThisWeekHotGameBean editorRecommendGameBean = SdkConstant.editorRecommendGameBean;
        if (editorRecommendGameBean != null) {
            this.editorRecommendBean = editorRecommendGameBean;
        }
        MainBottomGameClassifyBean bottomGameClassifyBean = SdkConstant.bottomGameClassifyBean;
        if (bottomGameClassifyBean != null) {
            this.bottomGameClassify = bottomGameClassifyBean;
        }
        MainVideoBean mainVideoBean = SdkConstant.mainVideoBean;
        if (mainVideoBean != null) {
            this.videoBean = mainVideoBean;
        }
        List<MainGameGridBean> mainGameGridBeans = SdkConstant.mainGameGridBeans;
        if (mainGameGridBeans != null) {
            this.gameGridList = mainGameGridBeans;
        }
        Map<Integer, List<SpecialGameBean>> map = SdkConstant.map;
        if (map != null) {
            this.specialGameMap = map;
        }
        Map<Integer, List<SpecialGirdGameBean>> map_custom = SdkConstant.map_custom;
        if (map_custom != null) {
            this.specialGirdMap = map_custom;
        }
        Map<Integer, SpetialActivitesTitleBean> map_activites = SdkConstant.map_activites;
        if (map_activites != null) {
            this.activityTitleMap = map_activites;
            L.log("三号专题内容mainfragment：" + activityTitleMap.toString());
        }

        // One rebuild after all fields are set, instead of one per section.
        rebuildList();
    }

    //加载金刚区
    private void loadCustomList() {
        // Fetches the kingkong area. On a usable reply the old bean's data list is cleared before
        // replacement; when that bean came from SdkConstant, the cached bean's list is emptied
        // too, since it is the same object. The list is rebuilt even when the reply is unusable.
        HttpParams params = AppApi.createParams("homepage/customList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/customList"), params, new HttpJsonCallBackDialog<MainKingKongResultBean>() {
            @Override
            public void onDataSuccess(MainKingKongResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null) {
                    Log.e(MainFragment.this.TAG, "金刚区信息: " + bean.toString());
                    if (kingKongBean != null && kingKongBean.getData() != null) {
                        kingKongBean.getData().clear();
                    }
                    kingKongBean = bean;
                }

                rebuildList();
                // false marks key 15 as loaded. The failure callbacks set true, which makes a
                // throttled refreshData call this method again.
                loadStatusMap.put(15, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(15, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                srfMainTj.setRefreshing(false);
                super.onDataFailure(stateCode, msg, traceId);
                loadStatusMap.put(15, true);
            }
        });
    }

    // 重新组织列表
    private void rebuildList() {
        // Builds the whole feed from scratch on every call, in this order: banners, text ticker,
        // kingkong, fine games, holiday notice, topic slot 1, weekly hot, slots 2 and 4, popular,
        // slot 3, new servers, slot 7, editor picks, slot 5, videos, slot 6, classify grids with
        // slots 8 and 9, hot classifies, footer. A slot adds that position's activity title, then
        // its special games, then its special grids, each followed by a SplitLine when present.
        List<Object> list = new Items();
        //顶部轮播
        if (tjAdTop != null && tjAdTop.getBannerList() != null && tjAdTop.getBannerList().size() > 0) {
            // A section is added only when its bean exists and holds a non-empty list; otherwise
            // the whole section, separators included, is left out.
            list.add(tjAdTop);
            list.add(new SplitLine());
        }
        //滚动消息
        if (tjAdText != null && tjAdText.getAdTextList() != null && tjAdText.getAdTextList().size() > 0) {

            // The ticker is followed by both a SplitLine and a DividerLine, unlike the other
            // sections.
            list.add(tjAdText);
            list.add(new SplitLine());
            list.add(new DividerLine());
        }
        //金刚区
        if (kingKongBean != null && kingKongBean.getData() != null && kingKongBean.getData().size() > 0) {
            // With no kingkong data, an empty bean still takes this place in the else branch, so
            // the kingkong area is always in the list, right after the optional banner and ticker.
            list.add(kingKongBean);
        } else {
            list.add(new MainKingKongResultBean(new ArrayList<>()));
        }
        //精品推荐
        if (remdDataBean != null && remdDataBean.getList() != null && remdDataBean.getList().size() > 0) {
            list.add(remdDataBean);
            list.add(new SplitLine());
        }
        //节假日活动
        if (huodongNoticeBean != null && huodongNoticeBean.getList() != null && huodongNoticeBean.getList().size() > 0) {
            list.add(huodongNoticeBean);
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(1)) {
            // Slot 1 follows the holiday notice and comes before the weekly hot list.
            list.add(activityTitleMap.get(1));
            list.add(new SplitLine());
        }

        //专题游戏
        if (specialGameMap.containsKey(1)) {
            // addAll gives each SpecialGameBean of the slot its own row, with a single SplitLine
            // after the whole group.
            list.addAll(specialGameMap.get(1));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(1)) {
            // Likewise each SpecialGirdGameBean, one per topic, is a row of its own.
            list.addAll(specialGirdMap.get(1));
            list.add(new SplitLine());
        }


        //本周热门
        if (weekHotGameBean != null && weekHotGameBean.getWeekHotGameBean() != null && weekHotGameBean.getWeekHotGameBean().size() > 0) {
            list.add(weekHotGameBean);
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(2)) {
            // Slot 2 follows the weekly hot list; slot 4, not slot 3, comes right after it.
            list.add(activityTitleMap.get(2));
            list.add(new SplitLine());
        }
        //专题游戏
        if (specialGameMap.containsKey(2)) {
            list.addAll(specialGameMap.get(2));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(2)) {
            list.addAll(specialGirdMap.get(2));
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(4)) {
            list.add(activityTitleMap.get(4));
            list.add(new SplitLine());
        }

        //专题游戏
        if (specialGameMap.containsKey(4)) {
            list.addAll(specialGameMap.get(4));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(4)) {
            list.addAll(specialGirdMap.get(4));
            list.add(new SplitLine());
        }


        //人气推荐
        if (popularGameBean != null && popularGameBean.getWeekHotGameBean() != null && popularGameBean.getWeekHotGameBean().size() > 0) {
            // Popular picks come after slot 4 and before slot 3, so slot numbers do not follow
            // list order.
            list.add(popularGameBean);
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(3)) {
            list.add(activityTitleMap.get(3));
            list.add(new SplitLine());
        }
        //专题游戏
        if (specialGameMap.containsKey(3)) {
            list.addAll(specialGameMap.get(3));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(3)) {
            list.addAll(specialGirdMap.get(3));
            list.add(new SplitLine());
        }

        //最新开服
        if (futureOpenServerBean != null && futureOpenServerBean.getGames() != null && futureOpenServerBean.getGames().size() > 0) {
            list.add(futureOpenServerBean);
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(7)) {
            list.add(activityTitleMap.get(7));
            list.add(new SplitLine());
        }

        //专题游戏
        if (specialGameMap.containsKey(7)) {
            list.addAll(specialGameMap.get(7));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(7)) {
            list.addAll(specialGirdMap.get(7));
            list.add(new SplitLine());
        }

        //小编推荐
        if (editorRecommendBean != null && editorRecommendBean.getWeekHotGameBean() != null
                && editorRecommendBean.getWeekHotGameBean().size() > 0) {
            list.add(editorRecommendBean);
            list.add(new SplitLine());
        }

        //专题活动
        if (activityTitleMap.containsKey(5)) {
            list.add(activityTitleMap.get(5));
            list.add(new SplitLine());
        }

        //专题游戏
        if (specialGameMap.containsKey(5)) {
            list.addAll(specialGameMap.get(5));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(5)) {
            list.addAll(specialGirdMap.get(5));
            list.add(new SplitLine());
        }

        //最新视频
        if (videoBean != null && videoBean.getVideos().size() > 0) {
            // Unlike most sections, the video row is not followed by a SplitLine.
            list.add(videoBean);
        }

        //专题活动
        if (activityTitleMap.containsKey(6)) {
            list.add(activityTitleMap.get(6));
            list.add(new SplitLine());
        }


        //专题游戏
        if (specialGameMap.containsKey(6)) {
            list.addAll(specialGameMap.get(6));
            list.add(new SplitLine());
        }

        //专题九宫格
        if (specialGirdMap.containsKey(6)) {
            list.addAll(specialGirdMap.get(6));
            list.add(new SplitLine());
        }

        //分类九宫格
        if (gameGridList != null && gameGridList.size() > 0) {
            // Each grid bean becomes a row followed by a SplitLine. Slot 8 is inserted after the
            // first grid and slot 9 after the second. With a gameGridList of size 1, slot 9 never
            // appears; with size 3, the third grid directly follows slot 9.
            for (int i = 0; i < gameGridList.size(); i++) {
                list.add(gameGridList.get(i));
                list.add(new SplitLine());

                if (i == 0) {
                    //专题活动
                    if (activityTitleMap.containsKey(8)) {
                        list.add(activityTitleMap.get(8));
                        list.add(new SplitLine());
                    }

                    //专题游戏
                    if (specialGameMap.containsKey(8)) {
                        list.addAll(specialGameMap.get(8));
                        list.add(new SplitLine());
                    }

                    //专题九宫格
                    if (specialGirdMap.containsKey(8)) {
                        list.addAll(specialGirdMap.get(8));
                        list.add(new SplitLine());
                    }
                }

                if (i == 1) {
                    //专题活动
                    if (activityTitleMap.containsKey(9)) {
                        list.add(activityTitleMap.get(9));
                        list.add(new SplitLine());
                    }

                    //专题游戏
                    if (specialGameMap.containsKey(9)) {
                        list.addAll(specialGameMap.get(9));
                        list.add(new SplitLine());
                    }

                    //专题九宫格
                    if (specialGirdMap.containsKey(9)) {
                        list.addAll(specialGirdMap.get(9));
                        list.add(new SplitLine());
                    }
                }
            }
        }

        //热门分类
        if (bottomGameClassify != null && bottomGameClassify.getGameclassifyList() != null && bottomGameClassify.getGameclassifyList().size() > 0) {
            list.add(bottomGameClassify);
            list.add(new SplitLine());
        }

        //底部留白
        list.add(new SplitLine());
        list.add(new SplitLine());
        list.add(new NoMoreDataBean());

        // The new list is copied into the existing items object, which the adapter holds.
        items.clear();
        items.addAll(list);

        // RecyclerView refuses adapter notifications while it is computing a layout or scrolling.
        // In that case the full change notice is posted to run after the current pass.
        if (recyMainTj.isComputingLayout()) {
            recyMainTj.post(() -> adapter.notifyDataSetChanged());
        } else {
            adapter.notifyDataSetChanged();
        }
        // Also turns off the spinner here, which covers throttled refreshes that only rebuild.
        srfMainTj.setRefreshing(false);
    }

    //检查登录状态
    private void checkUserLogin(final int type) {
        // type picks what happens after the user/isLogin check: 1 opens the message screen on
        // success, 2 updates the floating icons on both success and failure, and 3 opens the login
        // screen on failure. Other combinations do nothing besides the failure log. The body is
        // the JSON of an empty CommPageRequstBean, and the callback gets the auth key from the
        // same HttpParamsBuild.
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(context, build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                if (type == 1) {
                    MessageNewActivity.start(MainFragment.this.context);
                } else if (type == 2) {
                    // Same result as the failure branch below: the box is hidden and the
                    // first-recharge icon follows SdkConstant.isShowWeal.
                    iv_box.setVisibility(View.GONE);
                    if (SdkConstant.isShowWeal == 1) {
                        iv_first_recharge.setVisibility(View.VISIBLE);
                    } else {
                        iv_first_recharge.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(MainFragment.this.TAG, code + " " + msg);

                if (type == 2) {
                    if (iv_box != null) {
                        iv_box.setVisibility(View.GONE);
                    }
                    if (SdkConstant.isShowWeal == 1) {
                        iv_first_recharge.setVisibility(View.VISIBLE);
                    } else {
                        iv_first_recharge.setVisibility(View.GONE);
                    }
                } else if (type == 3) {
                    LoginActivityV1.start(MainFragment.this.context);
                }
            }
        };

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        // No loading dialog is shown for this check.
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), build.getHttpParams(), httpCallbackDecode);

    }

    /**
     * A pull re-initialises the SDK, which posts CheckUpdateEvent on success, and starts
     * refreshData at once without waiting for that initialisation. An init error is ignored.
     */
    @Override
    public void onRefresh() {
        HuosdkManager.getInstance().initSdk(context, new OnInitSdkListener() {
            @Override
            public void initSuccess(String tip, String msg) {
                EventBus.getDefault().post(new CheckUpdateEvent());
            }

            @Override
            public void initError(String tip, String msg) {
            }
        });

        refreshData();
    }


    /**
     * Daily treasure box flow. When isOpenTime is 0, the not-open dialog appears. Otherwise, when
     * isTook is 0, the addiction check runs: an unverified user gets the verification dialog, and
     * adult, underage and verifying users all go on to takeTreasureBoxPrize. When isTook is
     * non-zero, a toast reports that the box is already open for this period.
     */
    private void fetchTreasureBox() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<EveryDayGiftResultBean> httpCallbackDecode = new HttpCallbackDecode<EveryDayGiftResultBean>(context, build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(EveryDayGiftResultBean bean) {
                L.info("获取每日福利信息", bean.toString());
                if (bean.isOpenTime() == 0) {

                    EveryDayCheckGift_not_dialog dialog = new EveryDayCheckGift_not_dialog();
                    dialog.show(MainFragment.this.context);

                } else {

                    if (bean.isTook() == 0) {
                        // Every outcome except notVerify claims the prize, so this check only
                        // stops users without identity verification.
                        BaseAppUtil.checkAddictionInfo(MainFragment.this.context, new AddictionInfoCallBack() {
                            @Override
                            public void matured() {
                                L.log("每日礼品：已成年");
                                takeTreasureBoxPrize();
                            }

                            @Override
                            public void notVerify() {
                                L.log("每日礼品：没认证");
                                new EveryDayCheckVertify_dialog().show(MainFragment.this.context);
                            }

                            @Override
                            public void underage() {
                                L.log("每日礼品：未成年");
                                takeTreasureBoxPrize();
                            }

                            @Override
                            public void validationing() {
                                L.log("每日礼品：认证中");
                                takeTreasureBoxPrize();
                            }
                        });
                    } else {
                        T.show(MainFragment.this.context, "当前宝箱已开启，下个时间段再来");
                    }
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(MainFragment.this.TAG, code + " " + msg);
            }
        };

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("DailyWelfare/treasureBox"), build.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Claims the box and shows the score from the reply in EveryDayCheckGift_dialog. A failure
     * logs the code and shows a toast.
     */
    private void takeTreasureBoxPrize() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<EveryDayGiftGetResultBean> httpCallbackDecode = new HttpCallbackDecode<EveryDayGiftGetResultBean>(context,
                build.getAuthkey(), true) {
            @Override
            public void onDataSuccess(EveryDayGiftGetResultBean bean) {
                L.info("获取每日福利信息-领取：", bean.toString());

                EveryDayCheckGift_dialog dialog = new EveryDayCheckGift_dialog();
                dialog.show(MainFragment.this.context, bean.getScore());

            }

            @Override
            public void onFailure(String code, String msg) {
                L.info(MainFragment.this.TAG, code + " " + msg);
                T.show(MainFragment.this.context, "领取失败");
            }
        };

        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("DailyWelfare/takeTreasureBoxPrize"), build.getHttpParams(), httpCallbackDecode);
    }

    //加载banner
    private void loadBanners() {
        // On a usable reply, tjAdTop is rebuilt from bannerList, and activity entries are tagged
        // with type "100" and inserted ahead of the banners in their own order. For example,
        // banners [A, B] with activities [X, Y] give [X, Y, A, B]. With no data at all the
        // previous tjAdTop stays; key 1 tracks success.
        HttpParams params = AppApi.createParams("homepage/bannerList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/bannerList"), params, new HttpJsonCallBackDialog<MainBannerResultBean>() {
            @Override
            public void onDataSuccess(MainBannerResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null) {
                    AdImageKeyBean bannerList = bean.getData().getBannerList();
                    // A missing bannerList starts from an empty list, so activity banners can still be added.
                    tjAdTop = new TjAdTop(bannerList != null ? bannerList.getList() : new ArrayList<AdImage>());

                    List<AdImage> activityList = bean.getData().getActivityList();


                    if (activityList != null && activityList.size() > 0) {
                        for (AdImage actBannerBean : activityList) {
                            // The type is written into the reply's own AdImage objects, which are
                            // then placed in the carousel.
                            actBannerBean.setType("100");
                        }
                        tjAdTop.getBannerList().addAll(0, activityList);
                    }
                }
                rebuildList();
                loadStatusMap.put(1, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(1, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                srfMainTj.setRefreshing(false);
                super.onDataFailure(stateCode, msg, traceId);
                loadStatusMap.put(1, true);
            }
        });
    }

    //加载分类推荐游戏
    private void loadClassifyRecommend() {
        // Replaces gameGridList only with a non-empty reply and keeps the previous grids
        // otherwise; key 11 tracks success.
        HttpParams params = AppApi.createParams("homepage/classifyRecommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/classifyRecommend"), params, new HttpJsonCallBackDialog<ClassifyGameResultBean>() {
            @Override
            public void onDataSuccess(ClassifyGameResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    gameGridList = bean.getData();
                }
                rebuildList();
                loadStatusMap.put(11, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(11, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(11, true);
            }
        });
    }

    //小编推荐
    private void loadEditorRecommend() {
        // Maps each editor pick to a GameBean, then groups the beans into rows of three for
        // ThisWeekHotGameBean. For example, with 7 games, 7 % 3 is 1, so two nulls are added,
        // giving 9 cells and rows [g1,g2,g3], [g4,g5,g6], [g7,null,null]. Row renderers therefore
        // receive null cells. Key 9 tracks success.
        HttpParams params = AppApi.createParams("homepage/editorRecList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/editorRecList"), params, new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
            @Override
            public void onDataSuccess(NewGameTrailerResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    editorRecommendBean = new ThisWeekHotGameBean();
                    List<List<GameBean>> list = new ArrayList<>();
                    List<GameBean> gameList = new ArrayList<>();
                    GameBean gameBean;
                    for (int j = 0; j < bean.getData().size(); j++) {
                        NewGameModel newGameModel = bean.getData().get(j);
                        gameBean = new GameBean();
                        gameBean.setGameid(newGameModel.getGameId());
                        gameBean.setIcon(newGameModel.getIcon());
                        gameBean.setGamename(newGameModel.getName());
                        gameBean.setPlayerCount(newGameModel.getPlayerCount());
                        gameBean.setType(newGameModel.getGameLabelList());
                        gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                        gameBean.setSize(newGameModel.getSize());
                        gameBean.setScore(newGameModel.getScore());
                        gameList.add(gameBean);
                    }
                    // 补齐为3的倍数后按每行3个分组
                    if (gameList.size() % 3 == 1) {
                        gameList.add(null);
                        gameList.add(null);
                    } else if (gameList.size() % 3 == 2) {
                        gameList.add(null);
                    }
                    GameBean[] array = new GameBean[gameList.size()];
                    gameList.toArray(array);
                    GameBean[][] array2 = new GameBean[gameList.size() / 3][3];

                    // a starts at -1 and is incremented before use, so row i, column b reads array
                    // index 3 × i + b.
                    int a = -1;

                    for (int i = 0; i < (gameList.size() / 3); i++)
                        for (int b = 0; b < 3; b++) {
                            a++;
                            array2[i][b] = array[a];
                        }

                    // Converts each fixed-size array row into its own List; rows keep server
                    // order.
                    for (int i = 0; i < (gameList.size() / 3); i++) {
                        List<GameBean> gameLists = new ArrayList<>();
                        for (GameBean o : array2[i]) {
                            gameLists.add(o);
                        }
                        list.add(gameLists);
                    }
                    // The title is set here rather than taken from the reply; two other sections
                    // use the same type with their own titles.
                    editorRecommendBean.setTitle("小编推荐");
                    editorRecommendBean.setWeekHotGameBean(list);
                }

                rebuildList();
                loadStatusMap.put(9, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(9, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(9, true);
            }
        });
    }

    //加载精品游戏
    private void loadFineGames() {
        // Maps every fine game to a GameBean with icon, name, classify list, VIP label and fine
        // tag, and sets the count to the number of games received. There is no padding or row
        // grouping here. Key 3 tracks success.
        HttpParams params = AppApi.createParams("homepage/fineGameList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/fineGameList"), params, new HttpJsonCallBackDialog<FineGameResultBean>() {
            @Override
            public void onDataSuccess(FineGameResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    remdDataBean = new GameBeanList.RemdDataBean();
                    remdDataBean.setCount(bean.getData().size());

                    List<GameBean> list = new ArrayList<>();
                    GameBean gameBean;
                    for (NewGameModel newGameModel : bean.getData()) {
                        gameBean = new GameBean();
                        gameBean.setGameid(newGameModel.getGameId());
                        gameBean.setIcon(newGameModel.getIcon());
                        gameBean.setGamename(newGameModel.getName());
                        gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                        gameBean.setVipLabel(newGameModel.getVipLabel());
                        gameBean.setFinetag(newGameModel.getFineTag());
                        list.add(gameBean);
                    }
                    remdDataBean.setList(list);
                }

                rebuildList();
                loadStatusMap.put(3, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(3, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(3, true);
            }
        });

    }

    //最新开服
    private void loadServerList() {
        // Uses a NetRequest created for this fragment instead of RxVolleyUtil, with fixed paging
        // and filter parameters. A non-empty list replaces futureOpenServerBean; key 8 tracks
        // success.
        HttpParams params = AppApi.createParams("game/serverList");
        params.put("page", 1);
        params.put("offset", 10);
        params.put("serverType", 2);
        params.put("showVipLabel", 1);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/serverList"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    futureOpenServerBean = new FutureOpenServerBean();
                    futureOpenServerBean.setGames(bean.getData().getList());
                }

                rebuildList();
                loadStatusMap.put(8, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(8, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(8, true);
            }
        });

    }

    //加载游戏分类列表
    private void loadGameClassify() {
        // Called only from initView, not from refreshData, with no failure handling and no
        // loadStatusMap key, so refreshes never retry a failed load. A non-empty list goes to both
        // classify providers; this method does not rebuild the list.
        HttpParams params = AppApi.createParams("game/gametype");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("game/gametype"), params, new HttpJsonCallBackDialog<GameClassifyListModel>() {
            @Override
            public void onDataSuccess(GameClassifyListModel model) {
                if (model == null || model.getData() == null || model.getData().getCount() <= 0) {
                    return;
                }
                classifyProvider.setGameClassifyList(model.getData().getList());
                gameGridProvider.setGameClassifies(model.getData().getList());
            }
        });
    }

    //专题九宫格游戏
    private void loadSpecialGirdList() {
        // For every position in the reply, each topic's game list is padded with nulls to a
        // multiple of three and cut into rows of three; for example, 5 games get one null and form
        // 2 rows. The topics of one position become one list stored under that position, replacing
        // any earlier list there. Positions absent from the reply keep what they had. Key 16
        // tracks success.
        HttpParams params = AppApi.createParams("specialTopic/listV2");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("specialTopic/listV2"), params, new HttpJsonCallBackDialog<SpecialGirdListResultBean>() {
            @Override
            public void onDataSuccess(SpecialGirdListResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    L.log("新专题接口调试：" + bean.toString());
                    for (SpecialGirdListDataBean dataBean : bean.getData()) {

                        List<SpecialGirdGameBean> item2 = new ArrayList<>();
                        for (int i = 0; i < dataBean.getList().size(); i++) {
                            SpecialGirdGameBean specialGirdGameBean = new SpecialGirdGameBean();
                            List<List<SpecialChildGirdCellBean>> item = new ArrayList<>();
                            List<SpecialChildGirdCellBean> gameInnerBean = new ArrayList<>();
                            // Copies the games into a new list, so the padding nulls are not added
                            // to the reply's own list.
                            gameInnerBean.addAll(dataBean.getList().get(i).getGameList());

                            if (gameInnerBean.size() % 3 == 1) {
                                gameInnerBean.add(null);
                                gameInnerBean.add(null);
                            } else if (gameInnerBean.size() % 3 == 2) {
                                gameInnerBean.add(null);
                            }
                            SpecialChildGirdCellBean[] bean2 = new SpecialChildGirdCellBean[gameInnerBean.size()];
                            gameInnerBean.toArray(bean2);
                            SpecialChildGirdCellBean[][] bean3 = new SpecialChildGirdCellBean[gameInnerBean.size() / 3][3];

                            int a = -1;

                            for (int m = 0; m < (gameInnerBean.size() / 3); m++) {
                                for (int b = 0; b < 3; b++) {
                                    a++;
                                    bean3[m][b] = bean2[a];
                                }
                            }

                            for (int m = 0; m < (gameInnerBean.size() / 3); m++) {
                                List<SpecialChildGirdCellBean> gameLists = new ArrayList<>();
                                for (SpecialChildGirdCellBean specialGamesBean : bean3[m]) {
                                    gameLists.add(specialGamesBean);
                                }
                                item.add(gameLists);
                            }

                            specialGirdGameBean.setTitle(dataBean.getList().get(i).getTitle() + "");

                            specialGirdGameBean.setSpecialGirdGameBean(item);

                            item2.add(specialGirdGameBean);
                        }

                        specialGirdMap.put(dataBean.getBlowPosition(), item2);
                    }
                }

                rebuildList();
                loadStatusMap.put(16, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(16, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(16, true);
            }
        });
    }

    //专题游戏
    private void loadSpecialList() {
        // Clears specialGameMap before filling it, so after any successful reply, even an empty
        // one, only positions in that reply remain and rebuildList drops the rest. Each position
        // stores the reply's own game list. Key 13 tracks success.
        HttpParams params = AppApi.createParams("specialTopic/list");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("specialTopic/list"), params, new HttpJsonCallBackDialog<SpecialListResultBean>() {
            @Override
            public void onDataSuccess(SpecialListResultBean bean) {
                specialGameMap.clear();
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    for (SpecialListDataBean dataBean : bean.getData()) {
                        specialGameMap.put(dataBean.getBlowPosition(), dataBean.getList());
                    }
                }
                rebuildList();
                loadStatusMap.put(13, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(13, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(13, true);
            }
        });
    }

    //本周热门
    private void loadWeekRank() {
        // Same mapping and rows-of-three grouping as loadEditorRecommend, with the weekly hot
        // title. For example, 4 games become [g1,g2,g3] and [g4,null,null]. Key 5 tracks success.
        HttpParams params = AppApi.createParams("homepage/weekRankList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/weekRankList"), params, new HttpJsonCallBackDialog<WeekRankResultBean>() {
            @Override
            public void onDataSuccess(WeekRankResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    weekHotGameBean = new ThisWeekHotGameBean();
                    List<List<GameBean>> list = new ArrayList<>();
                    List<GameBean> gameList = new ArrayList<>();

                    for (int j = 0; j < bean.getData().size(); j++) {
                        NewGameModel newGameModel = bean.getData().get(j);
                        GameBean gameBean = new GameBean();
                        gameBean.setGameid(newGameModel.getGameId());
                        gameBean.setIcon(newGameModel.getIcon());
                        gameBean.setGamename(newGameModel.getName());
                        gameBean.setPlayerCount(newGameModel.getPlayerCount());
                        gameBean.setType(newGameModel.getGameLabelList());
                        gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                        gameBean.setSize(newGameModel.getSize());
                        gameBean.setScore(newGameModel.getScore());
                        gameList.add(gameBean);
                    }
                    if (gameList.size() % 3 == 1) {
                        gameList.add(null);
                        gameList.add(null);
                    } else if (gameList.size() % 3 == 2) {
                        gameList.add(null);
                    }
                    GameBean[] array = new GameBean[gameList.size()];
                    gameList.toArray(array);
                    GameBean[][] array2 = new GameBean[gameList.size() / 3][3];

                    int a = -1;

                    for (int i = 0; i < (gameList.size() / 3); i++)
                        for (int b = 0; b < 3; b++) {
                            a++;
                            array2[i][b] = array[a];
                        }

                    for (int i = 0; i < (gameList.size() / 3); i++) {
                        List<GameBean> gameLists = new ArrayList<>();
                        for (GameBean o : array2[i]) {
                            gameLists.add(o);
                        }
                        list.add(gameLists);
                    }
                    weekHotGameBean.setTitle("本周热门");
                    weekHotGameBean.setWeekHotGameBean(list);
                }
                rebuildList();
                loadStatusMap.put(5, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(5, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                if (srfMainTj != null) {
                    srfMainTj.setRefreshing(false);
                }
                loadStatusMap.put(5, true);
            }
        });
    }

    //人气推荐
    private void loadHotRecommend() {
        // Same mapping and grouping again for the popular section. For example, 6 games need no
        // padding and give two full rows. Key 7 tracks success.
        HttpParams params = AppApi.createParams("homepage/hotRecommendList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/hotRecommendList"), params, new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
            @Override
            public void onDataSuccess(NewGameTrailerResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    popularGameBean = new ThisWeekHotGameBean();
                    List<List<GameBean>> list = new ArrayList<>();
                    List<GameBean> gameList = new ArrayList<>();

                    for (int j = 0; j < bean.getData().size(); j++) {
                        NewGameModel newGameModel = bean.getData().get(j);
                        GameBean gameBean = new GameBean();
                        gameBean.setGameid(newGameModel.getGameId());
                        gameBean.setIcon(newGameModel.getIcon());
                        gameBean.setGamename(newGameModel.getName());
                        gameBean.setPlayerCount(newGameModel.getPlayerCount());
                        gameBean.setType(newGameModel.getGameLabelList());
                        gameBean.setGameTypeList(newGameModel.getGameClassifyList());
                        gameBean.setSize(newGameModel.getSize());
                        gameBean.setScore(newGameModel.getScore());
                        gameList.add(gameBean);
                    }
                    if (gameList.size() % 3 == 1) {
                        gameList.add(null);
                        gameList.add(null);
                    } else if (gameList.size() % 3 == 2) {
                        gameList.add(null);
                    }
                    GameBean[] array = new GameBean[gameList.size()];
                    gameList.toArray(array);
                    GameBean[][] array2 = new GameBean[gameList.size() / 3][3];

                    int a = -1;

                    for (int i = 0; i < (gameList.size() / 3); i++)
                        for (int b = 0; b < 3; b++) {
                            a++;
                            array2[i][b] = array[a];
                        }

                    for (int i = 0; i < (gameList.size() / 3); i++) {
                        List<GameBean> gameLists = new ArrayList<>();
                        for (GameBean o : array2[i]) {
                            gameLists.add(o);
                        }
                        list.add(gameLists);
                    }
                    popularGameBean.setTitle("人气推荐");
                    popularGameBean.setWeekHotGameBean(list);
                }
                rebuildList();
                loadStatusMap.put(7, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(7, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(7, true);
            }
        });
    }

    //专题活动信息
    private void loadMainTopic() {
        // Clears activityTitleMap and refills it with one title bean per position. Only a
        // non-empty reply rebuilds the list and sets key 17 to false. After an empty reply the map
        // is already cleared, but the shown list and the retry flag stay as they were until
        // another rebuild or request.
        HttpParams params = AppApi.createParams("Homepage/mainTopic");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("Homepage/mainTopic"), params, new HttpJsonCallBackDialog<SpecialActivitesListResultBean>() {
            @Override
            public void onDataSuccess(SpecialActivitesListResultBean bean) {
                activityTitleMap.clear();
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    for (SpecialActivitesListDataBean dataBean : bean.getData()) {
                        SpetialActivitesTitleBean activitiesBean = new SpetialActivitesTitleBean(dataBean.getTitle(), dataBean.getList());
                        activityTitleMap.put(dataBean.getBlowPosition(), activitiesBean);
                    }
                    rebuildList();
                    loadStatusMap.put(17, false);
                }
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(17, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(17, true);
            }
        });
    }

    //节假日游戏福利
    private void loadHuodongNotice() {
        // Also sent through NetRequest. A reply replaces huodongNoticeBean only when its code is
        // 200 and it carries data; otherwise the previous notice stays. Key 4 tracks success.
        HttpParams params = AppApi.createParams("activity/placeholderActivity");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("activity/placeholderActivity"), new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
            @Override
            public void onDataSuccess(HuodongNoticeResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean.getCode() == 200 && bean.getData() != null) {
                    huodongNoticeBean = bean.getData();
                }
                rebuildList();
                loadStatusMap.put(4, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(4, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(4, true);
            }
        });
    }

    //加载返利消息
    private void loadRebateMessages() {
        // A non-empty list replaces the ticker bean; otherwise the old ticker stays. Key 2 tracks
        // success.
        HttpParams params = AppApi.createParams("homepage/rebateMessageList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/rebateMessageList"), params, new HttpJsonCallBackDialog<RebateMsgResultBean>() {
            @Override
            public void onDataSuccess(RebateMsgResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().size() > 0) {
                    List<AdImage> list = bean.getData().getList();
                    tjAdText = new TjAdText(list);
                }
                rebuildList();
                loadStatusMap.put(2, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(2, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(2, true);
            }
        });
    }

    //最新视频
    private void loadVideoRecommend() {
        // Maps each reply item to a GameVideoBean carrying both game and video fields. Fewer than
        // four videos are repeated: ArrayList.addAll copies the list's current contents first, so
        // each pass doubles it, 1 to 2 to 4, or 3 to 6. The size check above keeps the loop from
        // running on an empty list. Key 10 tracks success.
        HttpParams params = AppApi.createParams("homepage/videoRecommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/videoRecommend"), params, new HttpJsonCallBackDialog<MainVideoResultBean>() {
            @Override
            public void onDataSuccess(MainVideoResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    videoBean = new MainVideoBean();
                    List<GameVideoBean> list = new ArrayList<>();
                    GameVideoBean gameVideoBean;
                    for (NewGameModel newGameModel : bean.getData()) {
                        gameVideoBean = new GameVideoBean();
                        gameVideoBean.setId(newGameModel.getId());
                        gameVideoBean.setGameId(newGameModel.getGameId());
                        gameVideoBean.setIcon(newGameModel.getIcon());
                        gameVideoBean.setGameName(newGameModel.getName());
                        gameVideoBean.setPlayerNum(newGameModel.getPlayerCount());
                        gameVideoBean.setGameClassifyList(newGameModel.getGameClassifyList());
                        gameVideoBean.setGameSize(newGameModel.getSize());
                        gameVideoBean.setScore(newGameModel.getScore());
                        gameVideoBean.setVideoUrl(newGameModel.getVideoUrl());
                        gameVideoBean.setDesc(newGameModel.getVideoDesc());
                        gameVideoBean.setVideoCoverImage(newGameModel.getVideoCoverImage());
                        list.add(gameVideoBean);
                    }
                    // 不足4个时重复填充
                    while (list.size() < 4) {
                        list.addAll(list);
                    }
                    videoBean.setVideos(list);

                }

                rebuildList();
                loadStatusMap.put(10, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(10, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(10, true);
            }
        });
    }

    //热门分类
    private void loadHotClassify() {
        // Turns hot classifies into GameClassify entries holding only id and name, and stops after
        // eight: 12 classifies keep the first 8, and 5 keep all 5. Key 12 tracks success.
        HttpParams params = AppApi.createParams("classify/hot");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("classify/hot"), params, new HttpJsonCallBackDialog<HotClassifyResultBean>() {
            @Override
            public void onDataSuccess(HotClassifyResultBean bean) {
                srfMainTj.setRefreshing(false);
                if (bean != null && bean.getData() != null && bean.getData().size() > 0) {
                    bottomGameClassify = new MainBottomGameClassifyBean();
                    List<GameClassifyListModel.GameClassify> list = new ArrayList<>();
                    for (HotClassify hotClassify : bean.getData()) {
                        GameClassifyListModel.GameClassify classify = new GameClassifyListModel.GameClassify();
                        classify.setTypeid(hotClassify.getId());
                        classify.setTypename(hotClassify.getName());
                        list.add(classify);
                        if (list.size() >= 8) {
                            break;
                        }
                    }
                    bottomGameClassify.getGameclassifyList().addAll(list);
                }

                rebuildList();
                loadStatusMap.put(12, false);
            }

            @Override
            public void onFailure(int stateCode, String msg, String traceId) {
                super.onFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(12, true);
            }

            @Override
            public void onDataFailure(int stateCode, String msg, String traceId) {
                super.onDataFailure(stateCode, msg, traceId);
                srfMainTj.setRefreshing(false);
                loadStatusMap.put(12, true);
            }
        });
    }

    /**
     * Unregisters what onCreateViewLazy registered; the isRegistered check skips this when no
     * registration is in place.
     */
    @Override
    protected void onDestroyViewLazy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    /**
     * Scrolls to the top, switches the layout manager to stack from the end, and shows the spinner
     * by hand, since no pull gesture started it. isSpecial is stored before refreshData, so a true
     * value forces a full reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainPageUpdateEvent(MainPageUpdateEvent event) {
        layoutManager.scrollToPositionWithOffset(0, 0);
        layoutManager.setStackFromEnd(true);
        srfMainTj.setRefreshing(true);
        isSpecial = event.isSpecial();
        L.info(TAG, "MainPageUpdateEvent isSpecial ===> " + isSpecial);
        refreshData();
    }

    /**
     * Stops banner auto-looping and pauses video while the fragment is paused; onResumeLazy undoes
     * both.
     */
    @Override
    protected void onPauseLazy() {
        super.onPauseLazy();
        L.info(TAG, "22222===> onPauseLazy");

        if (topAdProvider != null) {
            topAdProvider.setLooping(false);
        }
        videoProvider.pauseVideo();

    }

    @Override
    protected void onResumeLazy() {
        super.onResumeLazy();
        L.info(TAG, "22222===>  onResumeLazy");
        if (topAdProvider != null) {
            topAdProvider.setLooping(true);
        }
        videoProvider.resumeVideo();
    }

    /**
     * Stops or restarts banner looping on request; ignored while the banner provider has not been
     * created.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBannerStopLoopEvent(BannerStopLoopEvent event) {
        if (topAdProvider != null) {
            if (event.isStop()) {
                topAdProvider.setLooping(false);
            } else {
                topAdProvider.setLooping(true);
            }
        }
    }

    /**
     * The visibility listener posts pause=false here 800 ms after a video row enters view, which
     * resumes playback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoEvent(MainVideoEvent event) {
        if (event.isPause()) {
            videoProvider.pauseVideo();
        } else {
            videoProvider.resumeVideo();
        }
    }

    //视频释放事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMainVideoReleaseEvent(MainVideoReleaseEvent event) {
        // Pauses before releasing the player. The visibility listener sends this sticky event when
        // the recorded video row leaves view.
        if (event.isRelease()) {
            videoProvider.pauseVideo();
            videoProvider.releaseVideo();
        }
    }

    //刷新数据
    public void refreshData() {
        // Two modes. Example: if the last full load was at T, a call at T + 2 min sees 120000 ms <
        // 300000 ms, so it only retries requests flagged as failed and then rebuilds from current
        // fields. A call at T + 6 min sends all fifteen requests and sets lastLoadTime to now.
        // Results arrive later through each request's callback.
        long currentTime = System.currentTimeMillis();  // 获取当前时间

        if (isSpecial) {
            lastLoadTime = 0;
        }

        if (currentTime - lastLoadTime >= refreshIntervalMs) {

            //加载轮播图列表
            loadBanners();

            //返利消息
            loadRebateMessages();

            //加载金刚区
            loadCustomList();

            //精品游戏
            loadFineGames();

            //节假日游戏福利
            loadHuodongNotice();

            //本周热门
            loadWeekRank();

            //人气推荐
            loadHotRecommend();

            //最新开服
            loadServerList();

            //小编推荐
            loadEditorRecommend();

            //加载最新视频
            loadVideoRecommend();

            //分类推荐游戏
            loadClassifyRecommend();

            //热门分类
            loadHotClassify();

            //专题游戏
            loadSpecialList();

            //专题九宫格
            loadSpecialGirdList();

            //专题活动
            loadMainTopic();

            // Stamped when the requests are sent, so failed requests also count toward the
            // five-minute wait; they are retried through loadStatusMap instead.
            lastLoadTime = currentTime;
        } else {
            //只重新加载上次失败的请求
            for (Integer key : loadStatusMap.keySet()) {
                // true means that request's last callback was a failure. A key appears only after
                // its request has answered once, so requests that never answered are not retried
                // here.
                if (loadStatusMap.get(key)) {
                    switch (key) {
                        case 1:
                            //加载banner列表
                            loadBanners();
                            break;
                        case 2:
                            //返利消息
                            loadRebateMessages();
                            break;
                        case 3:
                            //精品游戏
                            loadFineGames();
                            break;
                        case 4:
                            //加载节假日游戏福利
                            loadHuodongNotice();
                            break;
                        case 5:
                            //加载本周热门
                            loadWeekRank();
                            break;
                        case 7:
                            //人气推荐
                            loadHotRecommend();
                            break;
                        case 8:
                            //最新开服
                            loadServerList();
                            break;
                        case 9:
                            //小编推荐
                            loadEditorRecommend();
                            break;
                        case 10:
                            //加载最新视频
                            loadVideoRecommend();
                            break;
                        case 11:
                            //分类推荐游戏
                            loadClassifyRecommend();
                            break;
                        case 12:
                            //热门分类
                            loadHotClassify();
                            break;
                        case 13:
                            //专题游戏
                            loadSpecialList();
                            break;
                        case 16:
                            //专题九宫格
                            loadSpecialGirdList();
                            break;

                        case 15:
                            //金刚区
                            loadCustomList();
                            break;
                        case 17:
                            //专题活动
                            loadMainTopic();
                            break;
                    }
                }
            }
            // Rebuilds at once from what is already held, so the list shows earlier or cached data
            // while retries run.
            rebuildList();
        }
    }

}
