/*
 * Splash screen opened from push notification clicks. It uses a server setting to choose between
 * the main screen and the forum web page, and may show boot-screen images first. With no network
 * it navigates at once. Otherwise, after a one-second delay, it resolves a channel string, asks
 * the server for the switch value and saves it in SharedPreferences. When the value is "1", it
 * loads images into the ViewPager with a countdown that navigates after three seconds. The Timer,
 * its task, the Handler and the pending skip runnable are shared state; the skip button, the
 * "stopTimer" event and onDestroy each cancel the pending navigation.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bbs.BbsWebActivity;
import com.quasanex.app.huov7.adapter.GuideAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.model.LaunchAdImageNet;
import com.quasanex.app.huov7.model.LaunchImageBean;
import com.quasanex.app.huov7.model.MediaChannelEnum;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.game.sdk.util.ChannelNewUtil;
import com.jaeger.library.StatusBarUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.manager.AppManager;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengNotifyClickActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 启动页
 *
 */

public class UmengPushMsgReceiveActivity extends UmengNotifyClickActivity {


    @BindView(R.id.viewpager)
    ViewPager viewpager;
    @BindView(com.quasanex.app.huov7.R.id.tv_skip)
    TextView tvSkip;
    @BindView(R.id.ll_indicators)
    LinearLayout llIndecators;

    private Context activityContext;
    private List<LaunchImageBean> launchImages = new ArrayList<>();
    /**
     * Seconds shown on the skip button, and also the auto-navigation delay: startSkipTimer posts
     * the skip runnable after 3 * 1000 = 3000 ms.
     */
    private int skipCountdown = 3;
    /**
     * Runs countdownTask on its own background thread; once cancelled, by the stopTimer event or
     * in onDestroy, it cannot schedule tasks again.
     */
    Timer timer = new Timer();
    Runnable skipRunnable;
    Handler handler = new Handler();

