package com.quasanex.app.huov7.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.downloader.PRDownloader;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.MainVpAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.ChoiceVideoPauseOrPlayEvent;
import com.quasanex.app.huov7.model.ClearSortDataEvent;
import com.quasanex.app.huov7.model.DialogHuodongNoticeBean;
import com.quasanex.app.huov7.model.DialogHuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MainDealUpdateEvent;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.NavIconBean;
import com.quasanex.app.huov7.model.NavIconResultBean;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NewGameVideoEvent;
import com.quasanex.app.huov7.model.StartupResultBean;
import com.quasanex.app.huov7.model.SwitchFragmentEvent;
import com.quasanex.app.huov7.model.SwitchVideoFragmentEvent;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.model.WebRequestBean;
import com.quasanex.app.huov7.newusergift.model.NewUserMsgBean;
import com.quasanex.app.huov7.newusergift.ui.NewUserGiftActivity;
import com.quasanex.app.huov7.olduser_recurrence.model.HomePageVisEvent;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserGiftBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareResultBean;
import com.quasanex.app.huov7.olduser_recurrence.view.OldUserRecurrenceDialogUtil;
import com.quasanex.app.huov7.rebate.model.SwitchStatusBarColorEvent;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.shop.model.TransactionClickEvent;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.ui.fragment.CustomerServiceWebFragment;
import com.quasanex.app.huov7.ui.fragment.GameCategoryFragment;
import com.quasanex.app.huov7.ui.fragment.HomeFragment;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;
import com.quasanex.app.huov7.update.UpdateVersionDialog;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.video.model.CloseVideoCommentDialogEvent;
import com.quasanex.app.huov7.video.model.MainVideoUpdateEvent;
import com.quasanex.app.huov7.video.model.VideoCommentShowEvent;
import com.quasanex.app.huov7.video.model.VideoStopPlayEvent;
import com.quasanex.app.huov7.video.ui.fragment.GameVideoFragment;
import com.quasanex.app.huov7.video.ui.fragment.VideoCommentDialogFragment;
import com.quasanex.app.huov7.weekWelfare.model.ReceiveWelfareEvent;
import com.quasanex.app.huov7.welfarecenter.ui.WelfareCenterActivity;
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
import com.jaeger.library.StatusBarUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.SP;
import com.welvivex.time.BaseTimeUtil;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.Queue;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/** 主界面 */
public class MainActivity extends ImmerseActivity {

    //底部按钮颜色
    private final int colorrRed = Color.parseColor("#ff7512");
    private final int colorBlack = Color.parseColor("#000000");
    //当前选中的tab,全局变量
    public static volatile int currentTab;
    //保存点击前的tab
    public static volatile int savedTab;
    //底部ViewPager
    @BindView(R.id.main_vp)
    SViewPager mainVp;

    //底部
    @BindView(R.id.iv_tab_main)
    ImageView ivTabMain;
    @BindView(R.id.tv_tab_main)
    TextView tvTabMain;
    @BindView(R.id.iv_tab_server)
    ImageView ivTabServer;
    @BindView(R.id.tv_tab_server)
    TextView tvTabServer;
    @BindView(R.id.iv_quick_nav)
    ImageView ivQuickNav;
    @BindView(R.id.iv_tab_mine)
    ImageView ivTabMine;
    @BindView(R.id.tv_tab_mine)
    TextView tvTabMine;
    @BindView(com.jisheng.yxq.R.id.ll_bottom_container)
    LinearLayout llBottomContainer;
    @BindView(R.id.rl_tab_main)
    RelativeLayout rlTabMain;
    @BindView(R.id.rl_tab_server)
    RelativeLayout rlTabServer;
    @BindView(R.id.rl_tab_rebate)
    RelativeLayout rlTabRebate;
    @BindView(R.id.rl_tab_service)
    RelativeLayout rlTabService;
    @BindView(R.id.rl_tab_mine)
    RelativeLayout rlTabMine;
    @BindView(R.id.iv_tab_service)
    ImageView ivTabService;
    @BindView(R.id.tv_tab_service)
    TextView tvTabService;

    private String homeIcon;
    private String mainTabIcon;
    private String serverTabIcon;
    private String quickNavIcon;
    private String serviceTabIcon;
    private String mineTabIcon;

    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    private ScheduledExecutorService scheduler;

    /**
     * fragment适配器
     */
    private MainVpAdapter pagerAdapter;

    private int position;

    public static int ACTION_NONE = 0;
    public static int ACTION_NEW_USER_GIFT = 1;
    public static int ACTION_WELFARE_CENTER = 2;

    /**
     * 请求场景
     */
    public static int REQUEST_LAUNCH = 101; // 打开应用
    public static int REQUEST_LOGIN = 102; // 登录账号
    public static int REQUEST_STARTUP = 201; // 版本更新
    public static int REQUEST_UPDATE = 202; // 检查更新

// 首页弹窗
    /**
     * 弹窗队列
     */
    private Queue<Integer> dialogQueue = new LinkedList<>();
    public static int QUEUE_HUODONG_DIALOG = 302;
    public static int QUEUE_NEW_USER_DIALOG = 303;
    public static int QUEUE_OLD_USER_DIALOG = 304;
    private Dialog newUserDialog;
    /**
     * 是否已登录
     */
    private boolean loggedIn;

    /**
     * 活动弹窗
     */
    private Dialog huodongDialog;
    private ArrayList<DialogHuodongNoticeBean> huodongNotices = new ArrayList<>();
    private int huodongIndex = 0;

    private boolean dialogChecked = false; // 是否勾选不再显示首页活动弹窗
    private String dialogIdString = ""; // 记录禁止显示的首页活动id
    private int popupStage = 1; // 弹窗请求次序
    // 老用户回归福利
    private int oldUserDays = 0;
    private ArrayList<OldUserWelfareBean> oldUserWelfares = new ArrayList<>();


