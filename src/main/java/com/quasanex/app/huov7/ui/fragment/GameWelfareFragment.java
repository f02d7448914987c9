/*
 * Shows a game's welfare page from the game id, name and trial-server flag that newInstance stores
 * as arguments: two gift pages in a pager with matching tabs, a horizontal coupon list, an
 * activity list collapsed to three rows, and a rebate card read from SdkConstant.rebateInfoBean.
 * initViews builds the views and starts the coupon and activity loads, and onFragmentStartLazy
 * fills the rebate card on each start. Taking a coupon runs a chain of requests: the coupon list's
 * took listener stores selectedCoupon, checkLoginThen(1) calls user/isLogin, checkFullVerify calls
 * user/isFullVerify, loadSmallAccounts shows an account picker, and takeCoupon posts the claim and
 * then reloads the coupons. The fragment registers with EventBus in onCreateViewLazy and
 * unregisters in onDestroyViewLazy.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.WelfareCouponAdapter;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.model.EmptyBean;
import com.quasanex.app.huov7.coupon.model.ConponAccountBean;
import com.quasanex.app.huov7.coupon.model.DownLoadGameEvent;
import com.quasanex.app.huov7.coupon.model.GetConponAccountList;
import com.quasanex.app.huov7.coupon.model.GetConponAccountListRequest;
import com.quasanex.app.huov7.coupon.ui.dialog.DialogConponGetAccount;
import com.quasanex.app.huov7.coupon.ui.dialog.DialogConponNotTake;
import com.quasanex.app.huov7.coupon.ui.dialog.DialogConponexplain;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CommonGiftEvent;
import com.quasanex.app.huov7.model.GameActivityBean;
import com.quasanex.app.huov7.model.GameActivityResultBean;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;
import com.quasanex.app.huov7.model.NewTookCouponRequestBean;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.model.WelfareCouponBean;
import com.quasanex.app.huov7.model.WelfareCouponResultBean;
import com.quasanex.app.huov7.provider.GameActivityProvider;
import com.quasanex.app.huov7.provider.GiftEmptyProvider;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.snatchtreasure.view.TreasureVerifyOrBindDialogUtil;
import com.quasanex.app.huov7.ui.GameActivityPage;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.view.CustomViewPagerNew;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 游戏福利
 */
public class GameWelfareFragment extends AutoLazyFragment {

    /**
     * Pager holding the two gift pages; the two tab TextViews show which page is current.
     */
    @BindView(R.id.vp_gift)
    CustomViewPagerNew vp_gift;
    @BindView(R.id.cv_conpon)
    CardView cv_conpon;
    @BindView(R.id.rlv_coupons)
    RecyclerView rlv_coupons;//优惠券列表
    @BindView(R.id.tv_conpon_explain)
    TextView tv_conpon_explain;
    @BindView(R.id.tv_tab_common_gift)
    TextView tv_tab_common_gift;
    @BindView(R.id.tv_tab_timelimit_gift)
    TextView tv_tab_timelimit_gift;
    @BindView(R.id.cv_rebate_container)
    CardView cv_rebate_container;
    @BindView(R.id.cv_activities_container)
    CardView cv_activities_container;
    @BindView(R.id.ll_my_gift_list)
    LinearLayout ll_my_gift_list;//我的礼券
    @BindView(R.id.expand_text_rebate)
    ExpandableTextView expandTextRebate;//返利内容
    @BindView(R.id.ll_rebate_container)
    View ll_rebate_container;//返利模块
    @BindView(R.id.iv_rebate_tip)
    ImageView iv_rebate_tip;//返利说明图标
    @BindView(R.id.ll_gift_title_container)
    LinearLayout ll_gift_title_container;//礼包标签栏
    @BindView(R.id.tv_apply)
    TextView tv_apply;//申请返利
    @BindView(R.id.rlv_game_activities)
    RecyclerView rlv_game_activities;//活动列表
    @BindView(R.id.ll_see_history_activity)
    View ll_see_history_activity;//点击查看历史活动记录
    @BindView(R.id.rl_activity_title)
    View rl_activity_title;//游戏优惠活动标题
    @BindView(R.id.iv_see_all)
    ImageView iv_see_all;//匹配显示所有活动或者前三条的图标

    /**
     * Order matters: index 0 is the common gift page and index 1 is the time-limited page,
     * matching the positions used by updateTabState and the tab clicks.
     */
    private ArrayList<Fragment> fragments = new ArrayList<>();//游戏礼包列表在viewPage里面那个区域切换