    /**
     * Each tick decrements before displaying: ticks at 300, 1300 and 2300 ms show 2, 1 and 0, and
     * the tick at 3300 ms reaches -1, which stops the timer and hides the button.
     */
    TimerTask countdownTask = new TimerTask() {
        @Override
        public void run() {
            // Timer ticks run off the main thread, so the counter change and view updates are
            // posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSkip.setVisibility(View.VISIBLE);
                    skipCountdown--;
                    tvSkip.setText("跳过 " + skipCountdown + "s");
                    if (skipCountdown < 0) {
                        timer.cancel();
                        tvSkip.setVisibility(View.GONE);
                    }
                }
            });
        }
    };


    @OnClick(R.id.tv_skip)
    public void onClick(View view){
        // navigateToNext already finishes the activity; removing skipRunnable keeps the pending
        // auto-navigation from starting the next screen a second time.
        if (view.getId() == com.quasanex.app.huov7.R.id.tv_skip) {
            navigateToNext(activityContext);
            if(skipRunnable != null){
                handler.removeCallbacks(skipRunnable);
            }
            finish();
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.debug("StartActivity11 AileApplication","执行了初始化方法");

        super.onCreate(savedInstanceState);

        // Clears the window background so only the inflated layout is drawn behind the splash
        // content.
        getWindow().getDecorView().setBackgroundDrawable(null);
        setContentView(com.quasanex.app.huov7.R.layout.activity_start);
        activityContext = this;
        // Binding must come before initSplash, whose callbacks use viewpager, tvSkip and
        // llIndecators.
        ButterKnife.bind(this);
        // Registration lets onStopTimerEvent receive posted strings; it is balanced by the
        // unregister call in onDestroy.
        EventBus.getDefault().register(this);
        initSplash();
        PushAgent.getInstance(this).onAppStart();
        AppManager.getInstance().addActivity(this);
        setStatusBar();
    }

    @Override
    protected void onDestroy() {
        AppManager.getInstance().removeActivity(this);
        // Cancels queued requests tagged for this activity.
        NetRequest.getRequestQueue().cancelAll(NetRequest.tagOf(this));
        // Drops the delayed fetchSwitchPage call and the pending skip runnable if either has not
        // run yet.
        handler.removeCallbacksAndMessages(null);
        timer.cancel();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Receives the push message passed on by UmengNotifyClickActivity.
     */
    @Override
    public void onMessage(Intent intent) {
        super.onMessage(intent);
        // Reads the "body" extra of the push intent, which is null when the intent carries none.
        String body = intent.getStringExtra("body");
        L.info("StartActivity", body);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with MobclickAgent.onResume so the analytics SDK can track this screen's visible
        // time.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        setStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        L.debug("StartActivity11 AileApplication","执行了onResume方法");
    }

    /**
     * Any String posted to the default EventBus arrives here on the main thread. Only "stopTimer"
     * acts, halting the countdown and the auto-navigation so the screen stays until the skip
     * button is tapped.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopTimerEvent(String tag) {
        L.debug("StartActivity", "执行了event方法  tag = " + tag);
        if("stopTimer".equals(tag)) {
            if(timer != null) {
                timer.cancel();
            }
            if(countdownTask != null) {
                countdownTask.cancel();
            }
            if(skipRunnable != null){
                handler.removeCallbacks(skipRunnable);
            }
        }
    }

    private void initSplash() {
        launchImages.add(new LaunchImageBean("", com.quasanex.app.huov7.R.mipmap.app_splash, ""));

        // Without network no config is fetched; navigateToNext uses the switch value saved
        // earlier, or the default "1", which opens MainActivity.
        if (!BaseAppUtil.isNetworkConnected(activityContext)) {// 网络不可用
            L.debug("StartActivity   AileApplication", "网络不可用");
            navigateToNext(activityContext);
        } else {// 网络可用
            L.debug("StartActivity   AileApplication", "网络可用");
            // Waits 1000 ms before the config request; onDestroy removes this runnable if the
            // activity closes first.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    fetchSwitchPage(activityContext);
                }
            },1000);
        }

        PhoneUtil.init(this);
    }

    private void startSkipTimer() {
        // First tick after 300 ms, then every 1000 ms; a TimerTask can be scheduled only once, so
        // this method must run at most once per activity.
        timer.schedule(countdownTask, 300, 1000);

        // The runnable is stored in skipRunnable as it is posted so that onClick and
        // onStopTimerEvent can remove it; the delay is skipCountdown * 1000, which is 3000 ms at
        // this point.
        handler.postDelayed(
                skipRunnable = new Runnable() {
                    @Override
                    public void run() {
                        navigateToNext(activityContext);
                        finish();
                    }
                }, skipCountdown * 1000
        );
    }

    private static void saveSwitchPage(Context context, String switchPage) {
        // Null or empty values are ignored, keeping the previously saved value; commit writes
        // synchronously, so an immediate getSwitchPage sees the new value.
        if (TextUtils.isEmpty(switchPage)) return;
        context.getSharedPreferences("SWITCH_PAGE", 0).edit().putString("SWITCH_PAGE", switchPage).commit();
    }

    protected void setStatusBar() {
        // Called from both onCreate and onPostCreate; paints the status bar black with an alpha
        // argument of 100.
        StatusBarUtil.setColor(this, Color.BLACK, 100);
    }

    /**
     * 根据switchPage判断是跳论坛还是进入游戏
     */
    public void navigateToNext(Context context) {
        L.debug("StartActivity  AileApplication", " switchPage -> " + getSwitchPage(context));
        // "1" opens MainActivity with 0; any other stored value, such as "0", opens the forum web
        // page at AppApi.baseUrl.
        if (!TextUtils.isEmpty(getSwitchPage(context)) && "1".equals(getSwitchPage(context))) {
            MainActivity.start(context, 0);
        } else {
            BbsWebActivity.start(context, AppApi.baseUrl);
        }
        // Every path through this method closes the splash screen after starting the next one.
        finish();
    }

    /**
     * 根据渠道实时获取switchPage 确定是否跳论坛
     */
    public void fetchSwitchPage(Context context) {
        // For the TOUTIAO media channel the channel string comes from an asynchronously fetched
        // encrypted agent, and the config request starts only in that callback.
        if (BaseAppUtil.getMediaChannel(activityContext).equals(MediaChannelEnum.TOUTIAO)) {
            BaseAppUtil.fetchEncryptAgent(activityContext,
                    encryptAgent -> fetchSwitchPageConfig(context, encryptAgent));
        } else {
            // Other channels try ChannelNewUtil.getChannel first, then
            // ChannelNewUtil.getAgentFromSp, then an empty string.
            String strChannel = ChannelNewUtil.getChannel(activityContext);
            L.debug("StartActivity", "channelByMETA = " + strChannel);
            if (TextUtils.isEmpty(strChannel)) {
                strChannel = ChannelNewUtil.getAgentFromSp(activityContext);
                L.debug("StartActivity", "channelBySp_1 = " + strChannel);
                // Turns a null result into "" before it goes into the request parameters.
                if (TextUtils.isEmpty(strChannel)) {
                    strChannel = "";
                }
            }
            fetchSwitchPageConfig(context, strChannel);
        }
    }

    private void fetchBootScreenImages() {
        HttpParams msgParams = AppApi.createParams("bootScreenImage/list");
        NetRequest request = NetRequest.of(activityContext);
        request.setParams(msgParams);
        request.request(AppApi.buildUrl("bootScreenImage/list"), new HttpJsonCallBackDialog<LaunchAdImageNet>() {
            @Override
            public void onDataSuccess(LaunchAdImageNet data) {
                L.debug("StartActivityAileApplication","data ==> "+data.toString());
                // A non-empty image list shows the pager and starts the countdown; null or empty
                // data, like a failed request, goes straight to navigateToNext.
                if (data!=null && data.data!=null && data.data.size()>0) {
                    viewpager.setAdapter(new GuideAdapter(data.data));

                    // Dots are added only when there is more than one image to page through.
                    if (data.data.size() > 1) {
                        setupIndicators(data.data.size());
                    }
                    startSkipTimer();
                } else {
                    L.debug("StartActivity","直接进入主界面");
                    navigateToNext(activityContext);
                }

            }



            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                L.debug("StartActivity","获取失败"  + errorNo + "---" + strMsg);
                L.debug("StartActivity","直接进入主界面");
                navigateToNext(activityContext);
            }
        });
    }

    private void fetchSwitchPageConfig(final Context context, String strChannel) {
        HttpParams msgParams = AppApi.createParams("system/appbbs");
        // The resolved channel, possibly empty, is sent as agentgame_encrypt.
        msgParams.put("agentgame_encrypt", strChannel);
        NetRequest request = NetRequest.of(context);
        request.setParams(msgParams);
        request.request(AppApi.buildUrl("system/appbbs"), new HttpJsonCallBackDialog<SwitchPageNet>() {
            @Override
            public void onDataSuccess(SwitchPageNet data) {
                // A null data field leaves the saved value untouched.
                if (data != null && data.data != null) {
                    L.debug("StartActivity", " data.data is " + data.data);
                    saveSwitchPage(context, data.data);
                }

                // Re-reads preferences instead of using data.data, so a missing server value falls
                // back to the last saved value or the default "1".
                String switchPage = getSwitchPage(context);
                L.debug("AileApplication", "switchPage = " + switchPage);
                // Network is checked again because it may have dropped during the request; images
                // are fetched only for "1", and every other case navigates directly.
                if (BaseAppUtil.isNetworkConnected(activityContext) && "1".equals(switchPage)) {
                    fetchBootScreenImages();
                } else {
                    navigateToNext(activityContext);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                L.debug("StartActivity", "errorNo -> " + errorNo + "  strMsg -> " + strMsg + " completionInfo -> " + completionInfo);
                // On failure the previously saved or default switch value decides the destination.
                navigateToNext(activityContext);
            }

        });
    }
/**
 * Adds count dots, each 30 x 30 px with a 40 px left margin, and highlights the dot for the
 * current page. count must match the number of children added here, since getChildAt(j) is read
 * for every j below count.
 */
private void setupIndicators(int count){
    for (int i = 0; i < count; i++) {
        View view = new View(getApplicationContext());
        view.setBackgroundResource(com.quasanex.app.huov7.R.drawable.dot_indicator);

        //设置布局参数
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(30, 30);
        params.leftMargin = 40;
        view.setLayoutParams(params);

        //添加到indicator容器
        llIndecators.addView(view);
    }

    //设置ViewPage选中变化监听器
    viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {
            // Position i is the leftmost visible page, so dragging forward from page 0 keeps dot 0
            // lit until page 1 settles, while dragging back from page 1 lights dot 0 as soon as it
            // shows.
            for (int j = 0; j < count; j++) {
                if (j == i) {
                    //当前页的indicator
                    llIndecators.getChildAt(j).setBackgroundResource(com.quasanex.app.huov7.R.drawable.dot_focus_indicator);

                }else {
                    //其余的indicators
                    llIndecators.getChildAt(j).setBackgroundResource(com.quasanex.app.huov7.R.drawable.dot_indicator);
                }

            }

        }

        @Override
        public void onPageSelected(int i) {
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    });
}
    private static String getSwitchPage(Context context) {
        // Defaults to "1" when nothing has been saved, so a first launch with no stored value
        // opens MainActivity.
        return context.getSharedPreferences("SWITCH_PAGE", 0).getString("SWITCH_PAGE", "1");
    }

    /**
     * 获取向服务器请求switchPage返回的结果
     */
    @NotProguard
    class SwitchPageNet extends BaseModel {

        /**
         * Switch value returned by the system/appbbs request; it is saved only when non-null and
         * non-empty.
         */
        public String data;
    }

}
