/*
 * Runs the new-user gift screen: three day tabs over a pager, two countdowns, and a big-gift
 * entry. After a login-success event, it shows the loading dialog and asks the show-control
 * endpoint what to do. Depending on the flags returned, it marks the user as logged in and posts
 * GetGiftSuccessEvent, starts the task first, or closes the page. Countdown events set a top timer
 * (activity end) and a bottom timer (big gift opening). The bottom value also gates the big-gift
 * click. EventBus registration and both timers are tied to onCreate/onDestroy.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.VpAdapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.UpdateKingkongEvent;
import com.quasanex.app.huov7.newusergift.model.CountTimeFirstDayEvent;
import com.quasanex.app.huov7.newusergift.model.GetGiftSuccessEvent;
import com.quasanex.app.huov7.newusergift.model.LoadingFinshEvent;
import com.quasanex.app.huov7.newusergift.model.NewUserMsgBean;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.rxvolley.LoadingDialogView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新用户大礼包
 */
public class NewUserGiftActivity extends ImmerseActivity {

    /**
     * Created and shown in initViews and shown again on login success. It stays up until
     * onGetloadFinsh or onDestroy dismisses it.
     */
    private LoadingDialogView loadingDialog;

    SlidingTabLayout tabLayout;

    NewUserViewpager viewPager;

    VpAdapter pagerAdapter;

    LinearLayout bigGiftTimeLayout;

    LinearLayout backLayout;

    LinearLayout recordLayout;

    LinearLayout contentLayout;

    TextView firstDayText;

    TextView secondDayText;

    TextView thirdDayText;

    TextView bottomTimeText;

    TextView topTimeText;

    /**
     * Built at most once while non-null, and reset to null in its own onFinish so a later event
     * can start a fresh one.
     */
    private CountDownTimer topCountDown;
    /**
     * Discarded and rebuilt on every countdown event, so it always runs from the newest bottom
     * time.
     */
    private CountDownTimer bottomCountDown;

    /**
     * Holds the three day pages; list index equals tab position and the position passed to each
     * fragment.
     */
    ArrayList<Fragment> fragments = new ArrayList<>();

    /**
     * Order must match the fragments list, since VpAdapter pairs titles with pages by index.
     */
    private String[] tabTitles = {"第一天","第二天","第三天"};