    /**
     * Read from the arguments in initViews and sent as the "gameId" parameter of the coupon and
     * activity requests; it stays null when there are no arguments.
     */
    private String gameId = null;
    private String gameName = null;
    /**
     * Decides whether the gift tab bar may show, and is passed on to GameActivityProvider and
     * GameActivityPage.
     */
    private boolean isEnterTrailer = false;//是否进入过体验服
    private WelfareCouponAdapter couponAdapter;
    /**
     * Replaced with the response list on each successful coupon load.
     */
    private List<WelfareCouponBean> coupons = new ArrayList<>();
    MultiTypeAdapter activityAdapter;

    /**
     * Backing list of activityAdapter; it holds GameActivityBean rows or an EmptyBean, and the
     * list shown changes only after notifyDataSetChanged.
     */
    Items activityItems = new Items();
    /**
     * Full list from the last activity load, sorted by validType; null until a load returns a
     * non-empty list.
     */
    List<GameActivityBean> activityList;
    /**
     * Set only when the small-account list is non-empty; both takeCoupon callbacks dismiss it.
     */
    private DialogConponGetAccount accountDialog;

    /**
     * Set by the coupon adapter's took listener before the claim chain starts; loadSmallAccounts
     * and takeCoupon both read its game id, batch code and coupon id.
     */
    private WelfareCouponBean selectedCoupon;

    /**
     * One handler for all bound clicks, chosen by view id.
     */
    @OnClick({R.id.tv_tab_common_gift, R.id.ll_see_history_activity,
            R.id.tv_tab_timelimit_gift, R.id.ll_all_rebate_container,
            R.id.tv_click_feedback, R.id.iv_see_all,
            R.id.iv_rebate_apply, R.id.tv_rebate_apply,})
    public void onClick(View view) {
        switch (view.getId()) {
            // Toggles between the first three rows and the full list, for lists with more than
            // three entries. Example: with five activities collapsed, a click adds all five and
            // shows the pack-up icon; the next click clears and re-adds items 0 to 2.
            case R.id.iv_see_all: {
                // 显示所有活动或者前三条件
                activityItems.clear();
                // The flag still holds the state from before this click, so true means the list is
                // collapsing now.
                if (allActivitiesShown) {
                    iv_see_all.setImageDrawable(getResources().getDrawable(R.mipmap.look_at_all_icon));
                    if (activityList != null && activityList.size() > 3) {
                        activityItems.add(activityList.get(0));
                        activityItems.add(activityList.get(1));
                        activityItems.add(activityList.get(2));
                    }
                } else {
                    iv_see_all.setImageDrawable(getResources().getDrawable(R.mipmap.pack_up_icon));
                    if (activityList != null && activityList.size() > 3) {
                        activityItems.addAll(activityList);
                    }
                }
                // Flipped after the rebuild, so it always describes what is on screen.
                allActivitiesShown = !allActivitiesShown;
                activityAdapter.notifyDataSetChanged();
                break;
            }
            case R.id.iv_rebate_apply:
            case R.id.tv_rebate_apply:
                RebateActivity.start(mContext);
                break;
            case R.id.ll_all_rebate_container:
                // Passes the click on so that tapping anywhere in the container expands or
                // collapses the text.
                expandTextRebate.onClick(view);//内容调用onClick才能展开
                break;
            case R.id.ll_see_history_activity:
                GameActivityPage.start(mContext, gameId, isEnterTrailer);
                break;
            case R.id.tv_tab_common_gift:
                // The tab state is set before the pager moves; onPageSelected sets it again when
                // the page changes.
                updateTabState(0);
                vp_gift.setCurrentItem(0);
                break;
            case R.id.tv_tab_timelimit_gift:
                updateTabState(1);
                vp_gift.setCurrentItem(1);
                break;
            //信息采集
            case R.id.tv_click_feedback:
                // Checks the login first; when that fails, the login screen opens instead of the
                // feedback form.
                AuthLoginUtil.getInstance().checkIsLogin(mContext, new AuthLoginUtil.OnLoginListener() {
                    @Override
                    public void onSuccess() {
                        // A null game name or id is sent as an empty string.
                        FeedBackApplyActivity.launchWithGame(mContext, gameName == null ? "" : gameName, gameId != null ? gameId : "");
                    }

                    @Override
                    public void onFailure(String msg) {
                        AuthLoginUtil.getInstance().login(mContext, false);
                    }
                });
                break;
        }
    }

