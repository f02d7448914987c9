/*
 * Builds a welfare center screen as one RecyclerView whose rows are welfare beans, each drawn by
 * the provider registered for its class. Every load runs as a fixed chain: loadRechargeCards
 * fetches the card list, then loadCouponList fetches coupons, and only when loggedIn is true does
 * loadWelfareData fetch the full detail. A null result or a failure at the coupon or detail step
 * falls back to the UnLoginData defaults. Each branch ends in refreshItems, which rebuilds the
 * shared items list from allData, giftBagData and couponData and then dismisses the loading
 * dialog. Login, logout and refresh events restart the chain, as does onRefresh.
 */
package com.quasanex.app.huov7.welfarecenter.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.ui.LoginActivityV1;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.welfarecenter.model.DaliyDataBean;
import com.quasanex.app.huov7.welfarecenter.model.DaliyWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.FreeCouponWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.GiftBagWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.HonorVipWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.LowPriceWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.PlatformWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.quasanex.app.huov7.welfarecenter.model.ScoreWelfareBean;
import com.quasanex.app.huov7.welfarecenter.model.UnLoginData;
import com.quasanex.app.huov7.welfarecenter.model.WelfareCenterAllData;
import com.quasanex.app.huov7.welfarecenter.provider.DaliyWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.FreeCouponWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.GiftBagWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.HonorVipWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.LowPriceWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.PlatformWelfareProvider;
import com.quasanex.app.huov7.welfarecenter.provider.ScoreWelfareProvider;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.rxvolley.LoadingDialogView;