    @OnClick({R.id.rl_tab_main, R.id.rl_tab_server,R.id.rl_tab_rebate, R.id.rl_tab_service, R.id.rl_tab_mine})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.rl_tab_main: // 首页
                boolean fromOtherTab = currentTab != 0;
                // In video-only mode, tab 0 is the video feed. A repeat tap refreshes the current
                // video page instead of switching.
                if(SdkConstant.isOnlyShowVideo){
                    if (CommonUtil.isFastClick()) {
                        return;
                    }
                    llBottomContainer.setBackgroundResource(R.color.black);
                    if(currentTab==0){
                        EventBus.getDefault().post(new MainVideoUpdateEvent(GameVideoFragment.currentTab));
                    }else{
                        // A pending refresh flag is consumed when returning to the video tab, so a
                        // refresh happens once.
                        if(SdkConstant.isRefreshVideo==true){
                            EventBus.getDefault().post(new MainVideoUpdateEvent(GameVideoFragment.currentTab));
                            SdkConstant.isRefreshVideo=false;
                        }
                        mainVp.setCurrentItem(0, false);
                        applyTabStyle(0);
                    }
                    currentTab = 0;
                    EventBus.getDefault().post(new VideoStopPlayEvent(false,GameVideoFragment.currentTab));
                    EventBus.getDefault().post(new BannerStopLoopEvent(true));
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    EventBus.getDefault().post(new ClearSortDataEvent());

                }else{
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                    if (currentTab == 0) {
                        // A repeat tap on the home tab refreshes whichever home sub-page is
                        // showing: 0 new games, 1 the main page.
                        if(HomeFragment.currentTabIndex==0){
                            EventBus.getDefault().post(new NewGameUpdateEvent());
                        }else if(HomeFragment.currentTabIndex==1) {
                            EventBus.getDefault().post(new MainPageUpdateEvent());
                        }
                    } else {
                        mainVp.setCurrentItem(0, false);
                        applyTabStyle(0);
                    }
                    currentTab = 0;
                    SdkConstant.mIsMainVideo = true;
                    SdkConstant.mIsTopVideo = false;
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    if(HomeFragment.currentTabIndex==0){
                        EventBus.getDefault().post(new NewGameVideoEvent(false));
                    }else if(HomeFragment.currentTabIndex==1){
                        EventBus.getDefault().post(new MainVideoEvent(false));
                    }
                    EventBus.getDefault().post(new BannerStopLoopEvent(false));
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    EventBus.getDefault().post(new ClearSortDataEvent());
                }
                if (fromOtherTab) {
                    EventBus.getDefault().post(new HomePageVisEvent());
                }
                currentTab = 0;
                break;
            case R.id.rl_tab_server: // 开服表
                llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                if (currentTab != 1) {
                    mainVp.setCurrentItem(1, false);
                    applyTabStyle(1);
                }
                currentTab = 1;
                SdkConstant.mIsMainVideo = false;
                SdkConstant.mIsTopVideo = false;
                EventBus.getDefault().post(new VideoStopPlayEvent(true));
                if(HomeFragment.currentTabIndex==0){
                    EventBus.getDefault().post(new NewGameVideoEvent(true));
                }else if(HomeFragment.currentTabIndex==1){
                    EventBus.getDefault().post(new MainVideoEvent(true));
                }
                EventBus.getDefault().post(new BannerStopLoopEvent(true));
                // Category videos stay paused unless the category page is on a position other than
                // 0.
                EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(GameCategoryFragment.selectedPosition != 0, currentTab,GameCategoryFragment.selectedPosition));

                break;
            case R.id.rl_tab_service:
                llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                if(currentTab==3){
                    EventBus.getDefault().post(new MainDealUpdateEvent());
                }else{
                    mainVp.setCurrentItem(3, false);
                    applyTabStyle(3);
                }
                currentTab = 3;
                // The transaction tip is reset on each tap so the page can show it again.
                MyTransactionFragment.tipShown = false;
                EventBus.getDefault().post(new VideoStopPlayEvent(true));
                EventBus.getDefault().post(new TransactionClickEvent());
                if(HomeFragment.currentTabIndex==0){
                    EventBus.getDefault().post(new NewGameVideoEvent(true));
                }else if(HomeFragment.currentTabIndex==1){
                    EventBus.getDefault().post(new MainVideoEvent(true));
                }
                EventBus.getDefault().post(new BannerStopLoopEvent(true));
                EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                EventBus.getDefault().post(new ClearSortDataEvent());
                break;
            case R.id.rl_tab_rebate: // 点击福利中心
                if (CommonUtil.isFastClick()) {
                    return;
                }
                // The welfare center opens after a login check and receives the logged-in result
                // either way.
                requestLoginCheck(ACTION_WELFARE_CENTER);

                break;
            case R.id.rl_tab_mine: // 个人中心
                if(SdkConstant.isOnlyShowVideo){
                    // The previous tab is remembered before the login check, since the switch
                    // happens only after login succeeds.
                    savedTab = currentTab;
                    AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onSuccess() {
                            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                            mainVp.setCurrentItem(4, false);
                            applyTabStyle(4);
                            currentTab = 4;
                            EventBus.getDefault().post(new VideoStopPlayEvent(true));
                            EventBus.getDefault().post(new BannerStopLoopEvent(true));
                            EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                            EventBus.getDefault().post(new ClearSortDataEvent());
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            AuthLoginUtil.getInstance().login(mContext, false);
                        }
                    });
                } else if (SdkConstant.isOnlyShowBbsAndDeal) {
                    savedTab = currentTab;
                    AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                        @Override
                        public void onSuccess() {
                            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                            mainVp.setCurrentItem(4, false);
                            applyTabStyle(4);
                            currentTab = 4;
                        }

                        @Override
                        public void onFailure(String errorMsg) {
                            AuthLoginUtil.getInstance().login(mContext, false);
                        }
                    });
                } else {
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                    mainVp.setCurrentItem(4, false);
                    applyTabStyle(4);
                    currentTab = 4;
                    EventBus.getDefault().post(new VideoStopPlayEvent(true));
                    if(HomeFragment.currentTabIndex==0){
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                    }else if(HomeFragment.currentTabIndex==1){
                        EventBus.getDefault().post(new MainVideoEvent(true));
                    }
                    EventBus.getDefault().post(new BannerStopLoopEvent(true));
                    EventBus.getDefault().post(new ChoiceVideoPauseOrPlayEvent(true, currentTab));
                    EventBus.getDefault().post(new ClearSortDataEvent());
                }
                break;
            default:
                break;
        }
    }




    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String result) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(result)) {
            loggedIn = true;
            if (!SdkConstant.isOnlyShowBbsAndDeal) {
                // After login, the return-gift dialog is enabled and the new-user state is
                // re-checked with login semantics.
                SdkConstant.isShowReturnGiftDialog = true;
                checkNewUserWelfare(REQUEST_LOGIN);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // Logging out stops message polling until the window regains focus.
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
        if (!SdkConstant.isOnlyShowBbsAndDeal) {
            SdkConstant.isShowReturnGiftDialog = false;
            // After logout the new-user state is refreshed. popupStage is already past 1 at this
            // point, so no new activity popup follows.
            checkNewUserWelfare(REQUEST_LOGIN);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        int sysMsgCount = event.getSysMsgCount();
        if (sysMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            // The badge is capped at two digits, so 150 unread shows "99+" and 0 or fewer hides
            // it.
            if (sysMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(sysMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCheckUpdateEvent(CheckUpdateEvent event) {
        checkAppUpdate(REQUEST_UPDATE);
    }

    /**
     * Priority 2 makes this activity switch its own tab before lower-priority subscribers handle
     * the rest of the positions.
     */
    @Subscribe(priority = 2, threadMode = ThreadMode.MAIN)
    public void onSwitchFragmentEvent(SwitchFragmentEvent event) {
        if (MainActivity.class.getName().equals(event.activityClassName)) {
            selectTab(event.positions[0]);
            // A single-position event is consumed here, so lower-priority subscribers never get
            // it. With more positions, it keeps going so they can select the deeper pages.
            if (event.positions.length == 1) {
                EventBus.getDefault().cancelEventDelivery(event);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchStatusBarColor(SwitchStatusBarColorEvent event) {
        event.isRun();
        if (mainVp.getCurrentItem() == 0) {
            if (event.isRun()) {
                StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.bg_blue), 100);
            } else {
                StatusBarUtil.setColor(mActivity, getResources().getColor(R.color.bg_blue), 100);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSwitchVideoFragmentEvent(SwitchVideoFragmentEvent event) {
        // The video page has no tab button, so the switch comes from an event, and the black bar
        // matches that page.
        selectTab(2);
        currentTab = 2;
        llBottomContainer.setBackgroundResource(R.color.black);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCommentShowEvent(VideoCommentShowEvent event) {
        if (event.getTag().equals("RecommendVideoDKMainFragment")) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fl_container, VideoCommentDialogFragment.newInstance(event.getGameId(), event.getCommentNum()),
                    "videoFragment").commitAllowingStateLoss();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private long lastBackPressTime = 0;
    @Override
    public void onBackPressed() {
        // An open video comment sheet takes back presses first and is closed through an event.
        if((VideoCommentDialogFragment) getSupportFragmentManager().findFragmentByTag("videoFragment") != null){
            EventBus.getDefault().post(new CloseVideoCommentDialogEvent());
        } else if(currentTab == 3) {
            // On tab 3 the customer-service web page goes back through its own history before the
            // exit check applies.
            Fragment item = pagerAdapter.getItem(3);
            if (item instanceof CustomerServiceWebFragment) {
                CustomerServiceWebFragment fragment = (CustomerServiceWebFragment) item;
                if (fragment != null && fragment.getView() != null) {
                    WebView webView = fragment.getView().findViewById(com.jisheng.yxq.R.id.webView);
                    if (webView.canGoBack()) {
                        webView.goBack();
                    } else {
                        // Back must be pressed twice within 2000 ms to exit. A first press or a
                        // slow second press only shows the hint and restarts the timer.
                        if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                            lastBackPressTime = System.currentTimeMillis();
                            Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                        } else {
                            // currentTab is static, so it is reset before finishing to keep the
                            // next launch from inheriting the old tab.
                            currentTab = 0;
                            finish();
                        }
                    }
                }
            } else {
                if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                    lastBackPressTime = System.currentTimeMillis();
                    Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                } else {
                    currentTab = 0;
                    ZyxMetricContext.onExitApp(this);
                    finish();
                }
            }
        } else {
            if (System.currentTimeMillis() - lastBackPressTime > 2000) {
                lastBackPressTime = System.currentTimeMillis();
                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
            } else {
                currentTab = 0;
                ZyxMetricContext.onExitApp(this);
                finish();
            }
        }
    }


    /**
     * 启动Activity
     *
     * @param position 0 首页   1 开服表   2 视频  3 交易 4 我的
     */
    public static void start(Context context, int position) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("position", position);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        RelativeLayout mainGuideViewTwo = findViewById(R.id.rl_guide_view_two);
        RelativeLayout mainGuideViewThree = findViewById(R.id.rl_guide_view_three);
        RelativeLayout mainGuideMonthCard = findViewById(R.id.guide_month_card);

        //检测登录
        requestLoginCheck(ACTION_NONE);
        loadNavIcons();
        HuosdkManager.getInstance().initSdk(this, new OnInitSdkListener() {
            @Override
            public void initError(String code, String msg) {

            }

            @Override
            public void initSuccess(String url, String event) {

            }
        });

        // The fourth tab is labelled as customer service when deals are hidden, and as trading
        // otherwise.
        if(SdkConstant.isHideDeal){
            tvTabService.setText("客服");
        }else{
            tvTabService.setText("交易");
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
    }

    /**
     * 加载底部导航图标
     */
    private void loadNavIcons() {
        HttpParams httpParams = AppApi.createParams("bootScreenImage/navIcon");
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);
        netRequest.request(AppApi.buildUrl("bootScreenImage/navIcon"), new HttpJsonCallBackDialog<NavIconResultBean>() {
            @Override
            public void onDataSuccess(NavIconResultBean data) {
                // Icons are applied only for a 200 response with a non-empty list. Otherwise the
                // built-in icons are used.
                if (data != null && data.getCode() == 200) {
                    if (data.getData() != null && data.getData().getList() != null && data.getData().getList().size() > 0) {
                        for (NavIconBean icon : data.getData().getList()) {
                            applyNavIcon(icon);
                        }
                    }
                }
                //初始化底部按钮
                String i =homeIcon;
                // The pager is set up only after the icon request finishes, so the first
                // applyTabStyle already sees any remote icons.
                initMainPager();
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorBody) {
                super.onFailure(errorNo, strMsg, errorBody);
                // On failure the default quick-nav icon is set before the pager is built.
                ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                initMainPager();
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String errorBody) {
                super.onDataFailure(errorNo, strMsg, errorBody);
            }
        });
    }

    /**
     * 根据类型保存底部导航图标
     */
    private void applyNavIcon(NavIconBean navIcon) {
        String icon = navIcon.getIcon();
        int type = navIcon.getType();
        // Types map to slots as 1 home, 2 main tab, 4 server tab, 6 quick nav, 7 service tab and 9
        // mine. Any other type is ignored.
        if (type == 1) {
            homeIcon = icon;
        } else if (type == 2) {
            mainTabIcon = icon;
        } else if (type == 4) {
            serverTabIcon = icon;
        } else if (type == 9) {
            mineTabIcon = icon;
        } else if (type == 6) {
            quickNavIcon = icon;
        } else if (type == 7) {
            serviceTabIcon = icon;
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            // A missing extra falls back to tab 0. The value is written to the static currentTab
            // and the local position together.
            currentTab = position = intent.getIntExtra("position", 0);
            selectTab(position);
            if (SdkConstant.isOnlyShowVideo) {
                if (position == 0) {
                    llBottomContainer.setBackgroundResource(R.color.black);
                } else {
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                }
            } else {
                //视频页面底部导航栏为黑色
                if (position == 2) {
                    llBottomContainer.setBackgroundResource(R.color.black);
                } else {
                    llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
                }
            }
        }
        updateBottomVisibility();
    }

    private void requestMessageCount() {
        BaseRequestBean reqBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(reqBean));
        HttpCallbackDecode<MessageCountBean> httpCallbackDecode = new HttpCallbackDecode<MessageCountBean>(mContext, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(MessageCountBean data) {
                if (data != null) {
                    int allCount = data.getAllCount();
                    int sysMsgCount = data.getSystemMessageCount();
                    EventBus.getDefault().post(new MessageCountUpdateEvent(false, allCount, sysMsgCount));
                    // The same badge rule is applied directly here, besides broadcasting the
                    // counts to other pages.
                    if (sysMsgCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if (sysMsgCount <= 99) {
                            tv_msg_count.setText(String.valueOf(sysMsgCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                } else {
                    tv_msg_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(MainActivity.this.TAG, errorNo + " " + strMsg);
                tv_msg_count.setVisibility(View.GONE);
            }

            @Override
            public void onDataSuccess(MessageCountBean data, String encrypData, String ivKey) {
                super.onDataSuccess(data, encrypData, ivKey);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/msg/count"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (SdkConstant.isOnlyShowVideo) {
            // On resume, playback is restored only when the video page is the current tab. Which
            // index that is depends on the mode.
            if (pagerAdapter != null && currentTab == 0) {
                EventBus.getDefault().post(new VideoStopPlayEvent(false, GameVideoFragment.currentTab));
            }
        } else if (pagerAdapter != null && currentTab == 2) {
            EventBus.getDefault().post(new VideoStopPlayEvent(false, GameVideoFragment.currentTab));
        }
    }

    /**
     * 初始化底部跟fragment
     */
    private void initMainPager() {
        // position comes from the launching intent, defaulting to 0.
        if (getIntent() != null) {
            position = getIntent().getIntExtra("position", 0);
        }
        // The adapter is created once and reused if the pager is initialised again.
        if (pagerAdapter == null) {
            pagerAdapter = new MainVpAdapter(getSupportFragmentManager());
        }
        // A limit of 5 keeps all five pages alive, so switching tabs never recreates a fragment.
        mainVp.setOffscreenPageLimit(5);
        // Swiping is disabled, so pages change only through the bottom tabs and selectTab.
        mainVp.setCanScroll(false);
        mainVp.setAdapter(pagerAdapter);
        selectTab(position);
        PRDownloader.initialize(getApplicationContext());
        updateBottomVisibility();

        if(SdkConstant.isOnlyShowVideo){
            llBottomContainer.setBackgroundResource(R.color.black);
        }else{
            llBottomContainer.setBackgroundResource(R.drawable.main_bottom_bg);
        }
        // Starting the update check here begins the startup popup chain: update, old-user welfare,
        // new-user welfare, activity popup, then the dialog queue.
        checkAppUpdate(REQUEST_STARTUP);
        updateBottomVisibility();
    }

    private void showNewUserDialog() {
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.newuser_main_dialog, null);
        ImageView iv_huodong = contentView.findViewById(R.id.iv_huodong);
        ImageView ivClose = contentView.findViewById(R.id.iv_close);
        newUserDialog = new Dialog(mContext, R.style.dialog_bg_style);
        GlideUtils.loadImage(iv_huodong, R.mipmap.newuser_dialog_big);
        newUserDialog.setContentView(contentView);
        // The new-user dialog can be closed only by its close button or by a successful action.
        // Its dismissal advances the queue.
        newUserDialog.setCancelable(false);
        newUserDialog.setCanceledOnTouchOutside(false);
        newUserDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                processDialogQueue();
            }
        });
        newUserDialog.show();
        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new-user gift first checks login. If logged in, the task starts. If not, the
                // gift page opens in logged-out mode.
                requestLoginCheck(ACTION_NEW_USER_GIFT);
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                newUserDialog.dismiss();
            }
        });
    }

    private void processDialogQueue() {
        // In deal-only or video-only mode, nothing from the queue is ever shown, and the entries
        // stay queued.
        if (!SdkConstant.isOnlyShowDeal && !SdkConstant.isOnlyShowVideo && !dialogQueue.isEmpty()) {
            // Dialogs are shown one at a time. Each one's dismiss callback polls the next, so
            // queue order is display order.
            int type = dialogQueue.poll();
            L.log("队列类型：",  "类型：" + type);
            if (type == QUEUE_HUODONG_DIALOG) {
                // Each activity notice is picked by the running index, not by the polled value.
                // The polled value only says that the next one is an activity notice.
                showHuodongDialog(huodongNotices.get(huodongIndex)); // 活动弹窗
            } else if (type == QUEUE_NEW_USER_DIALOG) {
                showNewUserDialog();
            } else if (type == QUEUE_OLD_USER_DIALOG) {
                OldUserRecurrenceDialogUtil oldUserRecurrenceDialogUtil = new OldUserRecurrenceDialogUtil();
                oldUserRecurrenceDialogUtil.show(mContext, oldUserDays, oldUserWelfares);
                oldUserRecurrenceDialogUtil.setDismissCallback(()->{
                    processDialogQueue();
                });
            }
        }
    }

    private void checkNewUserWelfare(int enterType) {
        if(SdkConstant.isRequestNewUserWelfare) {
            HttpParams params = AppApi.createParams("freshman/showControl");
            RxVolleyUtil.requestWithDialog(AppApi.buildUrl("freshman/showControl"), params, new HttpJsonCallBackDialog<NewUserMsgBean>() {
                @Override
                public void onDataSuccess(NewUserMsgBean msgBean) {
                    if (msgBean != null) {
                        L.log("获取新用户礼包信息：" + msgBean.toString());
                        SdkConstant.isShowNewUserDialog = msgBean.getData().isTaskPop();
                        SdkConstant.isNewUserAddKingkong = msgBean.getData().isShowAccess();
                        SdkConstant.isOpenNeWUserBigGift = msgBean.getData().getStage();
                        SdkConstant.isStartTask = msgBean.getData().isStartTask();
                        if (msgBean.getData().isTaskPop()) { // 显示首页弹窗
                            // On launch, the new-user dialog is queued with the other startup
                            // popups. After a login, only the entry flag is set and no dialog is
                            // queued.
                            if (enterType == REQUEST_LAUNCH) { // 启动加入队列
                                dialogQueue.add(QUEUE_NEW_USER_DIALOG);
                            } else if (enterType == REQUEST_LOGIN) {
                                SdkConstant.isNewUserAddKingkong = true;
                            }
                        } else {
                            // A user who has already started the task after logging in has any
                            // open new-user dialog closed.
                            if (enterType == REQUEST_LOGIN && msgBean.getData().isStartTask()) {
                                if (newUserDialog != null && newUserDialog.isShowing()) {
                                    newUserDialog.dismiss();
                                }
                            }
                        }
                        // The entry visibility is broadcast on every successful response,
                        // including on launch, login and logout.
                        EventBus.getDefault().post(new UpdateKingkongEvent(msgBean.getData().isShowAccess()));
                    }

                    // popupStage makes the activity popup request happen only once per activity.
                    // It is requested on success, on failure and when the welfare check is off.
                    // Later login and logout calls then skip it.
                    if (popupStage == 1) {
                        requestHuodongPopup();
                        popupStage += 1;
                    }
                }

                @Override
                public void onFailure(int errorNo, String strMsg, String errorBody) {
                    super.onFailure(errorNo, strMsg, errorBody);
                    if (popupStage == 1) {
                        requestHuodongPopup();
                        popupStage += 1;
                    }
                }
            });
        } else {
            if (popupStage == 1) {
                requestHuodongPopup();
                popupStage += 1;
            }
        }
    }
    /**
     * 检测登录状态
     */
    private void requestLoginCheck(int actionType) {
        CommPageRequstBean reqBean = new CommPageRequstBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(reqBean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                loggedIn = true;
                if (actionType == ACTION_NEW_USER_GIFT) {
                    // Only ACTION_NEW_USER_GIFT and ACTION_WELFARE_CENTER trigger navigation.
                    // ACTION_NONE just records the login state.
                    startNewUserTask();
                } else if (actionType == ACTION_WELFARE_CENTER) {
                    WelfareCenterActivity.start(mContext, true);
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(MainActivity.this.TAG, errorNo + " " + strMsg);
                loggedIn = false;
                if (actionType == ACTION_NEW_USER_GIFT) {
                    NewUserGiftActivity.start(mContext, false);
                    if (newUserDialog != null && newUserDialog.isShowing()) {
                        newUserDialog.dismiss();
                    }
                } else if (actionType == ACTION_WELFARE_CENTER) {
                    // 进入福利中心
                    WelfareCenterActivity.start(mContext, false);

                }
            }

            @Override
            public void onDataSuccess(Object data, String encrypData, String ivKey) {
                super.onDataSuccess(data, encrypData, ivKey);
            }
        };
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 新人领取任务
     */
    private void startNewUserTask() {
        BaseRequestBean reqBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(reqBean));
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(Object data) {
                // After the task starts, the flag and the entry are updated before opening the
                // gift page, then the popup is closed.
                SdkConstant.isStartTask = true;
                AddMobClickUtill.onNewUserTaskStart();
                EventBus.getDefault().post(new UpdateKingkongEvent(true));
                NewUserGiftActivity.start(mContext, true);
                if (newUserDialog != null && newUserDialog.isShowing()) {
                    newUserDialog.dismiss();
                }
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                L.log(MainActivity.this.TAG, errorNo + " " + strMsg);
                T.show(mContext, strMsg);
            }

            @Override
            public void onDataSuccess(Object data, String encrypData, String ivKey) {
                super.onDataSuccess(data, encrypData, ivKey);
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("freshman/startTask"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }

    private void updateBottomVisibility() {
        llBottomContainer.setVisibility(View.VISIBLE);
        // Bbs-and-deal mode hides the server and welfare tabs. Video-only mode hides the welfare
        // and service tabs.
        if (SdkConstant.isOnlyShowBbsAndDeal) {
            rlTabServer.setVisibility(View.GONE);
            rlTabRebate.setVisibility(View.GONE);
        } else {
            rlTabServer.setVisibility(View.VISIBLE);
            rlTabRebate.setVisibility(View.VISIBLE);

            if (SdkConstant.isOnlyShowVideo) {
                rlTabRebate.setVisibility(View.GONE);
                rlTabService.setVisibility(View.GONE);
            } else {
                rlTabRebate.setVisibility(View.VISIBLE);
                rlTabService.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 切换到哪个底部按钮
     *
     */
    private void selectTab(int key) {
        // The tab style is applied before the page change. Index 2 has no tab button here and is
        // reached only through events.
        applyTabStyle(key);
        mainVp.setCurrentItem(key, false);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen always stops video playback.
        EventBus.getDefault().post(new VideoStopPlayEvent(true));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            // Starts polling the message count immediately, then every 10 seconds, while the
            // window has focus. Polling is stopped again on focus loss, logout and destroy.
            scheduler = Executors.newScheduledThreadPool(1);
            scheduler.scheduleAtFixedRate(new Runnable() {
                @Override
                public void run() {
                    requestMessageCount();
                }
            }, 0, 10, TimeUnit.SECONDS);
        } else {
            if (scheduler != null && !scheduler.isShutdown()) {
                // The field is nulled after shutdown so the next focus gain creates a fresh
                // executor.
                scheduler.shutdown();
                scheduler = null;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The registration check avoids an error if the activity was never registered or is
        // already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        if (scheduler != null && !scheduler.isShutdown()) {
            scheduler.shutdown();
            scheduler = null;
        }
    }

    /**
     * 设定底部按钮
     */
    private void applyTabStyle(int position) {
        switch (position) {
            case 0:
                if (SdkConstant.isOnlyShowVideo) {
                    StatusBarUtils.setLightMode(this, false);
                    tvTabMain.setTextColor(getResources().getColor(R.color.white));
                    tvTabServer.setTextColor(getResources().getColor(R.color.white));
                    tvTabService.setTextColor(getResources().getColor(R.color.white));
                    tvTabMine.setTextColor(getResources().getColor(R.color.white));
                    // Remote icons are used only when all five tab icons are non-empty. One
                    // missing icon falls back to the whole built-in set.
                    if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                        GlideUtils.loadImage(ivTabMain, mainTabIcon);
                        GlideUtils.loadImage(ivTabServer, serverTabIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, serviceTabIcon);
                        GlideUtils.loadImage(ivTabMine, mineTabIcon);
                    } else {
                        ivTabMain.setImageResource(R.mipmap.icon_home_white);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal_white);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video_selected);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal_white);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal_white);
                    }
                } else {
                    StatusBarUtils.setLightMode(this, true);
                    tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                    tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));

                    if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                        GlideUtils.loadImage(ivTabMain, mainTabIcon);
                        GlideUtils.loadImage(ivTabServer, serverTabIcon);
                        GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                        GlideUtils.loadImage(ivTabService, serviceTabIcon);
                        GlideUtils.loadImage(ivTabMine, mineTabIcon);
                    } else {
                        ivTabMain.setImageResource(R.mipmap.icon_home_selected);
                        ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                        ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                        ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                        ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                    }
                }
                break;

            case 1:
                StatusBarUtils.setLightMode(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                    GlideUtils.loadImage(ivTabMain, mainTabIcon);
                    GlideUtils.loadImage(ivTabServer, serverTabIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, serviceTabIcon);
                    GlideUtils.loadImage(ivTabMine, mineTabIcon);
                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_selected);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                }
                break;

            case 3:
                StatusBarUtils.setLightMode(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                    GlideUtils.loadImage(ivTabMain, mainTabIcon);
                    GlideUtils.loadImage(ivTabServer, serverTabIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, serviceTabIcon);
                    GlideUtils.loadImage(ivTabMine, mineTabIcon);
                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_selected);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal);
                }
                break;
            case 2:
                StatusBarUtils.setLightMode(this, false);
                tvTabMain.setTextColor(getResources().getColor(R.color.white));
                tvTabServer.setTextColor(getResources().getColor(R.color.white));
                tvTabService.setTextColor(getResources().getColor(R.color.white));
                tvTabMine.setTextColor(getResources().getColor(R.color.white));
                if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                    GlideUtils.loadImage(ivTabMain, mainTabIcon);
                    GlideUtils.loadImage(ivTabServer, serverTabIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, serviceTabIcon);
                    GlideUtils.loadImage(ivTabMine, mineTabIcon);
                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal_white);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal_white);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal_white);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_normal_white);
                }
                break;
            case 4:
                StatusBarUtils.setLightMode(this, true);
                tvTabMain.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabServer.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabService.setTextColor(getResources().getColor(R.color.color_3f));
                tvTabMine.setTextColor(getResources().getColor(R.color.color_3f));
                if (!TextUtils.isEmpty(mainTabIcon) && !TextUtils.isEmpty(serverTabIcon) && !TextUtils.isEmpty(serviceTabIcon) && !TextUtils.isEmpty(mineTabIcon) && !TextUtils.isEmpty(quickNavIcon)) {
                    GlideUtils.loadImage(ivTabMain, mainTabIcon);
                    GlideUtils.loadImage(ivTabServer, serverTabIcon);
                    GlideUtils.loadImage(ivQuickNav, quickNavIcon);
                    GlideUtils.loadImage(ivTabService, serviceTabIcon);
                    GlideUtils.loadImage(ivTabMine, mineTabIcon);
                } else {
                    ivTabMain.setImageResource(R.mipmap.icon_home_normal);
                    ivTabServer.setImageResource(R.mipmap.icon_kaifubiao_normal);
                    ivQuickNav.setImageResource(R.mipmap.icon_home_video);
                    ivTabService.setImageResource(R.mipmap.icon_deal_normal);
                    ivTabMine.setImageResource(R.mipmap.icon_wode_selected);
                }
                break;
            default:
                break;
        }
        // Every tab style change broadcasts ReceiveWelfareEvent.
        EventBus.getDefault().post(new ReceiveWelfareEvent());
    }

    /*[---APP内更新---]*/
    private void checkAppUpdate(int enterType) {
        // The update info is read from a sticky event, so it must have been posted before this
        // runs. Reading it does not remove it, so REQUEST_UPDATE can show the dialog again.
        StartupResultBean.UpdateInfo updateInfo = EventBus.getDefault().getStickyEvent(StartupResultBean.UpdateInfo.class);
        if (updateInfo != null) {
            boolean isForce;
            // Only "1" (optional) and "2" (forced) show a dialog. Any other status means no update,
            // and the old-user request goes out as it does without update info.
            if ("1".equals(updateInfo.getUp_status())) { // 非强制更新
                isForce = false;
            } else if ("2".equals(updateInfo.getUp_status())) { // 强制跟新
                isForce = true;
            } else {
                if (enterType == REQUEST_STARTUP && !SdkConstant.isOnlyShowBbsAndDeal) {
                    requestOldUserWelfare();
                }
                return;
            }
            // The download URL must start with "http". This also covers "https", and anything else
            // is ignored.
            if (TextUtils.isEmpty(updateInfo.getUrl()) || !(updateInfo.getUrl().startsWith("http") || updateInfo.getUrl().startsWith("https"))) {
                return;
            }
            L.log("更新数据：",  isForce + "  " + updateInfo.getContent() + "   " + updateInfo.getVersion() + "  " + updateInfo.getUrl());
            new UpdateVersionDialog().show(
                    mContext, isForce, updateInfo.getContent(), updateInfo.getVersion(), updateInfo.getUrl(), new UpdateVersionDialog.ConfirmDialogListener() {
                        @Override
                        public void onDownloaded(String apkLocalPath) {
                            Toast.makeText(mContext, "apk更新下载完成，正在安装", Toast.LENGTH_SHORT).show();
                            L.log("下载apk链接本地：" + apkLocalPath);
                        }

                        @Override
                        public void cancel() {

                        }
                    });
        } else if (enterType == REQUEST_STARTUP && !SdkConstant.isOnlyShowBbsAndDeal) { // 无更新信息时请求老用户回归接口
            requestOldUserWelfare();
        }
    }

    /**
     * 请求老用户回归福利
     */
    private void requestOldUserWelfare() {
        BaseRequestBean reqBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(reqBean));
        HttpCallbackDecode<OldUserWelfareResultBean> httpCallbackDecode = new HttpCallbackDecode<OldUserWelfareResultBean>(mContext, httpParamsBuild.getAuthkey(), true) {
            @Override
            public void onDataSuccess(OldUserWelfareResultBean data, String encrypData, String ivKey) {
                L.log("回归礼包信息：" + data);
                // Only a positive day count qualifies as a returning user. With zero days, nothing
                // is queued.
                if (data != null && data.getDays() > 0) {
                    oldUserDays = data.getDays();
                    OldUserGiftBean gift = data.getGift();
                    if (gift != null) {
                        // The list is cleared before refilling, so repeated responses do not stack
                        // entries.
                        oldUserWelfares.clear();
                        // Each reward kind is added only when its amount is positive, so the
                        // dialog lists only gifts that are present. The kinds are 1 score, 2 vip,
                        // 3 monthly card and 4 coupon.
                        if (gift.getScore() > 0) {
                            oldUserWelfares.add(new OldUserWelfareBean(1, gift.getScore()));
                        }
                        if (gift.getVip() > 0) {
                            oldUserWelfares.add(new OldUserWelfareBean(2, gift.getVip()));
                        }
                        if (gift.getMonthlyCard() > 0) {
                            oldUserWelfares.add(new OldUserWelfareBean(3, gift.getMonthlyCard()));
                        }
                        if (gift.getCoupon() > 0) {
                            oldUserWelfares.add(new OldUserWelfareBean(4, gift.getCoupon()));
                        }
                    }
                    // The old-user dialog is queued before the new-user check runs, so it is shown
                    // ahead of the new-user and activity dialogs.
                    dialogQueue.add(QUEUE_OLD_USER_DIALOG);
                }
                // The launch popup chain always continues to the new-user check, whether or not a
                // return gift exists.
                checkNewUserWelfare(REQUEST_LAUNCH);
            }

            @Override
            public void onFailure(String errorNo, String strMsg) {
                super.onFailure(errorNo, strMsg);
                // The chain continues on failure too, so later dialogs still get their chance.
                checkNewUserWelfare(REQUEST_LAUNCH);
            }

            @Override
            public void onDataSuccess(OldUserWelfareResultBean data) {

            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("UserReturn/userReturnInfo"), httpParamsBuild.getHttpParams(), httpCallbackDecode);
    }
    /**
     * 请求首页活动弹窗链接
     */
    private void requestHuodongPopup(){
        HttpParams params = AppApi.createParams("activity/popupActivityV2");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("activity/popupActivityV2"), new HttpJsonCallBackDialog<DialogHuodongNoticeResultBean>() {
            @Override
            public void onDataSuccess(DialogHuodongNoticeResultBean dataBean) {
                if(dataBean.getCode() == 200 && dataBean.getData()!=null){
                    huodongNotices = dataBean.getData();
                    L.log("活动弹窗：",  dataBean.toString());
                    for (int i = 0; i < dataBean.getData().size(); i++) {
                        dialogQueue.add(QUEUE_HUODONG_DIALOG);
                    }
                }
                // The queue is processed even when no activity notices arrive, so queued old-user
                // and new-user dialogs still appear.
                processDialogQueue(); // 处理弹窗队列


            }

            @Override
            public void onFailure(int errorNo, String strMsg, String errorBody) {
                super.onFailure(errorNo, strMsg, errorBody);
                // On failure the queue is still drained, so earlier queued dialogs are not lost.
                processDialogQueue(); // 处理弹窗队列
            }

            @Override
            public void onDataFailure(int errorNo, String strMsg, String errorBody) {
                super.onDataFailure(errorNo, strMsg, errorBody);
            }
        });
    }


    /**
     * 显示首页活动弹窗
     */

    private void showHuodongDialog(DialogHuodongNoticeBean dialogHuodongNoticeBean){
        // Advance the index before anything else so each queued activity entry shows the next
        // notice. The queue gets one entry per notice, so the N-th poll of this type reads notice
        // N-1.
        huodongIndex ++;
        // The opt-out lasts seven days from the last checkbox toggle. A toggle at day 0 hides the
        // listed notices until day 7, after which the stored id list is wiped below.
        boolean closedNoticeNotExceedSevenDay = BaseTimeUtil.isInSevenDays(SP.getLong(
                "dialog_close_time", 0L), System.currentTimeMillis());
        dialogIdString = SP.getStringWithDefault("idString", "");
        // The notice is treated as opted-out only when it is both inside the seven-day window and
        // listed in the stored id string.
        if (closedNoticeNotExceedSevenDay && dialogIdString.contains(dialogHuodongNoticeBean.getId()+"")) {
            dialogChecked = true;
        } else {
            if (!closedNoticeNotExceedSevenDay) {
                // Outside the window, the stored ids are cleared so that old choices stop hiding
                // notices.
                SP.putString("idString", "").commit();
            }
            dialogChecked = false;
        }

        final View contentView = LayoutInflater.from(mContext).inflate(R.layout.huodong_dialog, null);
        ImageView iv_huodong = contentView.findViewById(R.id.iv_huodong);
        ImageView iv_close = contentView.findViewById(R.id.iv_close);
        if (mContext != null) {
            Glide.with(mContext).load(dialogHuodongNoticeBean.getImage())
                    .into(iv_huodong);

        }
        ImageView checkIcon = contentView.findViewById(R.id.iv_check);
        LinearLayout llCheck = contentView.findViewById(R.id.ll_check);
        if (dialogChecked) {
            GlideUtils.loadImage(checkIcon, R.drawable.home_dialog_check);
        } else {
            GlideUtils.loadImage(checkIcon, R.drawable.home_dialog_uncheck);
        }

        llCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialogChecked = !dialogChecked;
                if (dialogChecked) {
                    GlideUtils.loadImage(checkIcon, R.drawable.home_dialog_check);
                    if (!dialogIdString.contains(dialogHuodongNoticeBean.getId() + "")) {
                        // Ids are stored as "-"-prefixed segments. For example, ticking ids 12 and
                        // 34 stores "-12-34", and unticking 12 leaves "-34".
                        dialogIdString += "-" + dialogHuodongNoticeBean.getId();
                    }
                } else {
                    GlideUtils.loadImage(checkIcon, R.drawable.home_dialog_uncheck);
                    if (dialogIdString.contains(dialogHuodongNoticeBean.getId() + "")) {
                        dialogIdString = dialogIdString.replace("-" + dialogHuodongNoticeBean.getId(), "");
                    }
                }
                L.log("当前存储的id："+ dialogIdString);
                // Every toggle restarts the seven-day window and persists the id list right away,
                // so the choice survives even if the dialog is never dismissed normally.
                SP.putLong("dialog_close_time", System.currentTimeMillis()).commit();
                SP.putString("idString", dialogIdString).commit();
            }
        });
        huodongDialog = new Dialog(mContext, R.style.dialog_bg_style);
        huodongDialog.setContentView(contentView);
        huodongDialog.setCanceledOnTouchOutside(false);
        final Window dialogWindow = huodongDialog.getWindow();
        huodongDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                processDialogQueue();
            }
        });

        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The dialog is sized relative to the screen: 70% of the height and 80% of the width. On a
        // 1920x1080 screen that is 1344 x 864.
        p.height = (int) (BaseAppUtil.getScreenHeight(mContext) * 0.7);
        p.width = (int) (BaseAppUtil.getScreenWidth(mContext) * 0.8);
        // A notice the user opted out of is never shown, so its dismiss listener never fires. The
        // queue has to be advanced here instead, or every dialog after it would be stuck.
        if(!dialogChecked){
            huodongDialog.show();
        }else {
            processDialogQueue();
        }
        iv_huodong.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMobClickUtill.onHuodongDialogClick();
                // A login_require value of 2 means the target opens only for a logged-in user.
                // Otherwise the login flow starts and the dialog stays open.
                if (dialogHuodongNoticeBean.getLogin_require() == 2) {
                    // 如果用户没登陆，需先登陆
                    if (loggedIn) {
                        huodongDialog.dismiss();
                        WebRequestBean webRequestBean = new WebRequestBean();
                        webRequestBean.setId(String.valueOf(dialogHuodongNoticeBean.getId()));
                        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
                        String url = "";
                        String className = "";
                        // The target_url_type decides how target_url is used. Type "1" is a full
                        // URL, "2" is a path resolved through AppApi.buildUrl, and "3" is an
                        // activity class name started directly.
                        if ("1".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                            url = dialogHuodongNoticeBean.getTarget_url();
                        } else if ("2".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                            url = AppApi.buildUrl(dialogHuodongNoticeBean.getTarget_url());
                        } else if ("3".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                            className = dialogHuodongNoticeBean.getTarget_url();
                        }
                        // A failure to start the target, such as an unknown class name, is
                        // swallowed. The dialog has already been dismissed at that point.
                        try {
                            if (!TextUtils.isEmpty(url)) {
                                String id = String.valueOf(dialogHuodongNoticeBean.getId());
                                HuodongWebActivity.start(mContext,dialogHuodongNoticeBean.getLogin_require() == 2,dialogHuodongNoticeBean.getTarget_url_type().equals("1"),url,  httpParamsBuild.getHttpParams().getUrlParams().toString(), id);
                            }
                            if (!TextUtils.isEmpty(className)) {
                                Intent intent = new Intent();
                                intent.setClassName(mContext, className);
                                startActivity(intent);
                            }
                        } catch (Exception e) {

                        }
                    } else {
                        AuthLoginUtil.getInstance().login(mContext, false);
                    }

                } else {
                    huodongDialog.dismiss();
                    WebRequestBean webRequestBean = new WebRequestBean();
                    webRequestBean.setId(String.valueOf(dialogHuodongNoticeBean.getId()));
                    HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(webRequestBean));
                    String url = "";
                    String className = "";
                    if ("1".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                        url = dialogHuodongNoticeBean.getTarget_url();
                    } else if ("2".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                        url = AppApi.buildUrl(dialogHuodongNoticeBean.getTarget_url());
                    } else if ("3".equals(dialogHuodongNoticeBean.getTarget_url_type())) {
                        className = dialogHuodongNoticeBean.getTarget_url();
                    }
                    try {
                        if (!TextUtils.isEmpty(url)) {
                            String id = String.valueOf(dialogHuodongNoticeBean.getId());
                            HuodongWebActivity.start(mContext, dialogHuodongNoticeBean.getLogin_require() == 2,dialogHuodongNoticeBean.getTarget_url_type().equals("1"), url,  httpParamsBuild.getHttpParams().getUrlParams().toString(), id);
                        }
                        if (!TextUtils.isEmpty(className)) {
                            Intent intent = new Intent();
                            intent.setClassName(mContext, className);
                            startActivity(intent);
                        }
                    } catch (Exception e) {

                    }

                }

            }
        });
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                huodongDialog.dismiss();

            }
        });

    }

}