    /**
     * Remaining bottom time from the latest event, not the ticking value. It becomes 0 when the
     * bottom timer finishes, and 0 is what unlocks the big-gift click.
     */
    long bottomTime = 0;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
    }

    //登录成功的通知
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String event) {
        // Any String posted on the bus reaches this subscriber, so only the login-success constant
        // triggers a reload.
        if(LoginActivityV1.LOGIN_SUCCESS.equals(event)){
            loadingDialog.show();
            loadShowControl();
        }
    }

    /**
     * Starts from the "isLogin" extra and turns true once show-control or startTask confirms the
     * task is running. It is read on tab selection and when loading finishes.
     */
    private boolean loggedIn = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_user_gift);
        EventBus.getDefault().register(this);
        // Must be read before initViews, because the fragments are built with this value.
        loggedIn=getIntent().getBooleanExtra("isLogin",false);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (topCountDown != null) {
            topCountDown.cancel();
        }
        if (bottomCountDown != null) {
            bottomCountDown.cancel();
        }
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Pairs with the register in onCreate so the destroyed activity stops receiving events.
        EventBus.getDefault().unregister(this);
    }

   @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetMessage(CountTimeFirstDayEvent string){

        String logInfo = "时间信息："+string.toString();

       // Both values go straight to CountDownTimer, so they are milliseconds; 0 means no countdown
       // for that slot.
       long time_top = string.getTime_top();
       long time_bottom = string.getTime_bottom();
        // Recorded for every event, so the big-gift click check always sees
        // the newest remaining time.
        bottomTime = string.getTime_bottom();

        //顶部倒计时运行中时不重建顶部倒计时
        if(time_top == 0){
            // A zero top time hides the text but leaves any running top timer alone.
            topTimeText.setVisibility(View.GONE);
        }else if (null == topCountDown) {

            // A running top timer keeps its schedule, so later top values are ignored until it
            // finishes.
            topTimeText.setVisibility(View.VISIBLE);
            topCountDown = new CountDownTimer(time_top, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished;
                    // Splits milliseconds into h/m/s; e.g. 3,723,500 gives hour 1, remainder
                    // 123,500, minute 2, remainder 3,500, second 3. Hours are not wrapped at 24.
                    long hour = time / (60 * 60 * 1000);
                    time = time - hour * (60 * 60 * 1000);
                    long minute = time / (60 * 1000);
                    time = time - minute * (60 * 1000);
                    long second = time / 1000;
                    topTimeText.setText("活动于"+hour+"时"+minute+"分"+second+"秒结束");
                }

                @Override
                public void onFinish() {
                    topTimeText.setVisibility(View.GONE);
                    // Clearing the field lets the next countdown event create a new top timer.
                    topCountDown.cancel();
                    topCountDown = null;
                }
            };
            topCountDown.start();
        }

        // Cancelling first ensures two bottom timers never write to the same text view.
        if (null != bottomCountDown){
            bottomCountDown.cancel();
            bottomCountDown = null;
        }
        if(time_bottom == 0){
            bottomTimeText.setVisibility(View.GONE);
        }else {
            bottomTimeText.setVisibility(View.VISIBLE);
            bottomCountDown = new CountDownTimer(time_bottom, 1000L) {
                @Override
                public void onTick(long millisUntilFinished) {
                    long time = millisUntilFinished;
                    long hour = time / (60 * 60 * 1000);
                    time = time - hour * (60 * 60 * 1000);
                    long minute = time / (60 * 1000);
                    time = time - minute * (60 * 1000);
                    long second = time / 1000;
                    bottomTimeText.setText(hour+"时"+minute+"分"+second+"秒后开启");
                }

                @Override
                public void onFinish() {
                    // Resetting bottomTime lets the big-gift layout open its page once the
                    // countdown ends.
                    bottomTime = 0;
                    bottomTimeText.setVisibility(View.GONE);
                    bottomCountDown.cancel();
                }
            };
            bottomCountDown.start();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetloadFinsh(LoadingFinshEvent loadingFinshEvent){
        // Loading finished: drop the dialog if still shown, then show the big-gift entry only for
        // a logged-in user.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        if(loggedIn){
            bigGiftTimeLayout.setVisibility(View.VISIBLE);
        }else {
            bigGiftTimeLayout.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    private void updateTabState(int position) {
        String logInfo = "新用户礼包页面位置01："+position;

        // Fixed at three to match tabTitles. The selected tab gets the dark color; every other tab
        // gets bold 15dp orange text.
        for ( int i = 0; i < 3;i++) {
            TextView tabView = tabLayout.getTitleView(i);
            if(position == i){
                tabView.setTextColor(Color.parseColor("#FF252525"));
            }else {
                tabView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tabView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,15);
                tabView.setTextColor(Color.parseColor("#FFFF9A00"));
            }
        }
        // Any position other than 0 or 1 falls to the third day's text.
        if(position  == 0){
            firstDayText.setVisibility(View.VISIBLE);
            secondDayText.setVisibility(View.GONE);
            thirdDayText.setVisibility(View.GONE);
        }else if(position == 1){
            firstDayText.setVisibility(View.GONE);
            secondDayText.setVisibility(View.VISIBLE);
            thirdDayText.setVisibility(View.GONE);
        }else {
            firstDayText.setVisibility(View.GONE);
            secondDayText.setVisibility(View.GONE);
            thirdDayText.setVisibility(View.VISIBLE);
        }
        viewPager.updatePage(position);
    }

    private void loadShowControl() {
        // The same path builds both the common params and the URL.
        HttpParams params = AppApi.createParams("freshman/showControl");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("freshman/showControl"), params, new HttpJsonCallBackDialog<NewUserMsgBean>() {
            @Override
            public void onDataSuccess(NewUserMsgBean newUserMsgBean) {
                // The returned flags are copied into static SdkConstant fields, where other code
                // can read them.
                if (newUserMsgBean != null) {
                    SdkConstant.isShowNewUserDialog = newUserMsgBean.getData().isTaskPop();
                    SdkConstant.isNewUserAddKingkong = newUserMsgBean.getData().isShowAccess();
                    SdkConstant.isOpenNeWUserBigGift = newUserMsgBean.getData().getStage();
                    SdkConstant.isStartTask = newUserMsgBean.getData().isStartTask();
                    // Access shown and task started: mark logged in and notify pages. Access shown
                    // but not started: start the task first. No access: close the page.
                    if (newUserMsgBean.getData().isShowAccess()){
                        if(SdkConstant.isStartTask){
                            loggedIn=true;
                            EventBus.getDefault().post(new GetGiftSuccessEvent(0));
                        }else {
                            startNewUserTask();
                        }
                    }else {
                        finish();
                    }
                    // Posted for every non-null result, including after finish(), since finish()
                    // does not stop this method.
                    EventBus.getDefault().post(new UpdateKingkongEvent(newUserMsgBean.getData().isShowAccess()));
                }
            }

            @Override
            public void onFailure(int t, String strMsg, String rawJson) {
                super.onFailure(t, strMsg, rawJson);
                // Any show-control failure closes the page.
                finish();
            }
        });
    }

    private void startNewUserTask(){
        // An empty request bean is serialized. HttpParamsBuild wraps it with common params and
        // supplies the authkey the callback uses to decode the reply.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        String content = GsonUtil.getGson().toJson(baseRequestBean);
        //创建公共请求参数params
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(content);
        HttpCallbackDecode<Object> httpCallback = new HttpCallbackDecode<Object>(context,
                httpParamsBuild.getAuthkey(),true) {

            @Override
            public void onDataSuccess(Object itemAdData) {
                // Success sets the same flag show-control reports, then tells the pages the gift
                // state changed.
                SdkConstant.isStartTask = true;
                loggedIn = true;
                EventBus.getDefault().post(new GetGiftSuccessEvent(0));
            }

            @Override
            public void onFailure(String message, String errorMessage) {
                // On failure, log, close the page, then show the server's error text.
                L.error(NewUserGiftActivity.this.tag, message + " " + errorMessage);
                finish();
                T.show(NewUserGiftActivity.this.context, errorMessage);
            }

            @Override
            public void onDataSuccess(Object data, String message, String path) {
                super.onDataSuccess(data, message, path);
            }
        };
        // This callback shows neither its own toast nor its own loading view; the activity's
        // dialog covers loading.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("freshman/startTask"), httpParamsBuild.getHttpParams(),
                httpCallback);
    }

    private void initViews(){

        // Not cancelable, so it stays until onGetloadFinsh or onDestroy dismisses it.
        loadingDialog=new LoadingDialogView(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("正在加载");
        loadingDialog.show();

        bottomTimeText = (TextView)findViewById(R.id.tv_time_bottom);
        topTimeText =(TextView) findViewById(R.id.tv_time_top);
        firstDayText = (TextView)findViewById(R.id.tv_first_day);
        secondDayText = (TextView)findViewById(R.id.tv_second_day);
        thirdDayText = (TextView)findViewById(R.id.tv_third_day);
        LinearLayout topLayout = (LinearLayout) findViewById(R.id.ll_top_time);
        backLayout = (LinearLayout)findViewById(R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recordLayout = (LinearLayout)findViewById(R.id.ll_record);
        recordLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NewUserGiftRecordMainActivity.start(context);
            }
        });
        contentLayout = (LinearLayout)findViewById(R.id.ll_content);
        contentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SnatchTreasureRuleActivity.start(context,"新人权益说明","https://static-inc.example/public/freshman_agreementv2.html");
            }
        });
        bigGiftTimeLayout=(LinearLayout)findViewById(R.id.ll_big_gift_time);
        bigGiftTimeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Zero means no bottom countdown was received, the event carried 0, or the bottom
                // timer finished.
                if(bottomTime==0){
                    NewUserBigGiftActivity.start(context);
                }else {
                    T.show(context,"活动尚未开启");
                }
            }
        });

        tabLayout=(SlidingTabLayout)findViewById(com.jisheng.yxq.R.id.tablayout);
        viewPager=(NewUserViewpager)findViewById(R.id.vp);
        // Each page gets the pager, its index and loggedIn as read from the intent. Later changes
        // to loggedIn are not passed through these constructors.
        NewUserGiftFragment fragment1 = new NewUserGiftFragment(viewPager, 0,loggedIn);
        NewUserGiftFragment fragment2 = new NewUserGiftFragment(viewPager, 1,loggedIn);
        NewUserGiftFragment fragment3 = new NewUserGiftFragment(viewPager, 2,loggedIn);
        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        pagerAdapter = new VpAdapter(getSupportFragmentManager(), fragments, tabTitles);
        // A limit equal to the page count keeps all three fragments alive while switching tabs.
        viewPager.setOffscreenPageLimit(fragments.size());
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);
        tabLayout.setViewPager(viewPager);
        // The page-change listener is added below, so the first tab's state is applied by hand.
        updateTabState(0);
        viewPager.setCanScroll(false);
        //切换tab
        tabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                updateTabState(position);
                // Switching tabs while logged in re-posts GetGiftSuccessEvent.
                if(loggedIn) {
                    EventBus.getDefault().post(new GetGiftSuccessEvent(0));
                }
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        //viewPager翻页时更新tab状态
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {

                // Tab selection also calls updateTabState; it only sets styles and visibility, so
                // repeated calls for one position end in the same state.
                updateTabState(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * The "isLogin" extra here is the one onCreate reads into loggedIn.
     */
    public static void start(Context context,boolean isLogin) {
        Intent intent = new Intent(context, NewUserGiftActivity.class);
        intent.putExtra("isLogin",isLogin);
        context.startActivity(intent);
    }
}
