/*
 * Launch screen that, when created, sends a batch of home-page requests and stores each result in
 * static SdkConstant fields, while it separately works out which screen to open next.
 * initStartFlow records the channel, then either leaves at once when there is no network or, one
 * second later, asks the server for a switch-page code through dispatchSwitchPage and
 * requestSwitchPage. That code is saved in SharedPreferences. When it reads "1", boot-screen
 * images are fetched into the ViewPager, and a one-second label countdown plus a delayed runnable
 * lead to openHomeScreen. The skip button can cut this short, and a "stopTimer" EventBus event can
 * hold it. openHomeScreen picks the target from launchFlag and the stored code, and it always
 * finishes this activity.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bbs.BbsWebActivity;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.GuideAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.down.TasksManager;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.AdImage;
import com.quasanex.app.huov7.model.AdImageKeyBean;
import com.quasanex.app.huov7.model.BaseModel;
import com.quasanex.app.huov7.model.ClassifyGameResultBean;
import com.quasanex.app.huov7.model.FineGameResultBean;
import com.quasanex.app.huov7.model.FutureOpenServerBean;
import com.quasanex.app.huov7.model.GameBean;
import com.quasanex.app.huov7.model.GameBeanList;
import com.quasanex.app.huov7.model.GameClassifyListModel;
import com.quasanex.app.huov7.model.HotClassify;
import com.quasanex.app.huov7.model.HotClassifyResultBean;
import com.quasanex.app.huov7.model.HuodongNoticeResultBean;
import com.quasanex.app.huov7.model.LaunchAdImageNet;
import com.quasanex.app.huov7.model.MainBannerResultBean;
import com.quasanex.app.huov7.model.MainBottomGameClassifyBean;
import com.quasanex.app.huov7.model.MainKingKongResultBean;
import com.quasanex.app.huov7.model.MainVideoBean;
import com.quasanex.app.huov7.model.MainVideoResultBean;
import com.quasanex.app.huov7.model.MediaChannelEnum;
import com.quasanex.app.huov7.model.NewGameModel;
import com.quasanex.app.huov7.model.NewGameTrailerResultBean;
import com.quasanex.app.huov7.model.RebateMsgResultBean;
import com.quasanex.app.huov7.model.SpecialActivitesListDataBean;
import com.quasanex.app.huov7.model.SpecialActivitesListResultBean;
import com.quasanex.app.huov7.model.SpecialChildGirdCellBean;
import com.quasanex.app.huov7.model.SpecialGirdGameBean;
import com.quasanex.app.huov7.model.SpecialGirdListDataBean;
import com.quasanex.app.huov7.model.SpecialGirdListResultBean;
import com.quasanex.app.huov7.model.SpecialListDataBean;
import com.quasanex.app.huov7.model.SpecialListResultBean;
import com.quasanex.app.huov7.model.SpetialActivitesTitleBean;
import com.quasanex.app.huov7.model.StartServerGameList;
import com.quasanex.app.huov7.model.ThisWeekHotGameBean;
import com.quasanex.app.huov7.model.TjAdText;
import com.quasanex.app.huov7.model.TjAdTop;
import com.quasanex.app.huov7.model.WeekRankResultBean;
import com.quasanex.app.huov7.newusergift.model.NewUserMsgBean;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.shop.ui.DealNewActivity;
import com.quasanex.app.huov7.updata.UpDataService;
import com.quasanex.app.huov7.updata.mediachannel.ZyxMetricContext;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.RxVolleyUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.video.model.GameVideoBean;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.AgentDbDao;
import com.game.sdk.domain.NotProguard;
import com.game.sdk.log.L;
import com.game.sdk.util.ChannelNewUtil;
import com.game.sdk.util.DeviceUtil;
import com.kymjs.rxvolley.client.HttpParams;
import com.qq.gdt.action.GDTAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**初始化页面
 */
public class StartActivity extends ImmerseActivity {

    /**
     * initStartFlow hides this view, so it must already be filled by ButterKnife.bind in onCreate
     * when initStartFlow runs.
     */
    @BindView(R.id.iv_bottom)
    ImageView iv_bottom;
    /**
     * Receives the boot-screen images through a GuideAdapter, but only when showBootScreenAds gets
     * a non-empty list.
     */
    @BindView(com.jisheng.yxq.R.id.viewpager)
    ViewPager viewpager;
    /**
     * Holds one dot view per boot image. createPageIndicators fills it only when there are two or
     * more images.
     */
    @BindView(com.jisheng.yxq.R.id.ll_indicators)
    LinearLayout llIndecators;
    /**
     * countdownTask rewrites this label every second. A click on it, or on rl_skip_container,
     * leaves the screen early.
     */
    @BindView(R.id.tv_skip)
    TextView tvSkip;