import java.util.ArrayList;
import java.util.Iterator;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WelfareCenterActivity extends ImmerseActivity implements View.OnClickListener,
        SwipeRefreshLayout.OnRefreshListener {

    RecyclerView welfareList;

    /**
     * Bound to items. A row's layout is picked by the class of each entry, so refreshItems only
     * has to add beans in display order.
     */
    private MultiTypeAdapter adapter;
    //存放所有数据的集合
    private Items items = new Items();

    //是否登录
    boolean loggedIn = false;

    //每日福利的数据集合以及福利分组的数据集合
    private DaliyWelfareBean dailyWelfare = new DaliyWelfareBean();

    //积分福利的数据集合
    private ScoreWelfareBean scoreWelfare = new ScoreWelfareBean();

    //向服务器请求的所有数据
    private WelfareCenterAllData allData;
    /**
     * Holds the last non-null coupon response. A null response or a failure leaves the earlier
     * value in place, so refreshItems keeps showing it.
     */
    private FreeCouponWelfareBean couponData; //优惠券的数据
    /**
     * Holds the last non-null card response. Like couponData, it is only replaced by a non-null
     * result and is never cleared.
     */
    private GiftBagWelfareBean giftBagData; //礼品卡的数据

    private NestedScrollView scrollView;
    private LinearLayout closeLayout;

    /**
     * Second step of the chain, reached from loadRechargeCards whether the card request succeeded
     * or failed. A non-null result is stored and, when logged in, handed on to loadWelfareData.
     * Otherwise allData is reset to the defaults and the list is rebuilt without daily rows
     * (isShow false).
     */
    private void loadCouponList() {
        HttpParams httpParams = AppApi.createParams("WelfareCenter/couponList");
        NetRequest of = NetRequest.of(WelfareCenterActivity.this);
        of.setEnabled(false);
        of.setParams(httpParams);
        of.request(AppApi.buildUrl("WelfareCenter/couponList"), new HttpJsonCallBackDialog<FreeCouponWelfareBean>() {
            @Override
            public void onDataSuccess(FreeCouponWelfareBean data) {
                if (data != null) {
                    Log.e("\u731c\u4f60\u559c\u6b22\u7684\u6570\u636e\uff1a", data.toString());
                    couponData = data;
                    // loggedIn is read when the response arrives, not when the request was sent,
                    // so a login or logout event in between decides which branch runs.
                    if (loggedIn) {
                        /**
                         * 调用接口获取到所有数据成功之后，现将数据全部放到集合，然后判断
                         * list集合里面显示先后顺序
                         */
                        loadWelfareData();
                    } else {
                        //未登录
                        allData = UnLoginData.getAllData();
                        refreshItems(false);
                    }
                } else {
                    //使用未登录时的默认数据
                    allData = UnLoginData.getAllData();
                    refreshItems(false);
                }
            }
            @Override
            public void onFailure(int errorNo, String strMsg, String two) {
                super.onFailure(errorNo, strMsg, two);
                L.log("\u4f18\u60e0\u5238\u9519\u8bef\uff1a" + strMsg);
                //使用未登录时的默认数据
                allData = UnLoginData.getAllData();
                refreshItems(false);
            }
        });
    }

    private LoadingDialogView loadingDialog;

    /**
     * Must run after setContentView because it looks views up. It reads the isLogin extra written
     * by start, which defaults to false when absent.
     */
    private void initViews() {

        loggedIn = getIntent().getBooleanExtra("isLogin",false);

        loadingDialog = new LoadingDialogView(mContext);
        // The dialog cannot be cancelled; only refreshItems and onDestroy dismiss it.
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("\u6b63\u5728\u751f\u6210\u60a8\u7684\u4e13\u5c5e\u798f\u5229\uff0c\u8bf7\u7a0d\u7b49...");
        closeLayout = findViewById(R.id.ll_close);
        closeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        scrollView = findViewById(R.id.nscview);

        welfareList = findViewById(R.id.rl_welfare_list);

        // The adapter keeps a reference to the items field, so refreshItems must clear and refill
        // that same list rather than assign a new one.
        adapter = new MultiTypeAdapter(items);
        //注册每日福利的ViewProvider
        adapter.register(DaliyWelfareBean.class, new DaliyWelfareProvider());
        //注册积分福利的ViewProvider
        adapter.register(ScoreWelfareBean.class, new ScoreWelfareProvider());
        //注册平台道具福利的ViewProvider
        adapter.register(PlatformWelfareBean.class, new PlatformWelfareProvider());

        //充值卡的ViewProvider
        adapter.register(GiftBagWelfareBean.class, new GiftBagWelfareProvider(mContext));
        //注册猜你喜欢福利的ViewProvider
        adapter.register(FreeCouponWelfareBean.class, new FreeCouponWelfareProvider());

        //注册荣耀，官方道具礼包的ViewProvider
        adapter.register(HonorVipWelfareBean.class, new HonorVipWelfareProvider());

        //注册低价游戏福利的ViewProvider
        adapter.register(LowPriceWelfareBean.class, new LowPriceWelfareProvider());

        // An IndexOutOfBoundsException thrown during layout is printed and swallowed here instead
        // of ending the activity.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };

        welfareList.setLayoutManager(layoutManager);
        // Turning off nested scrolling lets the surrounding NestedScrollView do all the scrolling,
        // with the list laid out at full height inside it.
        welfareList.setNestedScrollingEnabled(false);
        welfareList.setItemAnimator(new RecyclerViewNoAnimator());
        welfareList.setAdapter(adapter);
        // Keeps up to 40 off-screen rows cached so they are not rebound while scrolling.
        welfareList.setItemViewCacheSize(40);

        // Gives refreshItems a non-null allData before any response arrives, because every
        // refreshItems call reads allData directly.
        allData = UnLoginData.getAllData();

        /**
         * 接口请求的顺序是这样的：
         * 1、获取到礼品卡的数据
         * 2、获取到优惠券的数据
         * 3、调用接口获取到所有数据成功之后，现将数据全部放到集合，然后判断
         * list集合里面显示先后顺序
         */
        loadRechargeCards(true);
    }


    /**
     * Receives plain String events on the main thread and acts only on
     * LoginActivityV1.LOGIN_SUCCESS. It then reloads with the blocking dialog shown.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void LoginSuccessEvent(String value) {
        if (LoginActivityV1.LOGIN_SUCCESS.equals(value)) {
            loggedIn = true;
            if (scrollView != null) {
                // Stops any ongoing fling first so the smooth scroll to the top is not overridden
                // by leftover momentum.
                scrollView.fling(0);
                scrollView.smoothScrollTo(0, 0);
            }
            /**
             * 接口请求的顺序是这样的：
             * 1、获取到礼品卡的数据
             * 2、获取到优惠券的数据
             * 3、调用接口获取到所有数据成功之后，现将数据全部放到集合，然后判断
             * list集合里面显示先后顺序
             */
            loadRechargeCards(true);
        }
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * Third step, reached only from loadCouponList when logged in. It posts an empty
     * BaseRequestBean encoded by HttpParamsBuild, whose auth key is passed to the decoding
     * callback. A non-null result is shown with daily rows, while a null result or a failure falls
     * back to the defaults without them.
     */
    public void loadWelfareData() {
        String url = AppApi.buildUrl("WelfareCenter/detail");
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));

        HttpNoLoginCallbackDecode<WelfareCenterAllData> callback = new HttpNoLoginCallbackDecode<WelfareCenterAllData>(mContext, httpParamsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(WelfareCenterAllData data) {

                /**
                 * 注意：这里不能把对象保存到全局变量allData，首先需要判断获取到当前的数据和已经缓存的数据是否相同
                 * 相同不需要刷新页面，不同才需要
                 */
                if (null != data) {
                    L.log("\u798f\u5229\u4e2d\u5fc3\u6240\u6709\u6570\u636e\uff1a" + data.toString());
                    //处理新人开始任务的逻辑
                    SdkConstant.isNewUserAddKingkong = data.getFreshmanGift().isShowAccess();
                    SdkConstant.isStartTask = data.getFreshmanGift().isStartTask();
                    SdkConstant.isOpenNeWUserBigGift = data.getFreshmanGift().getStage();
                    //荣耀VIP等级需要向每日福利里面设置一份
                    for (int i = 0; i < data.getTodayWelfare().size(); i++) {
                        // Copies the top-level glory VIP level into every daily entry so each
                        // daily row carries it on its own bean.
                        data.getTodayWelfare().get(i).setGloryVipLevel(data.getGloryVipLevel());
                    }
                    // The cached allData is replaced only when the new detail differs from it,
                    // which relies on WelfareCenterAllData.equals. Either way the page is rebuilt
                    // with the daily rows, so newly fetched card and coupon data appear.
                    if (allData != null && !allData.equals(data)) {
                        L.log("\u5237\u65b0\u6570\u636e\u6570\u636e\u76f8\u7b49\uff1a001" + allData.toString());
                        L.log("\u5237\u65b0\u6570\u636e\u6570\u636e\u76f8\u7b49\uff1a002" + data.toString());
                        allData = data;//重置缓存的数据
                        refreshItems(true);
                    } else {
                        L.log("\u5237\u65b0\u6570\u636e\u6570\u636e\u76f8\u7b49\uff1a003" + allData.toString());
                        L.log("\u5237\u65b0\u6570\u636e\u6570\u636e\u76f8\u7b49\uff1a004" + data.toString());
                        refreshItems(true);
                    }
                } else {
                    allData = UnLoginData.getAllData();
                    refreshItems(false);
                }
            }

            @Override
            public void onFailure(String code, String t) {
                super.onFailure(code, t);
                L.log("\u798f\u5229\u4e2d\u5fc3\u6240\u6709\u6570\u636e\u9519\u8bef\uff1a" + t);
                //使用未登录时的默认数据
                allData = UnLoginData.getAllData();
                refreshItems(false);
            }

        };
        // Turns off the callback's own toast and loading view; the activity's loadingDialog covers
        // the wait instead.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(url, httpParamsBuild.getHttpParams(), callback);

    }

    @Override
    public void finish() {
        super.finish();
        // The exit animation is set right after super.finish so it applies to this closing
        // transition.
        overridePendingTransition(0, R.anim.welfare_exit);//关闭Activity后的动画
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //重写动画
        overridePendingTransition(R.anim.welfare_enter, R.anim.welfare_enter_before);
        setContentView(R.layout.activity_welfare_center);


        // Registration must come before initViews starts the first request, and it is paired with
        // unregister in onDestroy.
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Dismisses a dialog still showing when the activity is destroyed, so its window does not
        // stay attached to a dead activity.
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event) {
        // A logout event sets loggedIn to false, so the following chain falls back to the
        // unlogged defaults.
        loggedIn = false;
        loadRechargeCards(false);
    }

    @Override
    public void onRefresh() {
        // Swipe-to-refresh reruns the whole chain without the blocking dialog.
        loadRechargeCards(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh_data(RefreshWelfareCenterEvent event) {
        // Reloads the page whenever any RefreshWelfareCenterEvent is posted, again without the
        // dialog.
        loadRechargeCards(false);
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(WelfareCenterActivity.this, true);
    }

    /**
     * First step of the chain. isShow is true only from initViews and a login success, which are
     * the only paths that show the blocking dialog.
     */
    private void loadRechargeCards(boolean isShow) {
        if (isShow){
            loadingDialog.show();
        }
        HttpParams httpParams = AppApi.createParams("WelfareCenter/gameRechargeCardList");
        NetRequest of = NetRequest.of(WelfareCenterActivity.this);
        of.setEnabled(false);
        of.setParams(httpParams);
        of.request(AppApi.buildUrl("WelfareCenter/gameRechargeCardList"), new HttpJsonCallBackDialog<GiftBagWelfareBean>() {
            @Override
            public void onDataSuccess(GiftBagWelfareBean data) {
                if (data != null) {
                    Log.e("\u798f\u5229\u4e2d\u5fc3648\u7684\u6570\u636e\uff1a", data.toString());
                    giftBagData = data;
                }
                // Called even when data is null, so the chain always goes on to the coupon
                // request.
                loadCouponList();
            }
            @Override
            public void onFailure(int errorNo, String strMsg, String two) {
                super.onFailure(errorNo, strMsg, two);
                L.log("\u798f\u5229\u4e2d\u5fc3648\u7684\u6570\u636e\u9519\u8bef\uff1a" + strMsg);
                loadCouponList();
            }
        });
    }

    /**
     * Starts the screen; isLogin is stored under the "isLogin" extra that initViews reads.
     */
    public static void start(Context context,boolean isLogin)  {
        Intent starter = new Intent(context, WelfareCenterActivity.class);
        starter.putExtra("isLogin",isLogin);
        context.startActivity(starter);
    }

    /**
     * 刷新数据，并处理
     */
    private void refreshItems(boolean isShow) {
        // Rebuilds rows in a fixed order: daily rows (only when isShow is true and there is at
        // least one group), then score, platform, gift bag and coupon (each only when non-empty),
        // then honor VIP and low price. Items is cleared first so repeated refreshes do not stack
        // rows.
        items.clear();

        //处理积分福利的数据
        scoreWelfare.setScoreDataBeans(allData.getScore());
        scoreWelfare.setTotalScore(allData.getTotalScore());
        scoreWelfare.setVip(allData.isVip());

        //处理每日福利的数据

        if (isShow) {
            ArrayList<DaliyDataBean> daliyDataBeans = new ArrayList<>();
            ArrayList<ArrayList<DaliyDataBean>> groups = buildDailyGroups(allData);
            dailyWelfare.setList(groups);
            // Zero groups means no daily entries survived filtering, so the daily row is left out
            // instead of drawn empty.
            if (dailyWelfare != null && dailyWelfare.getList().size() != 0) {
                items.add(dailyWelfare);
            }
        }

        items.add(scoreWelfare);
        items.add(new PlatformWelfareBean());
        if (giftBagData != null && giftBagData.getData() != null && giftBagData.getData().size() != 0) {
            items.add(giftBagData);
        }

        if (couponData != null && couponData.getData() != null && couponData.getData().size() != 0) {
            items.add(couponData);
        }
        //向集合添加荣耀vip和官方道具的实体类
        items.add(new HonorVipWelfareBean());
        //向集合添加低价游戏的实体类
        items.add(new LowPriceWelfareBean());
        // A full dataset notification is used because the whole list was rebuilt. With
        // RecyclerViewNoAnimator set, no change animation plays.
        adapter.notifyDataSetChanged();
        if (loadingDialog != null && loadingDialog.isShowing()){
            loadingDialog.dismiss();
        }
    }

    /**
     * 构建每日福利的全部分组数据
     *
     */
    private ArrayList<ArrayList<DaliyDataBean>> buildDailyGroups(WelfareCenterAllData allData) {
        // Splits the daily entries into rows of three for the daily provider, padding the last row
        // with nulls.
        L.log("\u5220\u9664\u4e4b\u524d\uff1a" + allData.getTodayWelfare().size());
        ArrayList<ArrayList<DaliyDataBean>> groups = new ArrayList<>();
        //处理每日福利数据的分组逻辑
        ArrayList<DaliyDataBean> allDailys = new ArrayList<>();
        if (allData.getTodayWelfare() != null) {
            // When SdkConstant.isRequestNewUserWelfare is set, every entry is kept; otherwise
            // entries of type 2, 3, 6 or 7 are removed. The removal goes through the iterator of
            // allData's own list, so those entries also disappear from allData.
            if (SdkConstant.isRequestNewUserWelfare) {

            } else {
                Iterator<DaliyDataBean> iterator = allData.getTodayWelfare().iterator();
                while (iterator.hasNext()) {
                    DaliyDataBean next = iterator.next();
                    if (next.getType() == 2 || next.getType() == 3 || next.getType() == 6 || next.getType() == 7) {
                        iterator.remove();
                    }
                }
            }
            L.log("\u5220\u9664\u4e4b\u540e\uff1a" + allData.getTodayWelfare().size());
            allDailys.addAll(allData.getTodayWelfare());
        }
        // Pads the list to a multiple of three. For example, 7 entries give 7 % 3 == 1, so two
        // nulls are added to reach 9. Then 9 % 3 == 0 skips the next check, and 8 entries get one
        // null the same way.
        if (allDailys.size() % 3 == 1) {
            allDailys.add(null);
            allDailys.add(null);
        }
        if (allDailys.size() % 3 == 2) {
            allDailys.add(null);
        }
        DaliyDataBean[] daliys = new DaliyDataBean[allDailys.size()];
        allDailys.toArray(daliys);
        // The size is now a multiple of three, so this gives exactly size / 3 rows. For 9 entries,
        // that is 3 rows, and the last row of a padded 7-entry list is [e7, null, null].
        DaliyDataBean[][] daliyGroups = new DaliyDataBean[allDailys.size() / 3][3];
        int index = -1;
        for (int i = 0; i < allDailys.size() / 3; i++) {
            for (int j = 0; j < 3; j++) {
                index += 1;
                daliyGroups[i][j] = daliys[index];
            }
        }

        // Turns each row of three into its own list, keeping the null padding so every group has
        // exactly three slots.
        for (int i = 0; i < allDailys.size() / 3; i++) {
            ArrayList<DaliyDataBean> daliyDataBeans = new ArrayList<>();
            for (DaliyDataBean daliyDataBean : daliyGroups[i]) {
                daliyDataBeans.add(daliyDataBean);
            }
            groups.add(daliyDataBeans);
        }
        return groups;

    }
}