    /**
     * Shows the rebate tip dialog. Each instance keeps one dialog, so calling show again on the
     * same instance first dismisses the earlier one.
     */
    class TipDialogUtil {
        private Dialog dialog;

        public void show(Context context) {
            dismiss();
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_rebate_tip_layout, null);
            dialog = new Dialog(context, R.style.dialog_bg_style);
            dialog.setContentView(view);
            TextView tv_i_know = view.findViewById(R.id.tv_i_know);
            tv_i_know.setOnClickListener(view1 -> dismiss());
            Window dialogWindow = dialog.getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();//获取属性
            // Width is the screen width minus 30dp. Example: a 1080px screen at 3x density loses
            // 90px, giving 990px.
            lp.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30.0F);
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialogWindow.setAttributes(lp);
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        }

        private void dismiss() {
            if (dialog != null) {
                dialog.dismiss();
            }
        }
    }

    /**
     * 有普通礼包且未进入体验服时显示礼包标签栏
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNoCommonGiftEvent(CommonGiftEvent event) {
        // The bar stays hidden after the trial server has been entered, even when common gifts
        // exist.
        if (event.getHasGift() && ! isEnterTrailer) {
            ll_gift_title_container.setVisibility(View.VISIBLE);
        } else {
            ll_gift_title_container.setVisibility(View.GONE);
        }
    }

    /**
     * Posts an empty paged request to user/isLogin. On success, action 1 goes on to the
     * verification check and action 2 opens the gift list; any other action does nothing. A
     * failure is only logged.
     */
    private void checkLoginThen(int action) {
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback gets the auth key from the same params build whose params are posted.
        HttpCallbackDecode<Object> httpCallbackDecode = new HttpCallbackDecode<Object>(getContext(), build.getAuthkey()) {

            @Override
            public void onDataSuccess(Object gameDetailV2Bean) {
                if (action == 1) {
                    checkFullVerify();
                } else if (action == 2) {
                    MineGiftCouponListActivityNew.startWithTypeAndTitle(mContext, 0, "礼包");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(mTag, code + " " + msg);
            }

            @Override
            public void onDataSuccess(Object o, String code, String msg) {
                super.onDataSuccess(o, code, msg);
            }
        };
        // A toast is allowed, but no loading indicator is shown, so the check runs quietly.
        httpCallbackDecode.setShowTs(true);
        httpCallbackDecode.setLoadingCancel(false);
        httpCallbackDecode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"), build.getHttpParams(), httpCallbackDecode);
    }

    /**
     * 加载小号列表
     */

    private void loadSmallAccounts() {
        // Needs selectedCoupon to be non-null; it is set by the took listener in loadCoupons
        // before this chain is reached.
        GetConponAccountListRequest request = new GetConponAccountListRequest(selectedCoupon.getGameId(),
                selectedCoupon.getCouponBatchCode());
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));
        HttpCallbackDecode<GetConponAccountList> httpCallbackDecode = new HttpCallbackDecode<GetConponAccountList>(mContext, paramsBuild.getAuthkey()) {

            @Override
            public void onDataSuccess(GetConponAccountList data) {
                Log.e(mTag, "我的小号列表: " + (data == null ? "" : data.toString()));
                // A missing or empty account list opens the not-taken dialog; its confirm posts
                // DownLoadGameEvent(true), guarded against fast repeat clicks.
                if (data == null || data.getList() == null || data.getList().size() == 0) {
                    DialogConponNotTake mDialogConponNotTake = new DialogConponNotTake();
                    mDialogConponNotTake.show(mContext, new DialogConponNotTake.ClickDownloadlisener() {
                        @Override
                        public void onConfirm() {
                            if (!CommonUtil.isFastClick()) {
                                EventBus.getDefault().post(new DownLoadGameEvent(true));
                            }
                        }
                    });

                } else {
                    // Each account becomes a grid entry holding its nickname, an unselected state,
                    // its small account id and its took flag, with each element cast to
                    // ConponAccountBean.
                    List<GiftAccount_grid_bean> mAccountNameList = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        mAccountNameList.add(new GiftAccount_grid_bean(((ConponAccountBean) data.getList().get(i)).getNickname(), false,
                                ((ConponAccountBean) data.getList().get(i)).getSmallAccountId(), ((ConponAccountBean) data.getList().get(i)).isTook()));
                    }
                    accountDialog = new DialogConponGetAccount();
                    accountDialog.show(mContext, mAccountNameList, new DialogConponGetAccount.ConfirmDialogListener() {
                        @Override
                        public void onAccountSelected(int id) {
                            Log.e(mTag, "选中小号ID: " + id);
                            // The picked id is turned into a string, which takeCoupon sends as the
                            // member id.
                            takeCoupon("" + id);
                        }

                    });
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                // After the base handling, a fixed failure toast is shown.
                T.show(mContext, "请求失败");
            }
        };
        httpCallbackDecode.setShowTs(false);
        httpCallbackDecode.setLoadingCancel(false);
        // Unlike the other requests here, this one shows a loading indicator.
        httpCallbackDecode.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/coupon/smallAccountList"), paramsBuild.getHttpParams(), httpCallbackDecode);
    }

    /**
     * Posts game/coupon/listV2 for gameId. A non-empty result replaces the list and builds a new
     * adapter with its listener; an empty or failed result hides the coupon card. takeCoupon calls
     * this again after a claim so that the took state refreshes.
     */
    private void loadCoupons() {
        HttpParams httpParams = AppApi.createParams("game/coupon/listV2");
        httpParams.put("gameId", gameId);
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);
        netRequest.request(AppApi.buildUrl("game/coupon/listV2"),
                new HttpJsonCallBackDialog<WelfareCouponResultBean>() {
                    @Override
                    public void onDataSuccess(WelfareCouponResultBean data) {
                        if (data != null && data.getData() != null && data.getData().size() > 0){
                            coupons = data.getData();
                            couponAdapter = new WelfareCouponAdapter(coupons);
                            rlv_coupons.setAdapter(couponAdapter);
                            // The bean is stored even on a fast repeat click; the login chain
                            // starts only when the click is not a fast repeat.
                            couponAdapter.setOnTookListener((bean, adapter1) -> {
                                selectedCoupon = bean;
                                if (!CommonUtil.isFastClick()) {
                                    checkLoginThen(1);
                                }
                            });
                        }else {
                            cv_conpon.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFailure(int i, String s, String s1) {
                        super.onFailure(i, s, s1);
                        cv_conpon.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * 加载游戏活动列表
     */
    private void loadGameActivities() {
        // Requests game/gameActivityList for gameId with type 1.
        HttpParams httpParams = AppApi.createParams("game/gameActivityList");
        httpParams.put("gameId", gameId);
        httpParams.put("type", 1);
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);
        netRequest.request(AppApi.buildUrl("game/gameActivityList"),
                new HttpJsonCallBackDialog<GameActivityResultBean>() {
                    @Override
                    public void onDataSuccess(GameActivityResultBean data) {
                        // With no data, the title, the card and the see-all icon are all hidden.
                        if (data == null || data.getData() == null) {
                            rl_activity_title.setVisibility(View.GONE);
                            cv_activities_container.setVisibility(View.GONE);
                            iv_see_all.setVisibility(View.GONE);
                            activityAdapter.notifyDataSetChanged();
                            return;
                        }
                        cv_activities_container.setVisibility(View.VISIBLE);
                        // Counts the entries in the returned list, treating a null list as zero,
                        // so the history link shows only when at least one activity came back.
                        int totalCount = data.getData().getList() == null ? 0 : data.getData().getList().size();
                        if (totalCount > 0) {
                            ll_see_history_activity.setVisibility(View.VISIBLE);
                        } else {
                            ll_see_history_activity.setVisibility(View.GONE);
                        }

                        if (data.getData().getList() == null || data.getData().getList().size() <= 0) {

                            if (totalCount > 0) {
                                EmptyBean emptyBean = new EmptyBean("目前暂无进行中的活动");
                                emptyBean.setBgColor(R.color.white);
                                activityItems.add(emptyBean);
                            } else {
                                rl_activity_title.setVisibility(View.GONE);
                                cv_activities_container.setVisibility(View.GONE);
                                iv_see_all.setVisibility(View.GONE);
                            }
                        } else {
                            activityList = data.getData().getList();
                            // Sorts ascending by validType, using subtraction as the comparator.
                            // Example: types 2, 0, 1 become 0, 1, 2.
                            Collections.sort(activityList, (o1, o2) -> o1.getValidType() - o2.getValidType());
                            // Three or fewer entries are all shown and the toggle is hidden;
                            // longer lists show the first three, matching allActivitiesShown being
                            // false. Rows are appended, relying on initViews having cleared
                            // activityItems first.
                            if (activityList.size() <= 3) {
                                activityItems.addAll(activityList);
                                iv_see_all.setVisibility(View.GONE);
                            } else {
                                activityItems.add(activityList.get(0));
                                activityItems.add(activityList.get(1));
                                activityItems.add(activityList.get(2));
                                iv_see_all.setVisibility(View.VISIBLE);
                            }

                        }

                        activityAdapter.notifyDataSetChanged();

                    }
                });
    }

    /**
     * True while the activity list is expanded; initViews resets it to false.
     */
    private boolean allActivitiesShown;

    /**
     * Posts user/isFullVerify. Status 0 or 1 opens the verify or bind dialog, and status 2, 3 or 4
     * moves on to loadSmallAccounts; any other status does nothing. A failure is only logged.
     */
    private void checkFullVerify() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<OptStatusBean> httpCallback = new HttpCallbackDecode<OptStatusBean>(mContext, build.getAuthkey()) {

            @Override
            public void onDataSuccess(OptStatusBean bean) {
                // The response bean is read without a null check.
                int status = bean.getStatus();
                if (status == 0 || status == 1) {
                    //未完成验证，弹出验证或绑定对话框
                    new TreasureVerifyOrBindDialogUtil().showBindPhoneDialog(mContext);
                } else if (status == 2 || status == 3 || status == 4) {
                    //已验证，加载小号列表
                    loadSmallAccounts();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(mTag, "code = " + code + "\n  " +
                        "msg = " + msg);
            }
        };
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isFullVerify"), build.getHttpParams(), httpCallback);
    }

    @Override
    protected void onDestroyViewLazy() {
        // Unregisters from EventBus, matching the registration in onCreateViewLazy.
        EventBus.getDefault().unregister(this);
        super.onDestroyViewLazy();
    }

    /**
     * Reads the arguments, builds both gift pages, the pager, the coupon list and the activity
     * list, then starts both loads. It runs after setContentView in onCreateViewLazy.
     */
    private void initViews() {
        Bundle bundle = getArguments();
        if (null != bundle) {
            gameId = bundle.getString("gameId", null);
            gameName = bundle.getString("gameName", null);
            isEnterTrailer = bundle.getBoolean("isEnterTrailer", false);
        }
        CommonGiftFragment commonFrag = CommonGiftFragment.newInstance(gameId);
        TimeLimitGiftFragment timeLimitFragment = TimeLimitGiftFragment.newInstance(gameId);
        //我的礼券列表
        ll_my_gift_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!CommonUtil.isFastClick()) {
                    checkLoginThen(2);
                }
            }
        });
        //优惠券说明
        tv_conpon_explain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogConponexplain mDialogConponNotTake = new DialogConponexplain();
                mDialogConponNotTake.show(mContext);
            }
        });

        // Clearing first means that running this again starts with empty lists and a collapsed
        // activity list.
        fragments.clear();
        activityItems.clear();
        allActivitiesShown = false;
        fragments.add(commonFrag);
        fragments.add(timeLimitFragment);

        vp_gift.setAdapter(new MPagerAdapter(getChildFragmentManager()));
        vp_gift.setCanScroll(true);
        // A limit of 2 keeps both gift pages alive while switching between them.
        vp_gift.setOffscreenPageLimit(2);
        updateTabState(0);
        vp_gift.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Keeps the tab buttons in step when the user swipes instead of tapping a tab.
                updateTabState(i);
                vp_gift.setCurrentItem(i);
                vp_gift.requestLayout();
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        cv_conpon.setVisibility(View.VISIBLE);
        rlv_coupons.setLayoutManager(new LinearLayoutManager(mContext, RecyclerView.HORIZONTAL, false));
        rlv_coupons.setNestedScrollingEnabled(false);
        rlv_coupons.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // The first item gets 13dp on the left and every item gets 13dp on the right.
                // Example: three items give 13dp margins at both ends and 13dp gaps between them.
                int leftPadding = BaseAppUtil.dpToPx(mContext, 13.0F);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.left = leftPadding;
                }
                outRect.right = leftPadding;
            }
        });

        //活动列表给定
        rlv_game_activities.setLayoutManager(new MyLinearLayoutManager(mContext));
        // Both row types are registered because activityItems may hold an EmptyBean as well as
        // activities.
        activityAdapter = new MultiTypeAdapter(activityItems);
        activityAdapter.register(GameActivityBean.class, new GameActivityProvider(isEnterTrailer));
        activityAdapter.register(EmptyBean.class, new GiftEmptyProvider(null));
        rlv_game_activities.setAdapter(activityAdapter);

        loadGameActivities();
        loadCoupons();//单独加载优惠券列表
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        super.onCreateViewLazy(savedInstanceState);

        setContentView(R.layout.fragment_game_welfare);
        // Registered before initViews and balanced by the unregister in onDestroyViewLazy.
        EventBus.getDefault().register(this);
        initViews();

    }

    /**
     * The current tab is shown by disabling its button; positions other than 0 and 1 change
     * nothing.
     */
    public void updateTabState(int position) {
        if (position == 0) {
            tv_tab_common_gift.setEnabled(false);
            tv_tab_timelimit_gift.setEnabled(true);
        } else if (position == 1) {
            tv_tab_common_gift.setEnabled(true);
            tv_tab_timelimit_gift.setEnabled(false);
        }
    }

    @Override
    protected void onFragmentStartLazy() {
        // Runs on every start and reads the shared static SdkConstant.rebateInfoBean; when it is
        // null, the whole rebate card is hidden.
        super.onFragmentStartLazy();
        //设置返利
        if (SdkConstant.rebateInfoBean != null) {
            iv_rebate_tip.setOnClickListener(view -> new TipDialogUtil().show(mContext));
            // 0 - 有  1 - 无
            if (SdkConstant.rebateInfoBean.isRebate() == 1) {

                ll_rebate_container.setVisibility(View.GONE);
                tv_apply.setText("无返利");
                expandTextRebate.setText("此游戏无返利");
            } else {
                tv_apply.setVisibility(View.VISIBLE);
                String description = SdkConstant.rebateInfoBean.getRebateDescription();
                // An empty description keeps whatever text the view already had.
                if (!TextUtils.isEmpty(description)) {
                    expandTextRebate.setText(description);
                }
                //1.手动申请，0.自动返利
                if (SdkConstant.rebateInfoBean.getRebateGivenType() == 1) {
                    tv_apply.setText("手动申请");
                    //点击申请返利
                    ll_rebate_container.setVisibility(View.VISIBLE);
                    tv_apply.setOnClickListener(view -> RebateActivity.start(mContext));
                } else {
                    tv_apply.setText("自动发放");
                    ll_rebate_container.setVisibility(View.GONE);
                }

            }
        } else {
            cv_rebate_container.setVisibility(View.GONE);
        }
    }

    /**
     * Reads the shared fragments list for both the page count and the page contents; titles are
     * empty because the tab TextViews serve as the tabs.
     */
    private class MPagerAdapter extends FragmentStatePagerAdapter {
        public MPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int i) {
            return fragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return "";
        }
    }

    /**
     * Stores the arguments under the same keys that initViews reads back.
     */
    public static GameWelfareFragment newInstance(String gameId, String gameName, boolean isEnterTrailer) {
        GameWelfareFragment mFragment = new GameWelfareFragment();
        Bundle bundle = new Bundle();
        bundle.putString("gameId", gameId);
        bundle.putString("gameName", gameName);
        bundle.putBoolean("isEnterTrailer", isEnterTrailer);
        mFragment.setArguments(bundle);
        return mFragment;
    }

    /**
     * Claims selectedCoupon for the picked small account by posting the account id, batch code and
     * coupon id to game/coupon/tookV2.
     */
    private void takeCoupon(String accountId) {
        NewTookCouponRequestBean bean = new NewTookCouponRequestBean();
        bean.setMgMemId(accountId);
        bean.setCouponBatchCode(selectedCoupon.getCouponBatchCode());
        bean.setCouponId("" + selectedCoupon.getCouponId());
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> decode = new HttpCallbackDecode<Object>(getContext(), build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object o) {

            }

            // Success is handled in this overload: a toast, closing the account dialog, and
            // reloading the coupons.
            @Override
            public void onDataSuccess(Object o, String code, String msg) {
                T.show(mContext, "领取成功");
                accountDialog.dismiss();
                loadCoupons();
            }

            @Override
            public void onFailure(String code, String msg) {
                L.error(mTag, code + " " + msg);
                T.show(mContext, msg);
                // The account dialog closes after the server's message is shown, so the user must
                // start again from the coupon list.
                accountDialog.dismiss();
            }

        };
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("game/coupon/tookV2"), build.getHttpParams(), decode);

    }

}