    /**
     * Read from the "flag" extra that start(...) sets. 0 routes by the stored switch-page code, 1
     * opens RebateActivity, and any other value only finishes this activity.
     */
    private int launchFlag = 0;
    /**
     * Start value of the countdown. startCountdown also reads it to size the skipRunnable delay,
     * before the first tick runs, so that delay is 4 × 1000 = 4000 ms.
     */
    private int countdownSeconds = 4;
    /**
     * The delayed jump to the home screen. It stays null until startCountdown runs, and it is kept
     * so that onClick and onStopTimerEvent can remove it before it fires.
     */
    Runnable skipRunnable;
    /**
     * A java.util.Timer cannot be scheduled again after cancel, and a TimerTask cannot be
     * scheduled twice, so startCountdown may run at most once per instance.
     */
    Timer countdownTimer = new Timer();
    /**
     * Built with the no-argument constructor while the activity is created, so it posts to the
     * main thread's Looper. It carries both the one-second switch-page delay and skipRunnable.
     */
    Handler handler = new Handler();
    /**
     * Runs on the Timer's own background thread, so all view changes are handed to runOnUiThread.
     */
    TimerTask countdownTask = new TimerTask() {

        @Override
        public void run() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    tvSkip.setVisibility(View.VISIBLE);
                    // The value is decremented before it is shown. Starting from 4, with ticks at
                    // 300, 1300, 2300 and 3300 ms, the label shows 3s, 2s, 1s and then 0s.
                    countdownSeconds--;
                    tvSkip.setText("跳过 " + countdownSeconds + "s");
                    // The timer cancels itself only on the tick that takes the value below zero,
                    // at about 4300 ms. By then skipRunnable, due at 4000 ms, has usually already
                    // opened the next screen.
                    if(countdownSeconds < 0){
                        countdownTimer.cancel();
                        tvSkip.setVisibility(View.GONE);
                    }
                }
            });
        }
    };

    /**
     * 获取首页热门分类
     */
    private void loadHotClassify() {
        // Only a non-empty response replaces SdkConstant.bottomGameClassifyBean. A null or empty
        // one leaves the previous value in place.
        HttpParams params = AppApi.createParams("classify/hot");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("classify/hot"), params, new HttpJsonCallBackDialog<HotClassifyResultBean>() {
            @Override
            public void onDataSuccess(HotClassifyResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.bottomGameClassifyBean = new MainBottomGameClassifyBean();
                List<GameClassifyListModel.GameClassify> list = new ArrayList<>();
                for(HotClassify classify : data.getData()){
                    // Copies at most eight classifications, in server order. For example, 12 hot
                    // entries keep only the first 8.
                    if(list.size() >= 8){
                        break;
                    }
                    GameClassifyListModel.GameClassify classify1 = new GameClassifyListModel.GameClassify();
                    classify1.setTypeid(classify.getId());
                    classify1.setTypename(classify.getName());
                    list.add(classify1);
                }
                SdkConstant.bottomGameClassifyBean.getGameclassifyList().addAll(list);
            }
        });
    }

    /**
     * 获取人气推荐
     */
    private void loadHotRecommend() {
        HttpParams params = AppApi.createParams("homepage/hotRecommendList");
        // Each NewGameModel is copied into a GameBean and the list is cut into rows of three, the
        // same steps loadWeekRank and loadEditorRecommend use. The result goes to
        // SdkConstant.thisPopularGameBean.
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/hotRecommendList"), params, new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
            @Override
            public void onDataSuccess(NewGameTrailerResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.thisPopularGameBean = new ThisWeekHotGameBean();
                List<List<GameBean>> gameBeansList = new ArrayList<>();
                GameBean[][] gameBeanArray;
                List<GameBean> mGameBeanList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    NewGameModel gameBeanFive = data.getData().get(i);
                    GameBean gamebean = new GameBean();
                    gamebean.setGameid(gameBeanFive.getGameId());
                    gamebean.setIcon(gameBeanFive.getIcon());
                    gamebean.setGamename(gameBeanFive.getName());
                    gamebean.setPlayerCount(gameBeanFive.getPlayerCount());
                    gamebean.setType(gameBeanFive.getGameLabelList());
                    gamebean.setGameTypeList(gameBeanFive.getGameClassifyList());
                    gamebean.setSize(gameBeanFive.getSize());
                    gamebean.setScore(gameBeanFive.getScore());
                    mGameBeanList.add(gamebean);
                }

                // Pads with nulls up to a multiple of three so the division below loses no game.
                // For example, 7 games get 2 nulls to make 9, giving 3 rows whose last is [game 7,
                // null, null]. Readers of these rows must therefore accept null cells.
                if (mGameBeanList.size() % 3 == 1) {
                    mGameBeanList.add(null);
                    mGameBeanList.add(null);
                } else if (mGameBeanList.size() % 3 == 2) {
                    mGameBeanList.add(null);
                }
                GameBean[] gameBeans = new GameBean[mGameBeanList.size()];
                mGameBeanList.toArray(gameBeans);
                // After padding, length / 3 is exact. k starts at −1 so that the pre-increment
                // reads index 0 first, then walks the flat array row by row.
                gameBeanArray = new GameBean[gameBeans.length / 3][3];
                int k = -1;
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // 二维数组达到矩阵效果
                    for (int k2 = 0; k2 < gameBeanArray[i].length; k2++) {
                        gameBeanArray[i][k2] = gameBeans[++k];
                    }
                }
                // Turns each three-element array row into a List, so the stored value is a list of
                // rows that each hold exactly three entries.
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // gameBeanArray.length 行 ；gameBeanArray[i].length列
                    List<GameBean> mmGameBeanList = new ArrayList<>();
                    GameBean[] gameBeanItem = gameBeanArray[i];
                    for (GameBean gameBean : gameBeanItem) {
                        mmGameBeanList.add(gameBean);
                    }
                    gameBeansList.add(mmGameBeanList);
                }
                SdkConstant.thisPopularGameBean.setTitle("人气推荐");
                SdkConstant.thisPopularGameBean.setWeekHotGameBean(gameBeansList);

            }
        });
    }

    /**
     * 获取新用户福利标签
     */
    private void loadNewUserWelfare() {
        // initStartFlow sets this gate from DeviceUtil before loadAllHomeData calls this method.
        // When the gate is false, no request is made and the new-user flags keep their earlier
        // values.
        if (!SdkConstant.isRequestNewUserWelfare) {
            return;
        }
        HttpParams httpParams = AppApi.createParams("freshman/showControl");
        // Unlike most loaders in this class, this request goes through buildUrl and not
        // buildUrlV8.
        RxVolleyUtil.requestWithDialog(AppApi.buildUrl("freshman/showControl"), httpParams, new HttpJsonCallBackDialog<NewUserMsgBean>() {
            @Override
            public void onDataSuccess(NewUserMsgBean data) {
                // The four SdkConstant flags below are overwritten only when both the response and
                // its data object are present.
                if(data==null||data.getData()==null){
                    return;
                }

                //是否显示新人任务弹窗
                SdkConstant.isShowNewUserDialog = data.getData().isTaskPop();
                //是否展示新人大礼入口
                SdkConstant.isNewUserAddKingkong = data.getData().isShowAccess();
                //新用户大礼阶段
                SdkConstant.isOpenNeWUserBigGift = data.getData().getStage();
                //是否可以领取新人任务
                SdkConstant.isStartTask = data.getData().isStartTask();

            }
        });
    }

    /**
     * 加载所有首页数据
     */
    private void loadAllHomeData() {
        //新用户福利标签
        loadNewUserWelfare();
        // 获取轮播图数据
        loadBanners();
        // 获取自定义首页金刚区
        loadCustomKingKong();
        // 获取首页返利消息
        loadRebateMessages();
        // 获取首页精品游戏数据
        loadFineGames();
        // 请求占位活动接口
        loadPlaceholderActivity();
        // 获取本周热门数据
        loadWeekRank();
        // 获取人气推荐数据
        loadHotRecommend();
        // 获取即将开服
        loadServerList();
        // 获取小编推荐
        loadEditorRecommend();
        // 获取视频推荐数据
        loadVideoRecommend();
        // 获取分类推荐数据
        loadClassifyRecommend();
        // 获取热门分类数据
        loadHotClassify();
        // 获取专题内容
        loadSpecialTopics();
        // 获取新专题内容
        loadCustomSpecialTopics();
        // 获取三号专题内容
        loadMainTopic();
    }

    /**
     * 获取首页返利消息
     */
    private void loadRebateMessages() {
        // The response's own list object is handed to TjAdText. Nothing is stored when that list
        // is null or empty.
        HttpParams params = AppApi.createParams("homepage/rebateMessageList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/rebateMessageList"), params, new HttpJsonCallBackDialog<RebateMsgResultBean>() {
            @Override
            public void onDataSuccess(RebateMsgResultBean data) {
                if(data == null || data.getData() == null || data.getData().getList() == null ||
                        data.getData().getList().size() <= 0){
                    return;
                }
                List<AdImage> list = data.getData().getList();
                SdkConstant.tjAdText = new TjAdText(list);
            }
        });
    }

    /**
     * 获取视频推荐数据
     */
    private void loadVideoRecommend() {
        // Each NewGameModel becomes a GameVideoBean that carries both game fields and video
        // fields: URL, description and cover image.
        HttpParams params = AppApi.createParams("homepage/videoRecommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/videoRecommend"), params, new HttpJsonCallBackDialog<MainVideoResultBean>() {
            @Override
            public void onDataSuccess(MainVideoResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.mainVideoBean = new MainVideoBean();
                List<GameVideoBean> list = new ArrayList<>();
                for(NewGameModel model : data.getData()){
                    GameVideoBean gameVideoBean = new GameVideoBean();
                    gameVideoBean.setId(model.getId());
                    gameVideoBean.setGameId(model.getGameId());
                    gameVideoBean.setIcon(model.getIcon());
                    gameVideoBean.setGameName(model.getName());
                    gameVideoBean.setPlayerNum(model.getPlayerCount());
                    gameVideoBean.setGameClassifyList(model.getGameClassifyList());
                    gameVideoBean.setGameSize(model.getSize());
                    gameVideoBean.setScore(model.getScore());
                    gameVideoBean.setVideoUrl(model.getVideoUrl());
                    gameVideoBean.setDesc(model.getVideoDesc());//描述
                    gameVideoBean.setVideoCoverImage(model.getVideoCoverImage());
                    list.add(gameVideoBean);
                }
                //不够四条，循环添加
                while (list.size() < 4){
                    // Doubles the list in place, reusing the same bean objects, until it holds at
                    // least four entries. 1 video becomes 2 and then 4, 3 become 6, and 4 or more
                    // stay as they are. The empty check above is what lets this loop end, since an
                    // empty list never grows.
                    list.addAll(list);
                }
                SdkConstant.mainVideoBean.setVideos(list);
            }
        });
    }


    /** 加载三号专题 */
    private void loadMainTopic() {

        //三号专题
        final HttpParams httpParams = AppApi.createParams("Homepage/mainTopic");
        // Each entry is wrapped with its title and item list and put into
        // SdkConstant.map_activites under its getBlowPosition() value. Keys absent from this
        // response are left as they were.
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("Homepage/mainTopic"), httpParams, new HttpJsonCallBackDialog<SpecialActivitesListResultBean>() {
            @Override
            public void onDataSuccess(SpecialActivitesListResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                for(SpecialActivitesListDataBean bean : data.getData()){
                    SpetialActivitesTitleBean spetialActivitesTitleBean = new SpetialActivitesTitleBean(bean.getTitle(),bean.getList());
                    SdkConstant.map_activites.put(bean.getBlowPosition(), spetialActivitesTitleBean);
                    L.log("三号专题内容startactivity："+SdkConstant.map_activites.toString());
                }
            }
        });
    }


    /**
     * 获取首页专题数据
     */
    private void loadSpecialTopics() {
        HttpParams httpParams = AppApi.createParams("specialTopic/list");

        // Puts each topic's list into SdkConstant.map under getBlowPosition(). The map is not
        // cleared first, so entries from earlier writes remain unless the same key is written
        // again.
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("specialTopic/list"), httpParams, new HttpJsonCallBackDialog<SpecialListResultBean>() {
            @Override
            public void onDataSuccess(SpecialListResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                for(SpecialListDataBean bean : data.getData()){
                    SdkConstant.map.put(bean.getBlowPosition(), bean.getList());
                }
            }
        });
    }

    /**
     * 获取本周热门数据
     */
    private void loadWeekRank() {
        HttpParams params = AppApi.createParams("homepage/weekRankList");
        // Uses the same conversion and three-per-row layout as loadHotRecommend, and stores the
        // result as SdkConstant.thisWeekHotGameBean titled "本周热门".
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/weekRankList"), params, new HttpJsonCallBackDialog<WeekRankResultBean>() {
            @Override
            public void onDataSuccess(WeekRankResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.thisWeekHotGameBean = new ThisWeekHotGameBean();
                List<List<GameBean>> gameBeansList = new ArrayList<>();
                GameBean[][] gameBeanArray;
                List<GameBean> mGameBeanList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    NewGameModel gameBeanFive = data.getData().get(i);
                    GameBean gamebean = new GameBean();
                    gamebean.setGameid(gameBeanFive.getGameId());
                    gamebean.setIcon(gameBeanFive.getIcon());
                    gamebean.setGamename(gameBeanFive.getName());
                    gamebean.setPlayerCount(gameBeanFive.getPlayerCount());
                    gamebean.setType(gameBeanFive.getGameLabelList());
                    gamebean.setGameTypeList(gameBeanFive.getGameClassifyList());
                    gamebean.setSize(gameBeanFive.getSize());
                    gamebean.setScore(gameBeanFive.getScore());
                    mGameBeanList.add(gamebean);
                }

                // For example, 5 games get one null to make 6, giving two rows: [g1, g2, g3] and
                // [g4, g5, null]. With 6 games there is no padding and also two rows.
                if (mGameBeanList.size() % 3 == 1) {
                    mGameBeanList.add(null);
                    mGameBeanList.add(null);
                } else if (mGameBeanList.size() % 3 == 2) {
                    mGameBeanList.add(null);
                }
                GameBean[] gameBeans = new GameBean[mGameBeanList.size()];
                mGameBeanList.toArray(gameBeans);
                gameBeanArray = new GameBean[gameBeans.length / 3][3];
                int k = -1;
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // 二维数组达到矩阵效果
                    for (int k2 = 0; k2 < gameBeanArray[i].length; k2++) {
                        gameBeanArray[i][k2] = gameBeans[++k];
                    }
                }
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // gameBeanArray.length 行 ；gameBeanArray[i].length列
                    List<GameBean> mmGameBeanList = new ArrayList<>();
                    GameBean[] gameBeanItem = gameBeanArray[i];
                    for (GameBean gameBean : gameBeanItem) {
                        mmGameBeanList.add(gameBean);
                    }
                    gameBeansList.add(mmGameBeanList);
                }
                SdkConstant.thisWeekHotGameBean.setTitle("本周热门");
                SdkConstant.thisWeekHotGameBean.setWeekHotGameBean(gameBeansList);

            }
        });
    }

    /**
     * 获取自定义首页金刚区
     */
    private void loadCustomKingKong() {
        HttpParams params = AppApi.createParams("homepage/customList");
        // Unlike the other loaders here, the whole response object is stored in
        // SdkConstant.kingkong_icon as received, without any emptiness check.
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/customList"), params, new HttpJsonCallBackDialog<MainKingKongResultBean>() {
            @Override
            public void onDataSuccess(MainKingKongResultBean kingkong_icon) {
                Log.e("StartActivity","首页初始化金刚区icon: "+ kingkong_icon.toString());
                SdkConstant.kingkong_icon = kingkong_icon;
            }
        });
    }

    /**
     * 初始化启动流程
     */
    private void initStartFlow() {
        // Must be set before loadAllHomeData runs below, because loadNewUserWelfare reads it.
        SdkConstant.isRequestNewUserWelfare = DeviceUtil.isRequestNewUserWelfare(this);

        // When the extra is missing, the value is 0, which means routing through the switch-page
        // code.
        launchFlag = getIntent().getIntExtra("flag", 0);
        System.currentTimeMillis();
        // For MediaChannelEnum.TOUTIAO, the channel arrives asynchronously from fetchEncryptAgent
        // and is handled only when non-empty. Every other channel is read synchronously from
        // ChannelNewUtil.
        if (BaseAppUtil.getMediaChannel(mContext).equals(MediaChannelEnum.TOUTIAO)) {
            BaseAppUtil.fetchEncryptAgent(mContext, encryptAgent -> {
                if (!TextUtils.isEmpty(encryptAgent)) {
                    handleChannel(encryptAgent);
                }
            });
        } else {
            String channel = ChannelNewUtil.getChannel(mContext);
            handleChannel(channel);
        }
        // 判断是否有网络，若无网络则直接进入后续页面
        if (!BaseAppUtil.isNetworkConnected(mContext)) {
            // When offline, the switch-page request is skipped and the next screen opens at once.
            // openHomeScreen finishes this activity, but the rest of this method still runs and
            // sends the home-data requests.
            L.log("StartActivity   AileApplication", "网络不可用");
            openHomeScreen(mContext);
        } else {
            L.log("StartActivity   AileApplication", "网络可用");
            // 有网络则进行后续流程
            //加载内容
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main thread one second after start. The actual next screen is
                    // chosen only once the server answers in requestSwitchPage.
                    dispatchSwitchPage(mContext);
                }
            }, 1 * 1000);
        }
        PhoneUtil.init(this);
        // 获取所有的数据
        loadAllHomeData();

        ZyxMetricContext.getInstance(this).initParams().initContext().initChannel(MediaChannelEnum.TOUTIAO,MediaChannelEnum.KUAISHOU);

        //后台更新
        startUpdateService();

        // Runs after ButterKnife.bind in onCreate, since the view field is filled only then.
        iv_bottom.setVisibility(View.GONE);
    }

    private void startCountdown() {
        // The first tick comes after 3 * 100 = 300 ms, then one tick every 1000 ms.
        countdownTimer.schedule(countdownTask, 3 * 100, 1000);
        // Assigning inside the call keeps a reference for removal. The delay is computed now, from
        // countdownSeconds still at 4, giving 4000 ms.
        handler.postDelayed(skipRunnable = new Runnable() {
            @Override
            public void run() {
                //进入主页面
                openHomeScreen(mContext);
                finish();
            }
        }, countdownSeconds * 1000);
    }

    private void startUpdateService(){
        Intent intent = new Intent(mContext, UpDataService.class);
        // The extra tells UpDataService that it was started from app launch.
        intent.putExtra("isAppStart", true);
        // From API 26 a service started while the app may be in the background has to use
        // startForegroundService. The service must then call startForeground soon, or the system
        // stops the app.
        if (Build.VERSION.SDK_INT >= 26) {
            mContext.startForegroundService(intent);
        } else {
            mContext.startService(intent);
        }
    }

    @OnClick({R.id.rl_skip_container, R.id.tv_skip})
    public void onClick(View view) {
        // Both the label and its container take the same path.
        switch (view.getId()) {
            case R.id.rl_skip_container:
            case R.id.tv_skip:
                //进入主页面
                openHomeScreen(mContext);
                // Removing the posted runnable stops openHomeScreen from running a second time
                // when the countdown ends. The reference is null when the user taps before any
                // boot images have loaded.
                if(skipRunnable != null){
                    handler.removeCallbacks(skipRunnable);
                }
                finish();
                break;
            default:
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        L.log("StartActivity11 AileApplication", "执行了初始化方法");
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // 去掉窗口背景
        window.getDecorView().setBackgroundDrawable(null);
        // The layout must be set before ButterKnife.bind, which looks up the annotated views in
        // it.
        setContentView(R.layout.activity_start);
        // Binding must come before initStartFlow, which touches iv_bottom, and before the later
        // callbacks that use viewpager, llIndecators and tvSkip.
        ButterKnife.bind(this);
        // Registration is paired with the unregister call in onDestroy, so this instance gets
        // "stopTimer" events only while it exists.
        EventBus.getDefault().register(this);
        initStartFlow();
        ZyxMetricContext.onLaunchApp(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Logged on every resume, not only the first one, and only when the media channel is GDT.
        if (BaseAppUtil.getMediaChannel(this).equals(MediaChannelEnum.GDT)) {
            GDTAction.logAction("START_APP");
        }
        L.log("StartActivity11 AileApplication", "执行了onResume方法");
    }

    /**
     * Every String posted on the default EventBus arrives here on the main thread. Only the tag
     * "stopTimer" has any effect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onStopTimerEvent(String tag){
        L.log("StartActivity", "执行了event方法  tag = "+tag);
        // Stops the label countdown and removes the pending skipRunnable, so the boot screen stays
        // until the user taps skip. skipRunnable is null before startCountdown runs, which is why
        // it is checked.
        if("stopTimer".equals(tag)){
            if(countdownTimer != null){
                countdownTimer.cancel();
            }
            if(countdownTask != null){
                countdownTask.cancel();
            }
            if(skipRunnable != null){
                handler.removeCallbacks(skipRunnable);
            }
        }
    }

    private void requestSwitchPage(final Context context,String encryptAgent) {

        // Sends the channel string, which may be empty, along with the agreement flag from
        // SdkConstant.clickAgreement.
        HttpParams httpParams = AppApi.createParams("system/appbbs");
        //传入设置的渠道号
        httpParams.put("agentgame_encrypt", encryptAgent);
        //是否点击同意协议
        httpParams.put("clickAgreement", SdkConstant.clickAgreement);
        NetRequest request = NetRequest.of(context);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("system/appbbs"), new HttpJsonCallBackDialog<SwitchPageNet>() {
            @Override
            public void onDataSuccess(SwitchPageNet data) {
                // A non-empty code from the server is saved first. The value read back is then
                // either that code, the previously stored one, or the default "1".
                if(data != null && data.data != null){
                    L.log("StartActivity"," data.data is " + data.data);
                    saveSwitchPage(context, data.data);
                }
                String switchPage = readSwitchPage(context);
                L.log("AileApplication", "switchPage = " + switchPage);
                // Boot ads are shown only when the device is still connected and the code is "1".
                // Every other outcome goes straight to openHomeScreen, which maps the code to a
                // screen.
                if(BaseAppUtil.isNetworkConnected(mContext)){
                    if("1".equals(switchPage)){
                        //开启动画
                        showBootScreenAds();
                    }else{
                        openHomeScreen(mContext);
                    }
                }else{
                    openHomeScreen(mContext);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String completionInfo) {
                L.log("StartActivity", "errorNo -> " + errorNo + "  strMsg -> " + strMsg + " completionInfo -> " + completionInfo);
                // On a failed request, the screen is chosen from whatever code is already stored,
                // or from "1" if none is.
                openHomeScreen(mContext);
            }
        });

    }

    /**
     * Response model for system/appbbs. data holds the switch-page code that openHomeScreen maps,
     * from "1" to "5".
     */
    @NotProguard
    public class SwitchPageNet extends BaseModel {
        public String data;
    }

    /*
     * 获取轮播图及轮播活动数据
     */
    private void loadBanners() {
        HttpParams params = AppApi.createParams("homepage/bannerList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/bannerList"), params, new HttpJsonCallBackDialog<MainBannerResultBean>() {
            @Override
            public void onDataSuccess(MainBannerResultBean data) {
                // The banner list is wrapped in TjAdTop. Activity items are tagged with type "100"
                // and inserted at the front in their own order. For example, 3 banners and 2
                // activities end up as activity 1, activity 2, banner 1, banner 2, banner 3.
                if(data == null || data.getData() == null){
                    return;
                }
                AdImageKeyBean bannerShouYe = data.getData().getBannerList();
                SdkConstant.tjAdTop = new TjAdTop(bannerShouYe.getList());
                List<AdImage> activities = data.getData().getActivityList();
                if(activities != null && activities.size() > 0){
                    //设置活动数据type为100
                    for(AdImage item : activities){
                        item.setType("100");
                    }
                    SdkConstant.tjAdTop.getBannerList().addAll(0, activities);
                }
            }
        });
    }



    /**
     * 获取分类推荐数据
     */
    private void loadClassifyRecommend() {
        HttpParams params = AppApi.createParams("homepage/classifyRecommend");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/classifyRecommend"), params, new HttpJsonCallBackDialog<ClassifyGameResultBean>() {
            @Override
            public void onDataSuccess(ClassifyGameResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                // The response list is stored as it is, and only when it has at least one entry.
                SdkConstant.mainGameGridBeans = data.getData();
            }
        });
    }

    /**
     * 获取小编推荐
     */
    private void loadEditorRecommend() {
        HttpParams params = AppApi.createParams("homepage/editorRecList");
        // Uses the same conversion and three-per-row layout as loadHotRecommend, stored as
        // SdkConstant.editorRecommendGameBean titled "小编推荐".
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/editorRecList"), params, new HttpJsonCallBackDialog<NewGameTrailerResultBean>() {
            @Override
            public void onDataSuccess(NewGameTrailerResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.editorRecommendGameBean = new ThisWeekHotGameBean();
                List<List<GameBean>> gameBeansList = new ArrayList<>();
                GameBean[][] gameBeanArray;
                List<GameBean> mGameBeanList = new ArrayList<>();
                for (int i = 0; i < data.getData().size(); i++) {
                    NewGameModel gameBeanFive = data.getData().get(i);
                    GameBean gamebean = new GameBean();
                    gamebean.setGameid(gameBeanFive.getGameId());
                    gamebean.setIcon(gameBeanFive.getIcon());
                    gamebean.setGamename(gameBeanFive.getName());
                    gamebean.setPlayerCount(gameBeanFive.getPlayerCount());
                    gamebean.setType(gameBeanFive.getGameLabelList());
                    gamebean.setGameTypeList(gameBeanFive.getGameClassifyList());
                    gamebean.setSize(gameBeanFive.getSize());
                    gamebean.setScore(gameBeanFive.getScore());
                    mGameBeanList.add(gamebean);
                }

                // For example, 2 games get one null, giving a single row [g1, g2, null]. One game
                // gets two nulls, giving [g1, null, null].
                if (mGameBeanList.size() % 3 == 1) {
                    mGameBeanList.add(null);
                    mGameBeanList.add(null);
                } else if (mGameBeanList.size() % 3 == 2) {
                    mGameBeanList.add(null);
                }
                GameBean[] gameBeans = new GameBean[mGameBeanList.size()];
                mGameBeanList.toArray(gameBeans);
                gameBeanArray = new GameBean[gameBeans.length / 3][3];
                int k = -1;
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // 二维数组达到矩阵效果
                    for (int k2 = 0; k2 < gameBeanArray[i].length; k2++) {
                        gameBeanArray[i][k2] = gameBeans[++k];
                    }
                }
                for (int i = 0; i < gameBeanArray.length; i++) {
                    // gameBeanArray.length 行 ；gameBeanArray[i].length列
                    List<GameBean> mmGameBeanList = new ArrayList<>();
                    GameBean[] gameBeanItem = gameBeanArray[i];
                    for (GameBean gameBean : gameBeanItem) {
                        mmGameBeanList.add(gameBean);
                    }
                    gameBeansList.add(mmGameBeanList);
                }
                SdkConstant.editorRecommendGameBean.setTitle("小编推荐");
                SdkConstant.editorRecommendGameBean.setWeekHotGameBean(gameBeansList);

            }
        });
    }

    /**
     * 获取首页精品游戏数据
     */
    private void loadFineGames() {
        HttpParams params = AppApi.createParams("homepage/fineGameList");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("homepage/fineGameList"), params, new HttpJsonCallBackDialog<FineGameResultBean>() {
            @Override
            public void onDataSuccess(FineGameResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                SdkConstant.remdDataBean = new GameBeanList.RemdDataBean();
                // Count is the number of returned games. Each GameBean here carries only id, icon,
                // name, classifications, VIP label and fine tag, not the player count, size or
                // score that the ranking loaders copy.
                SdkConstant.remdDataBean.setCount(data.getData().size());
                List<GameBean> mGameBeans = new ArrayList<>();
                for(NewGameModel gameModel : data.getData()){
                    GameBean gameBean = new GameBean();
                    gameBean.setGameid(gameModel.getGameId());
                    gameBean.setIcon(gameModel.getIcon());
                    gameBean.setGamename(gameModel.getName());
                    gameBean.setGameTypeList(gameModel.getGameClassifyList());
                    gameBean.setVipLabel(gameModel.getVipLabel());
                    gameBean.setFinetag(gameModel.getFineTag());
                    mGameBeans.add(gameBean);
                }
                SdkConstant.remdDataBean.setList(mGameBeans);
            }
        });
    }

    /**
     * 获取即将开服
     */
    private void loadServerList() {
        HttpParams params = AppApi.createParams("game/serverList");
        // Fixed query values: page 1, offset 10, serverType 2 and showVipLabel 1. Unlike most
        // loaders here, the request goes through NetRequest and not RxVolleyUtil.
        params.put("page", 1);
        params.put("offset", 10);
        params.put("serverType", 2);
        params.put("showVipLabel", 1);
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("game/serverList"), new HttpJsonCallBackDialog<StartServerGameList>() {
            @Override
            public void onDataSuccess(StartServerGameList data) {
                if(data == null || data.getData() == null || data.getData().getList() == null ||
                        data.getData().getList().size() <= 0){
                    return;
                }
                // A new FutureOpenServerBean replaces the shared one only when the list is
                // non-empty.
                SdkConstant.futureOpenServerBean = new FutureOpenServerBean();
                SdkConstant.futureOpenServerBean.setGames(data.getData().getList());
            }
        });
    }

    /**
     * 获取新专题内容
     */
    private void loadCustomSpecialTopics() {
        HttpParams params = AppApi.createParams("specialTopic/listV2");
        RxVolleyUtil.requestWithDialog(AppApi.buildUrlV8("specialTopic/listV2"), params, new HttpJsonCallBackDialog<SpecialGirdListResultBean>() {
            @Override
            public void onDataSuccess(SpecialGirdListResultBean data) {
                if(data == null || data.getData() == null || data.getData().size() <= 0){
                    return;
                }
                L.log("新专题接口调试："+ data.toString());
                // For each position, every sub-topic's game list is padded and split into rows of
                // three, then wrapped in a SpecialGirdGameBean with its title. The list of these
                // wrappers is put into SdkConstant.map_custom under getBlowPosition().
                for(SpecialGirdListDataBean model : data.getData()){
                    ArrayList<SpecialGirdGameBean> mlists = new ArrayList<>();
                    for(int i = 0;i< model.getList().size(); i++){
                        SpecialGirdGameBean mSpecialGirdGameBean = new SpecialGirdGameBean();
                        List<List<SpecialChildGirdCellBean>> gameBeansList = new ArrayList<>();
                        SpecialChildGirdCellBean[][] gameBeanArray;
                        List<SpecialChildGirdCellBean> mGameBeanList = new ArrayList<>();

                        // The games are copied into a fresh list, so the null padding below
                        // changes only this copy and not the model's own list.
                        mGameBeanList.addAll(model.getList().get(i).getGameList());

                        // For example, 4 games get two nulls to make 6, giving rows [g1, g2, g3]
                        // and [g4, null, null]. An empty game list gives zero rows.
                        if (mGameBeanList.size() % 3 == 1) {
                            mGameBeanList.add(null);
                            mGameBeanList.add(null);
                        } else if (mGameBeanList.size() % 3 == 2) {
                            mGameBeanList.add(null);
                        }

                        SpecialChildGirdCellBean[] gameBeans = new SpecialChildGirdCellBean[mGameBeanList.size()];
                        mGameBeanList.toArray(gameBeans);
                        gameBeanArray = new SpecialChildGirdCellBean[gameBeans.length / 3][3];
                        int k = -1;
                        for (int j = 0; j < gameBeanArray.length; j++) {
                            // 二维数组达到矩阵效果
                            for (int k2 = 0; k2 < gameBeanArray[j].length; k2++) {
                                gameBeanArray[j][k2] = gameBeans[++k];
                            }
                        }
                        for (int j = 0; j < gameBeanArray.length; j++) {
                            // gameBeanArray.length 行 ；gameBeanArray[i].length列
                            List<SpecialChildGirdCellBean> mmGameBeanList = new ArrayList<>();
                            SpecialChildGirdCellBean[] gameBeanItem = gameBeanArray[j];
                            for (SpecialChildGirdCellBean gameBean : gameBeanItem) {
                                mmGameBeanList.add(gameBean);
                            }
                            gameBeansList.add(mmGameBeanList);
                        }

                        // Concatenating with "" turns the title into a String before it is set.
                        mSpecialGirdGameBean.setTitle(""+model.getList().get(i).getTitle());
                        mSpecialGirdGameBean.setSpecialGirdGameBean(gameBeansList);
                        mlists.add(mSpecialGirdGameBean);
                    }
                    SdkConstant.map_custom.put(model.getBlowPosition(), mlists);
                }
            }
        });
    }

    /**
     * 请求占位活动接口
     */
    private void loadPlaceholderActivity() {
        HttpParams params = AppApi.createParams("activity/placeholderActivity");
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.request(AppApi.buildUrl("activity/placeholderActivity"), new HttpJsonCallBackDialog<HuodongNoticeResultBean>() {
            @Override
            public void onDataSuccess(HuodongNoticeResultBean data) {
                // The result is stored only when the response code is 200 and its data is present.
                if(data.getCode() == 200 && data.getData() != null){
                    SdkConstant.holidayNoticeBean = data.getData();
                }
            }
        });
    }

    /**
     * 启动页入口
     * @param context context
     * @param flag 启动标识
     */
    public static void start(Context context, int flag) {
        // Static entry point. The flag travels as the "flag" extra, which initStartFlow reads into
        // launchFlag.
        final Intent intent = new Intent(context, StartActivity.class);
        intent.putExtra("flag", flag);
        context.startActivity(intent);
    }

    private void handleChannel(String channel) {
        // Without storage permission, nothing happens: neither the download tasks are set up nor
        // the channel saved.
        if (BaseAppUtil.hasStoragePermission(mContext)) {
            TasksManager.getImpl().initTasks();
            // An empty channel is not saved, so any agent stored earlier stays in place.
            if(!TextUtils.isEmpty(channel)){
                AgentDbDao.getInstance(StartActivity.this).saveAgent(channel);
            }
        }
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar transparent and turns its light mode off.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, false);
    }

    private static void saveSwitchPage(Context context, String page) {
        // A null or empty code is ignored, so the previously stored code survives.
        if(TextUtils.isEmpty(page)){
            return;
        }
        // commit() writes synchronously, so the readSwitchPage call right after it in
        // requestSwitchPage sees the new value.
        context
                .getSharedPreferences(
                        "SWITCH_PAGE",
                        Context.MODE_PRIVATE)
                .edit()
                .putString("SWITCH_PAGE", page)
                .commit();
    }

    private static String readSwitchPage(Context context){
        // Falls back to "1" when nothing is stored yet. On a first launch, this leads to the
        // boot-ad path and then to MainActivity.
        String page = context
                .getSharedPreferences(
                        "SWITCH_PAGE",
                        Context.MODE_PRIVATE)
                .getString("SWITCH_PAGE", "1");//非空 为1跳转到主页面
        return page;
    }

    public void dispatchSwitchPage(final Context context) {
        // For TOUTIAO, the encrypted agent is fetched asynchronously and passed on even when
        // empty, unlike handleChannel's caller, which drops empty values.
        if (BaseAppUtil.getMediaChannel(mContext).equals(MediaChannelEnum.TOUTIAO)) {
            BaseAppUtil.fetchEncryptAgent(mContext, encryptAgent -> requestSwitchPage(context, encryptAgent));
        } else {
            String agentFromMETA = ChannelNewUtil.getChannel(mContext);
            L.log("StartActivity", "channelByMETA = " + agentFromMETA);
            // AndroidManifest.xml中获取不到，再重sp中获取
            if (TextUtils.isEmpty(agentFromMETA)) {
                agentFromMETA = ChannelNewUtil.getAgentFromSp(mContext);
                L.log("StartActivity", "channelBySp_1 = " + agentFromMETA);
                // sp中也获取不到
                if (TextUtils.isEmpty(agentFromMETA)) {
                    agentFromMETA = "";
                }
            }
            requestSwitchPage(context, agentFromMETA);
        }
    }
    /**
     *请求启动页图片接口
     */
    private void showBootScreenAds() {
        HttpParams httpParams = AppApi.createParams("bootScreenImage/list");
        NetRequest request = NetRequest.of(mContext);
        request.setParams(httpParams);
        request.request(AppApi.buildUrl("bootScreenImage/list"), new HttpJsonCallBackDialog<LaunchAdImageNet>() {
            @Override
            public void onDataSuccess(LaunchAdImageNet data) {
                L.log("StartActivityAileApplication", "data ==> " + data.toString());
                // The ViewPager is filled only for a non-empty image list, and dots are added only
                // for two or more images. With one image, the countdown still starts and there are
                // no dots.
                if (data != null && data.data != null&&data.data.size()>0) {
                    viewpager.setAdapter(new GuideAdapter(data.data));
                    //设置引导页标识
                    if(data.data.size()>1) {
                        createPageIndicators(data.data.size());
                    }

                    // Schedules the label ticks and the 4000 ms jump to openHomeScreen. This must
                    // happen at most once, because of the Timer's single-use rules.
                    startCountdown();
                } else {
                    L.log("StartActivity","直接进入主界面");
                    openHomeScreen(mContext);
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg,String completionInfo) {
                L.log("StartActivity", "获取失败" + errorNo + "---" + strMsg);
                L.log("StartActivity","直接进入主界面");
                // With a failed request, as with an empty list, the user goes to the next screen
                // without seeing any boot image.
                openHomeScreen(mContext);
            }
        });
    }
    /**
     * 跳转到主界面
     *
     * @param context
     */
    public void openHomeScreen(final Context context) {
        // With flag 0, the stored code decides. "1" and any unknown value open MainActivity, "2"
        // opens BbsWebActivity at AppApi.baseUrl, and "3" sets isOnlyShowDeal and opens
        // DealNewActivity. "4" and "5" each set their own SdkConstant flag and then open
        // MainActivity.
        if (launchFlag == 0) {
            String switchPage = readSwitchPage(context);
            L.log("StartActivity  AileApplication", " switchPage -> " + switchPage);
            if ("1".equals(switchPage)) {
                MainActivity.start(context, 0);
            } else if ("2".equals(switchPage)) {
                BbsWebActivity.start(context, AppApi.baseUrl);
            } else if ("3".equals(switchPage)) {
                SdkConstant.isOnlyShowDeal = true;
                DealNewActivity.launch(context);
            } else if ("4".equals(switchPage)) {
                SdkConstant.isOnlyShowVideo = true;
                MainActivity.start(context, 0);
            } else if ("5".equals(switchPage)) {
                SdkConstant.isOnlyShowBbsAndDeal = true;
                MainActivity.start(context, 0);
            } else {
                MainActivity.start(context, 0);
            }
        } else if (launchFlag == 1) {
            // flag为1时跳转到返利界面
            RebateActivity.start(mContext);
        }

        // Runs in every branch, so a launchFlag other than 0 or 1 just closes this screen without
        // opening another.
        finish();
    }

    /***********
     * 轮播图指示器  逻辑
     **********/
    // 根据页面数量分配指示器
    private void createPageIndicators(final int count) {

        // Clears any earlier dots, so calling this again does not stack a second set.
        llIndecators.removeAllViews();

        for (int i = 0; i < count; i++) {
            View view = new View(getApplicationContext());
            view.setBackgroundResource(R.drawable.dot_indicator);
            // Each dot is 30 × 30 px with a 40 px left margin, since LinearLayout.LayoutParams
            // sizes are in pixels.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    30, 30);
            params.leftMargin = 40;
            view.setLayoutParams(params);
            llIndecators.addView(view);
        }

        // A new listener is added on each call, and each one repaints all count dots.
        viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

                // On every scroll callback, the dot whose index equals position gets the focus
                // drawable and every other dot gets the plain one. For example, with 3 images and
                // position 1, only the middle dot is highlighted.
                for (int i = 0; i < count; i++) {
                    if (i == position) {
                        llIndecators
                                .getChildAt(i)
                                .setBackgroundResource(
                                        R.drawable.dot_focus_indicator);
                    } else {
                        llIndecators.getChildAt(i).setBackgroundResource(
                                R.drawable.dot_indicator);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }
}
