/*
 * Hosts the home screen: a four-page pager (indexes 0–3, the last being the weekly gift page)
 * under a sliding tab bar and a title bar with search, download and message entries. Tab taps and
 * swipes both go through applyTabTheme. They also store the page in the static currentTabIndex,
 * show or hide header shortcuts, and post flag events for video and banner child pages. EventBus
 * registration opens in onCreateViewLazy and closes in onDestroyViewLazy. While registered, the
 * fragment shows an unread-message dot, jumps to a requested page, and may fetch returning-user
 * gift data to show in a dialog.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.dueeeke.videoplayer.player.VideoViewManager;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BannerStopLoopEvent;
import com.quasanex.app.huov7.model.MainPageUpdateEvent;
import com.quasanex.app.huov7.model.MainVideoEvent;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.NewGameUpdateEvent;
import com.quasanex.app.huov7.model.NewGameVideoEvent;
import com.quasanex.app.huov7.olduser_recurrence.model.HomePageVisEvent;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserGiftBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareBean;
import com.quasanex.app.huov7.olduser_recurrence.model.OldUserWelfareResultBean;
import com.quasanex.app.huov7.olduser_recurrence.view.OldUserRecurrenceDialogUtil;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.DownloadManagerActivity;
import com.quasanex.app.huov7.ui.MainActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.NewGameActivity;
import com.quasanex.app.huov7.ui.NewGameTrailerActivity;
import com.quasanex.app.huov7.ui.SearchNewActivity;
import com.quasanex.app.huov7.util.AddMobClickUtill;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.weekWelfare.model.SelectPageEvent;
import com.quasanex.app.huov7.weekWelfare.ui.WeekWelfareFragment;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * <pre>
 * desc   : 主页
 * </pre>
 */
public class HomeFragment extends AutoLazyFragment {

    /**
     * Switched between orange and white by applyTabTheme; also routed to onClick, which has no
     * case for it, so its clicks reach the default branch.
     */
    @BindView(R.id.ll_tab_container)
    View ll_tab_container;

    @BindView(com.jisheng.yxq.R.id.tablayout)
    SlidingTabLayout tablayout;

    @BindView(R.id.title_container)
    View title_container;

    @BindView(R.id.main_tj_gameSearch)
    TextView main_tj_gameSearch;

    /**
     * 推荐tab页右侧容器
     */
    @BindView(R.id.cl_recommend_title_right_container)
    View cl_recommend_title_right_container;

    /**
     * Unread dot; its visibility is driven only by onMessageCountUpdateEvent.
     */
    @BindView(R.id.has_msg_tip)
    TextView has_msg_tip;

    /**
     * Page order follows pageFragments, so every position switch in this class assumes 0 = new
     * games, 1 = recommend, 2 = ranking, 3 = weekly gift.
     */
    @BindView(R.id.vp_home)
    SViewPager vp_home;

    /**
     * 下载
     */
    @BindView(R.id.iv_tj_downManager)
    LinearLayout iv_tj_downManager;

    /**
     * 消息
     */
    @BindView(R.id.iv_tj_msg)
    LinearLayout iv_tj_msg;

    /**
     * 排行榜
     */
    @BindView(R.id.ll_rank)
    LinearLayout ll_rank;

    /**
     * 预告
     */
    @BindView(R.id.ll_trailer)
    LinearLayout ll_trailer;

    @BindView(R.id.tv_download)
    TextView tv_download;

    @BindView(R.id.tv_msg)
    TextView tv_msg;

    @BindView(R.id.iv_search_icon)
    ImageView iv_search_icon;

    @BindView(R.id.iv_download_icon)
    ImageView iv_download_icon;

    @BindView(R.id.iv_msg_icon)
    ImageView iv_msg_icon;

    private WeekWelfareFragment weekWelfareFragment;
    private NewGameFragment newGameFragment;
    private MainFragment mainFragment;
    private RankFragment rankFragment;
    /**
     * Index-aligned with pageFragments; the fourth title is empty because applyTabTheme gives tab
     * 3 a drawable icon in place of text.
     */
    private String[] tabTitles = new String[]{"新游", "推荐", "排行榜", ""};
    private VpAdapter pagerAdapter;
    /**
     * Rebuilt by initViewPager; its size bounds the title loop in applyTabTheme and sets the
     * pager's offscreen limit.
     */
    private List<Fragment> pageFragments = new ArrayList<>();

    /**
     * Static and volatile, so it is shared by all instances and readable from other threads. It is
     * written on every tab select and page select. selectPageEvent updates it only indirectly,
     * through onPageSelected, when the page actually changes.
     */
    public static volatile int currentTabIndex;

    /**
     * Recolours the header and tab titles for a page; callable only after tablayout is attached to
     * the pager, since it reads title views 0–3. Position 3 gives an orange #ff630c header, white
     * text and icons, and all titles normal white with a white indicator. Any other position gives
     * a white header with dark text; the selected title is bold color_black_25 and the rest normal
     * color_gray_555555. For example, position 1 makes title 1 bold and titles 0, 2, 3 gray. Title
     * size is 18dp in every case.
     */
    private void applyTabTheme(int position) {
        //tab图标
        tablayout.getTitleView(3).setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.home_tab_week_gift, null), null, null, null);
        if (position == 3) {
            ll_tab_container.setBackgroundColor(Color.parseColor("#ff630c"));
            title_container.setBackgroundColor(Color.parseColor("#ff630c"));
            tv_download.setTextColor(Color.WHITE);
            tv_msg.setTextColor(Color.WHITE);
            main_tj_gameSearch.setBackgroundResource(R.drawable.shape_main_search_everyweek_bg);
            main_tj_gameSearch.setHintTextColor(Color.WHITE);
            iv_search_icon.setBackgroundResource(R.mipmap.main_serch_icon_white);
            iv_download_icon.setBackgroundResource(R.mipmap.main_download_icon_white);
            iv_msg_icon.setBackgroundResource(R.mipmap.main_msg_icon_white);
        } else {
            ll_tab_container.setBackgroundColor(Color.WHITE);
            title_container.setBackgroundColor(Color.WHITE);
            tv_download.setTextColor(Color.BLACK);
            tv_msg.setTextColor(Color.BLACK);
            main_tj_gameSearch.setBackgroundResource(R.drawable.shape_main_search_bg);
            main_tj_gameSearch.setHintTextColor(context.getResources().getColor(R.color.color_gray_61));
            iv_search_icon.setBackgroundResource(R.mipmap.main_serch_icon);
            iv_download_icon.setBackgroundResource(R.mipmap.main_download_icon);
            iv_msg_icon.setBackgroundResource(R.mipmap.main_msg_icon);
        }
        // Walks every tab, not just the old and new ones, so a full restyle follows each change;
        // the indicator colour is set on each pass with the same value.
        for (int j = 0; j < pageFragments.size(); j++) {
            TextView textView = tablayout.getTitleView(j);
            if (position == 3) {//一周豪礼
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                textView.setTextColor(context.getResources().getColor(R.color.white));
                tablayout.setIndicatorColor(context.getResources().getColor(R.color.white));
            } else {
                tablayout.setIndicatorColor(context.getResources().getColor(R.color.color_black_25));
                if (position == j) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTextColor(context.getResources().getColor(R.color.color_black_25));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
                    textView.setTextColor(context.getResources().getColor(R.color.color_gray_555555));
                }
            }
        }
    }

    /**
     * 请求老用户回归数据
     */
    private void requestOldUserReturnGift() {

        BaseRequestBean baseRequestBean = new BaseRequestBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        final HttpCallbackDecode<OldUserWelfareResultBean> gameModelHttpCallback = new HttpCallbackDecode<OldUserWelfareResultBean>(
                context, httpParamsBuild.getAuthkey(), true) {

            // Does nothing; the dialog is built in the three-argument overload below.
            @Override
            public void onDataSuccess(OldUserWelfareResultBean oldUserWelfareBean) {

            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }

            @Override
            public void onDataSuccess(OldUserWelfareResultBean data, String code, String msg) {
                L.log("回归礼包信息：" + data);
                // A null result, or days of zero or less, shows no dialog.
                if (data != null && data.getDays() > 0) {
                    int days = data.getDays();

                    // Each positive gift amount becomes one entry, typed 1 score, 2 VIP, 3 monthly
                    // card, 4 coupon, in that order. For example, score 100, vip 0, monthlyCard 0,
                    // coupon 2 gives [(1,100),(4,2)]. A null gift leaves the list empty, but the
                    // dialog is still shown with the day count.
                    ArrayList<OldUserWelfareBean> oldUserWelfareBeans = new ArrayList<>();

                    OldUserGiftBean gift = data.getGift();
                    if (gift != null) {
                        if (gift.getScore() > 0) {
                            oldUserWelfareBeans.add(new OldUserWelfareBean(1, gift.getScore()));
                        }
                        if (gift.getVip() > 0) {
                            oldUserWelfareBeans.add(new OldUserWelfareBean(2, gift.getVip()));
                        }
                        if (gift.getMonthlyCard() > 0) {
                            oldUserWelfareBeans.add(new OldUserWelfareBean(3, gift.getMonthlyCard()));
                        }
                        if (gift.getCoupon() > 0) {
                            oldUserWelfareBeans.add(new OldUserWelfareBean(4, gift.getCoupon()));
                        }
                    }

                    OldUserRecurrenceDialogUtil dialogUtil = new OldUserRecurrenceDialogUtil();
                    dialogUtil.show(HomeFragment.this.context, days, oldUserWelfareBeans);
                    // The dismiss listener is set after show and performs no action.
                    dialogUtil.setDismissCallback(new OldUserRecurrenceDialogUtil.Dismiss_callback_lisener() {
                        @Override
                        public void callback() {

                        }
                    });


                }

            }
        };

        gameModelHttpCallback.setShowTs(false);
        gameModelHttpCallback.setLoadingCancel(false);
        gameModelHttpCallback.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("UserReturn/userReturnInfo"), httpParamsBuild.getHttpParams(), gameModelHttpCallback);
    }

    /**
     * Takes no arguments; the fragment's state all comes from initViewPager.
     */
    public static HomeFragment newInstance() {
        HomeFragment newGameFragment = new HomeFragment();

        return newGameFragment;
    }

    /**
     * Uses bound views, so it must run after setContentView. Clearing the list first keeps a
     * second run from appending duplicate pages.
     */
    private void initViewPager() {

        pageFragments.clear();
        newGameFragment = NewGameFragment.newInstance();
        mainFragment = MainFragment.newInstance();
        rankFragment = RankFragment.newInstance();
        weekWelfareFragment = WeekWelfareFragment.newInstance();
        pageFragments.add(newGameFragment);
        pageFragments.add(mainFragment);
        pageFragments.add(rankFragment);
        pageFragments.add(weekWelfareFragment);
        pagerAdapter = new VpAdapter(getChildFragmentManager(), pageFragments, tabTitles);
        // A limit equal to the page count (4) keeps every page created while others are shown, so
        // children keep their state across swipes.
        vp_home.setOffscreenPageLimit(pageFragments.size());
        vp_home.setAdapter(pagerAdapter);
        tablayout.setViewPager(vp_home);
        vp_home.setCanScroll(true);

        /*初始化推荐*/
        vp_home.setCurrentItem(1);
        applyTabTheme(1);
        currentTabIndex = 1;
        ll_rank.setVisibility(View.GONE);
        ll_trailer.setVisibility(View.GONE);

        // Reselecting tab 0 or 1 posts a refresh event for that page; reselecting tab 2 or 3 does
        // nothing.
        tablayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabReselect(int position) {
                // 通知新游、推荐页刷新
                if (position == 0) {
                    EventBus.getDefault().post(new NewGameUpdateEvent());
                } else if (position == 1) {
                    EventBus.getDefault().post(new MainPageUpdateEvent());
                }
            }

            // Repeats the per-page work of onPageSelected. It also logs analytics for tabs 0–2,
            // and for page 0 it re-applies the white header backgrounds and search shape.
            @Override
            public void onTabSelect(int position) {
                applyTabTheme(position);
                currentTabIndex = position;
                switch (position) {
                    case 0:
                        AddMobClickUtill.onNewGameTab();
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(false));
                        cl_recommend_title_right_container.setVisibility(View.GONE);
                        title_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.VISIBLE);
                        ll_trailer.setVisibility(View.VISIBLE);
                        ll_tab_container.setBackgroundColor(getResources().getColor(R.color.white));
                        title_container.setBackgroundColor(getResources().getColor(R.color.white));
                        main_tj_gameSearch.setBackgroundResource(R.drawable.shape_main_search_bg);
                        break;
                    case 1:
                        AddMobClickUtill.onRecommendTab();
                        EventBus.getDefault().post(new BannerStopLoopEvent(false));
                        EventBus.getDefault().post(new MainVideoEvent(false));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        title_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);
                        break;
                    case 2:
                        AddMobClickUtill.onRankTab();
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        title_container.setVisibility(View.VISIBLE);
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);
                        break;
                    case 3:
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        title_container.setVisibility(View.VISIBLE);
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        });
        // Fires on swipes and on programmatic setCurrentItem calls, including the one in
        // selectPageEvent. Only page 0 shows the rank and trailer shortcuts and hides the right
        // container. Only page 1 posts MainVideoEvent(false) and BannerStopLoopEvent(false). Only
        // page 0 posts NewGameVideoEvent(false).
        vp_home.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                applyTabTheme(position);
                currentTabIndex = position;
                switch (position) {
                    case 0:
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(false));
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        cl_recommend_title_right_container.setVisibility(View.GONE);
                        title_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.VISIBLE);
                        ll_trailer.setVisibility(View.VISIBLE);
                        break;
                    case 1:
                        EventBus.getDefault().post(new MainVideoEvent(false));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        EventBus.getDefault().post(new BannerStopLoopEvent(false));
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        title_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);

                        break;
                    case 2:
                        AddMobClickUtill.onRankTab();
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        title_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);
                        break;
                    case 3:
                        EventBus.getDefault().post(new MainVideoEvent(true));
                        EventBus.getDefault().post(new NewGameVideoEvent(true));
                        EventBus.getDefault().post(new BannerStopLoopEvent(true));
                        title_container.setVisibility(View.VISIBLE);
                        cl_recommend_title_right_container.setVisibility(View.VISIBLE);
                        ll_rank.setVisibility(View.GONE);
                        ll_trailer.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Delivered on the main thread; it requests gift data only while
     * SdkConstant.isShowReturnGiftDialog is true, and the request shows its own loading view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void currentPage(HomePageVisEvent event) {
        L.log("选中了首页");

        if (SdkConstant.isShowReturnGiftDialog) {
            requestOldUserReturnGift();
        }
    }


    @Override
    protected void onDestroyViewLazy() {
        // Unregisters only when registered, matching the register call in onCreateViewLazy.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    @Override
    protected void onFragmentStartLazy() {
        super.onFragmentStartLazy();
        // Fires when MainActivity.currentTab is 0; this fragment subscribes to the event itself,
        // so the post reaches currentPage on the main thread.
        if (MainActivity.currentTab == 0) {
            EventBus.getDefault().post(new HomePageVisEvent());
        }
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);
        // The layout must be set before registering and before initViewPager, because both the
        // subscribers and the pager setup touch bound views.
        setContentView(R.layout.fragment_home);
        EventBus.getDefault().register(this);
        initViewPager();

    }

    /**
     * Also receives clicks from ll_tab_container and title_container, which match no case and fall
     * to default.
     */
    @OnClick({R.id.ll_tab_container, R.id.iv_tj_downManager, R.id.iv_tj_msg, R.id.title_container, R.id.ll_rank, R.id.main_tj_gameSearch, R.id.ll_trailer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.main_tj_gameSearch: // 搜索
                SearchNewActivity.start(context);
                break;
            case R.id.iv_tj_downManager: // 下载
                DownloadManagerActivity.start(context);
                break;
            case R.id.iv_tj_msg: // 消息
                // Message centre opens only after the login check succeeds; "1002" (not logged
                // in) opens the login screen.
                requestLoginAndOpenMessage();
                break;
            case R.id.ll_trailer://预告
                AddMobClickUtill.onTrailerClick();
                // Pauses the shared video player before the trailer screen opens.
                VideoViewManager.instance().pause();
                NewGameTrailerActivity.start(context);
                break;
            case R.id.ll_rank://排行榜
                AddMobClickUtill.onRankEntryClick();
                NewGameActivity.start(context, 0);
                break;
            default:
                break;
        }
    }


    /**
     * 校验登录后打开消息页
     */
    private void requestLoginAndOpenMessage() {

        final String url = "user/isLogin";

        CommPageRequstBean commPageRequstBean = new CommPageRequstBean();

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(commPageRequstBean));

        final HttpCallbackDecode<Object> gameModelHttpCallback = new HttpCallbackDecode<Object>(
                context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                MessageNewActivity.start(HomeFragment.this.context);
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(HomeFragment.this.tag, code + " " + msg);
                if ("1002".equals(code)) {
                    AuthLoginUtil.getInstance().login(HomeFragment.this.context, false);
                }
            }

            // Only defers to the base implementation, leaving the screen change to the
            // one-argument overload.
            @Override
            public void onDataSuccess(Object newEstablishSrarchBeans, String code, String msg) {
                super.onDataSuccess(newEstablishSrarchBeans, code, msg);
            }
        };

        gameModelHttpCallback.setShowTs(true);
        gameModelHttpCallback.setLoadingCancel(false);
        gameModelHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl(url), httpParamsBuild.getHttpParams(), gameModelHttpCallback);

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        // Any positive total shows the dot; zero or a negative count hides it.
        if (event.getAllMsgCount() > 0) {
            has_msg_tip.setVisibility(View.VISIBLE);
        } else {
            has_msg_tip.setVisibility(View.GONE);
        }
    }

    /**
     * 切换到事件指定的tab页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectPageEvent(SelectPageEvent event) {
        applyTabTheme(event.getPage());
        vp_home.setCurrentItem(event.getPage(), false);
    }

}
