/*
 * Shows a daily sign-in screen. It fetches the point balance and the sign-in details from the
 * server, then draws a horizontal strip of days and a list of weekly and monthly awards. The user
 * can sign in for today or, as a VIP, make up a missed day. Each successful sign-in or make-up
 * reloads both the balance and the details. The details callback refills the shared lists signDays
 * and awardItems in place and then notifies the adapters built over them in initViews. The VIP and
 * make-up flags from the last details response decide how retroactive events arriving over
 * EventBus are handled.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.adapter.SigninDetailAdapter;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SiginResultNewBean;
import com.quasanex.app.huov7.model.SignAwardBean;
import com.quasanex.app.huov7.model.SigninDetailBean;
import com.quasanex.app.huov7.model.SigninDetailResultBean;
import com.quasanex.app.huov7.model.SigninResultBean;
import com.quasanex.app.huov7.provider.WeekAndMonthSigninProvider;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.RetroactiveEvent;
import com.quasanex.app.huov7.task.model.RetroactiveRequestBean;
import com.quasanex.app.huov7.task.model.TaskHallUpdateEvent;
import com.quasanex.app.huov7.task.model.WeekAndMonthSignEvent;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.view.SignTipDialogUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.RecyclerViewNoAnimator;
import com.quasanex.app.huov7.view.MyLinearLayoutManager;
import com.quasanex.app.huov7.vip.model.ExtentionVipInfo;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import me.drakeet.multitype.Items;
import me.drakeet.multitype.MultiTypeAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity that binds its views with ButterKnife and talks to the server through RxVolley posts
 * whose results arrive in HttpCallbackDecode callbacks.
 */
public class SigninNewActivity extends ImmerseActivity {

    @BindView(R.id.tv_score)
    TextView tv_score;
    /**
     * Decides whether the next loadScore request shows a loading indicator. Only the refresh tap
     * sets it to true, and both loadScore callbacks set it back to false, so the first load and
     * event-driven reloads run without a loader.
     */
    private boolean showLoading;
    @BindView(R.id.recycler_signin_days)
    RecyclerView recyclerView;

    @BindView(R.id.recycler_week_month_singin)
    RecyclerView recycler_week_month_singin;

    @BindView(R.id.tv_continue_days)
    TextView tv_continue_days;
    @BindView(R.id.tv_week_continue_days)
    TextView tv_week_continue_days;
    @BindView(R.id.tv_retroactive_cards)
    TextView tv_retroactive_cards;
    @BindView(R.id.tv_will_get_score)
    TextView tv_will_get_score;
    @BindView(R.id.tv_sign_score)
    TextView tv_sign_score;

    @BindView(R.id.tv_end_suffix)
    TextView tv_end_suffix;
    @BindView(R.id.tv_suffix)
    TextView tv_suffix;

    @BindView(R.id.tv_retroactive_count)
    TextView tv_retroactive_count;
    @BindView(R.id.tv_year_retroactive_count)
    TextView tv_year_retroactive_count;
    @BindView(R.id.iv_signin)
    ImageView iv_signin;
    @BindView(R.id.tv_total_days)
    TextView tv_total_days;
    @BindView(R.id.tv_month_total_days)
    TextView tv_month_total_days;
    /**
     * Copied from the last details response. onRetroactiveEvent ignores every event while isVip is
     * false, and canResign then chooses between sending a make-up request and showing a tip
     * dialog.
     */
    private boolean canResign;
    private boolean isVip;
    @BindView(R.id.rl_vip_tip_container)
    RelativeLayout rl_vip_tip_container;
    @BindView(R.id.tv_no_vip_tip)
    TextView tv_no_vip_tip;

    /**
     * Adapter position and left pixel edge of the day tapped for a make-up. Once pendingScroll is
     * set, loadSigninDetail scrolls back to this spot instead of jumping to the end of the strip.
     */
    private int targetPosition;
    private int targetOffset;
    private boolean pendingScroll;

    SigninDetailAdapter signinDetailAdapter;
    @BindView(R.id.ll_middle_container)
    View ll_middle_container;
    @BindView(R.id.ll_total_signin_container)
    View ll_total_signin_container;
    /**
     * Days shown in the strip, in the order they are drawn. The details callback clears and
     * refills this same instance and then calls notifyDataSetChanged on signinDetailAdapter, which
     * was constructed with it.
     */
    private List<SigninDetailBean> signDays = new ArrayList<>();
    private MultiTypeAdapter multiTypeAdapter;
    /**
     * Items for the award list: week awards first, then month awards, refilled in place on each
     * details load.
     */
    private Items awardItems =  new Items();
    MyLinearLayoutManager layoutManager;

    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;
    /**
     * Posts TaskHallUpdateEvent before leaving, just as the title back button does, so a system
     * back press also notifies subscribers.
     */
    @Override
    public void onBackPressed() {
        EventBus.getDefault().post(new TaskHallUpdateEvent());
        super.onBackPressed();
    }

    /**
     * Dispatches taps by view id. Refresh and sign-in are debounced through
     * CommonUtil.isFastClick; the scroll arrows move the day strip in steps of five items.
     */
    @OnClick({com.jisheng.yxq.R.id.iv_refresh,R.id.iv_signin,R.id.ll_right_click,R.id.ll_left_click,R.id.iv_signin_left_click,R.id.iv_signin_right_click,com.jisheng.yxq.R.id.ll_score_mall,com.jisheng.yxq.R.id.iv_titleLeft,R.id.tv_goto_vip})public void onClick(View view) {
        switch (view.getId()) {
            case com.jisheng.yxq.R.id.iv_titleLeft:
                EventBus.getDefault().post(new TaskHallUpdateEvent());
                finish();
                break;
            case com.jisheng.yxq.R.id.ll_score_mall:
                ScoreMallNewActivity.start(context);
                break;
            case com.jisheng.yxq.R.id.iv_refresh:
                showLoading = true;
                if (CommonUtil.isFastClick()) {
                    return;
                }
                loadScore();
                break;
            case R.id.tv_goto_vip:
                VipCenterNewActivity.start(context);
                break;
            case R.id.iv_signin_left_click:
            case R.id.ll_left_click:
                // Scrolls back five items from the first visible one, clamped at 0. For example,
                // first=12 scrolls to 7 and first=3 scrolls to 0. When first is already 0, nothing
                // happens.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                if(first>0) {
                    if (first >= 5) {
                        recyclerView.smoothScrollToPosition(first - 5);
                    }else{
                        recyclerView.smoothScrollToPosition(0);
                    }
                }
                break;
            case R.id.iv_signin_right_click:
            case R.id.ll_right_click:
                 // Moves only when the last item is not yet visible. For example, last=10 with 20
                 // items scrolls toward position 15.
                 layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int last = layoutManager.findLastVisibleItemPosition();
                int itemCount = layoutManager.getItemCount();
                if(last<itemCount-1) {
                    recyclerView.smoothScrollToPosition(last + 5);
                }
                break;
            case R.id.iv_signin:
                // Skips the sign/add request when isFastClick reports true, so quick repeated taps
                // do not send it again.
                if (CommonUtil.isFastClick()) {
                    return;
                }
                signIn();
                break;
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view binding must come before register and initViews, because both the event
        // handlers and initViews write to the bound views.
        setContentView(R.layout.activity_signin_new);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    @Override
    protected void onDestroy() {
        // Pairs with the register call in onCreate so the bus no longer delivers events to this
        // activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }


    /**
     * A make-up request for a tapped day. Non-VIP users are ignored entirely. A VIP with canResign
     * records the day's position and on-screen offset and then calls sign/reSign. Otherwise the
     * tip dialog is shown; since isVip is true at that point, it always receives (false, true).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRetroactiveEvent(RetroactiveEvent event) {
        if(!isVip){
            return;
        }
        if(canResign) {
            pendingScroll = true;
            targetPosition = event.getPosition();

            View child = recyclerView.getLayoutManager().findViewByPosition(targetPosition);
            // findViewByPosition returns null when that day is scrolled off screen. In that case
            // targetOffset keeps its previous value.
            if (child != null) {
                targetOffset = child.getLeft();
            }
            retroactiveSign(event.getDate());
        }else{
            SignTipDialogUtil signTipDialogUtil = new SignTipDialogUtil(context);
            signTipDialogUtil.show(!isVip,!canResign);
        }
    }


    /**
     * A week or month award change refreshes both the balance and the full details.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWeekAndMonthSignEvent(WeekAndMonthSignEvent event) {
        loadScore();
        loadSigninDetail();
    }

    /**
     * 加载积分余额
     */
    private void loadScore() {
        // Sends an empty request bean serialized to JSON. The auth key from the same builder is
        // handed to the callback for decoding the reply.
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<MyScoreBean> callback = new HttpCallbackDecode<MyScoreBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                showLoading = false;
                // A null payload and a failure both show 0 as the balance.
                if (data != null) {
                    tv_score.setText(data.getScore_remain()+"");
                } else {
                    tv_score.setText("0");
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.debug(TAG, t + " " + strMsg);
                showLoading = false;
                tv_score.setText("0");
            }
        };
        callback.setShowTs(true);
        callback.setLoadingCancel(false);
        // showLoading is read when the request is built, so it must be set before this method is
        // called.
        callback.setShowLoading(showLoading);
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), httpParamsBuild.getHttpParams(), callback);
    }


    /**
     * 签到
     */
    private void signIn() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<SiginResultNewBean> callback = new HttpCallbackDecode<SiginResultNewBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SiginResultNewBean data) {
                L.debug(TAG,"data ==>  "+data);
                if (data != null) {
                    // Status 1 marks today as signed. It disables the button, swaps in the signed
                    // icon, clears the score hint, and reloads the balance and details so the
                    // strip and totals update. Any other status shows a failure toast, and a null
                    // payload does nothing.
                    if (data.getStatus() == 1) {
                        iv_signin.setEnabled(false);
                        iv_signin.setClickable(false);
                        iv_signin.setBackground(context.getResources().getDrawable(R.mipmap.already_signin_icon));
                        tv_will_get_score.setVisibility(View.VISIBLE);
                        tv_will_get_score.setText("");
                        loadScore();
                        loadSigninDetail();
                    } else {
                       T.show(context,"签到失败");
                    }
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.debug(TAG, t + " " + strMsg);
                T.show(context,"签到失败");
            }
        };
        callback.setLoadingCancel(false);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("sign/add"), httpParamsBuild.getHttpParams(), callback);
    }

    /**
     * 签到信息
     */
    private void loadSigninDetail() {
        BaseRequestBean baseRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(baseRequestBean));
        HttpCallbackDecode<SigninDetailResultBean> callback = new HttpCallbackDecode<SigninDetailResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SigninDetailResultBean data) {
                // A missing payload or signInfo leaves the current screen unchanged.
                if (null == data || null == data.getSignInfo()) {
                    return;
                }

                if (!signDays.isEmpty()) {
                    signDays.clear();
                }
                SigninDetailResultBean.DataBean signInfo = data.getSignInfo();
                tv_continue_days.setText(String.valueOf(signInfo.getSerialDay()));
                tv_total_days.setText(String.valueOf(signInfo.getTotalDay()));
                tv_sign_score.setVisibility(View.VISIBLE);
                int vipStatus = signInfo.getVipStatus();
                // vipStatus 0 or 1 is treated as non-VIP and gets fixed rule text, while 2 is
                // treated as VIP. Any other value leaves isVip and the rule text as they were.
                if(vipStatus == 0 || vipStatus == 1){
                    tv_suffix.setText("天");
                    tv_retroactive_cards.setVisibility(View.GONE);
                    tv_end_suffix.setVisibility(View.GONE);
                    tv_sign_score.setText("每日签到+5积分，连续签到翻倍，单日+30封顶");
                    isVip = false;
                }else if(vipStatus == 2){
                    tv_retroactive_cards.setVisibility(View.VISIBLE);
                    tv_end_suffix.setVisibility(View.VISIBLE);
                    tv_retroactive_cards.setText(String.valueOf(signInfo.getRemain_resign_num()));
                    // The text already in tv_sign_score is used as the format pattern and filled
                    // with the VIP level string and the minimum and maximum sign-in score.
                    String s = tv_sign_score.getText().toString().trim();
                    String vip_level = "当前是VIP"+ signInfo.getVipLevel();
                    isVip = true;
                    String s1 = String.format(s, vip_level, signInfo.getSignScoreMin(), signInfo.getSignScoreMax());
                    tv_sign_score.setText(s1);
                }
                // The server's list is reversed before the last element is marked as today. For
                // example, a received list [d3, d2, d1] becomes [d1, d2, d3], and d3 gets the
                // today flag.
                canResign = signInfo.isCan_resign();
                signDays.addAll(signInfo.getSignList());
                Collections.reverse(signDays);
                SigninDetailBean signinDetailBean = signDays.get(signDays.size() - 1);
                signinDetailBean.setToday(true);

                // Appends a placeholder entry flagged as tomorrow, so the strip always ends one
                // slot after today.
                SigninDetailBean tomorrow = new SigninDetailBean();
                tomorrow.setTomorrow(true);
                signDays.add(tomorrow);

                signinDetailAdapter.setVip(isVip);
                signinDetailAdapter.notifyDataSetChanged();
                // The signed flag sets the button state, and the same gainable score is shown with
                // a "tomorrow" prefix when already signed or a "today" prefix when not.
                if (signInfo.isTodayIsSigned()) {
                    iv_signin.setEnabled(false);
                    iv_signin.setClickable(false);
                    iv_signin.setBackground(context.getResources().getDrawable(R.mipmap.already_signin_icon));
                    tv_will_get_score.setText("明日+"+signInfo.getCanGainScore());
                } else {
                    iv_signin.setEnabled(true);
                    iv_signin.setClickable(true);
                    iv_signin.setBackground(context.getResources().getDrawable(R.mipmap.click_signin_icon));
                    tv_will_get_score.setText("今日+"+signInfo.getCanGainScore());
                }
                // After a make-up the tapped day is restored at its recorded pixel offset.
                // Otherwise the strip scrolls to its final slot, the tomorrow placeholder.
                if(pendingScroll) {
                    ((MyLinearLayoutManager) recyclerView.getLayoutManager()).scrollToPositionWithOffset(targetPosition,targetOffset);
                }else {
                    recyclerView.scrollToPosition(signDays.size()-1);
                }
                tv_week_continue_days.setText(String.valueOf(signInfo.getSignNumWeek()));
                tv_month_total_days.setText(String.valueOf(signInfo.getSignNumMonth()));
                tv_retroactive_count.setText(String.valueOf(signInfo.getVipResignNum()));
                tv_year_retroactive_count.setText(String.valueOf(signInfo.getYearVipResignNum()));
                // Clears the award items before both award lists are appended again, so repeated
                // loads do not duplicate entries.
                if(awardItems.size()>0){
                    awardItems.clear();
                }
                List<SignAwardBean> weekSignAward = signInfo.getWeekSignAward();
                if(weekSignAward!=null && weekSignAward.size()>0){
                    // Walks every week award except the last. The first is flagged as first, and
                    // each one is flagged nextIsReceive when the following award has status 3. For
                    // example, statuses [1, 3, 2] give item 0 first and nextIsReceive, item 1
                    // nothing, and item 2 the last flag.
                    for (int i = 0; i < weekSignAward.size()-1; i++) {
                        SignAwardBean signAwardBean = weekSignAward.get(i);
                        if(i == 0){
                            signAwardBean.setFirst(true);
                        }
                        int status = weekSignAward.get(i+1).getStatus();
                        if(status == 3){
                            signAwardBean.setNextIsReceive(true);
                        }
                    }
                    weekSignAward.get(weekSignAward.size()-1).setLast(true);
                    awardItems.addAll(weekSignAward);
                }
                List<SignAwardBean> monthSignAward = signInfo.getMonthSignAward();
                if(monthSignAward!=null && monthSignAward.size()>0){
                    for (int i = 0; i < monthSignAward.size()-1; i++) {
                        SignAwardBean signAwardBean = monthSignAward.get(i);
                        // Month awards follow the same rules but also get flag 1, the last one
                        // included, which sets them apart from week awards in the shared list.
                        signAwardBean.setFlag(1);
                        if(i == 0){
                            signAwardBean.setFirst(true);
                        }
                        int status = monthSignAward.get(i+1).getStatus();
                        if(status == 3){
                            signAwardBean.setNextIsReceive(true);
                        }
                    }
                    monthSignAward.get(monthSignAward.size()-1).setFlag(1);
                    monthSignAward.get(monthSignAward.size()-1).setLast(true);
                    awardItems.addAll(monthSignAward);
                }
                multiTypeAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.debug(TAG, t + " " + strMsg);
            }
        };
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setShowTs(true);
        // The details request is sent only while the activity is not finishing.
        if (!isFinishing()) {
            RxVolley.post(AppApi.buildUrl("sign/access"), httpParamsBuild.getHttpParams(), callback);
        }
    }

    private void initViews() {
        tv_titleName.setText("每日签到");
        // The day strip is horizontal and not reversed, with item animations turned off.
        layoutManager = new MyLinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setItemAnimator(new RecyclerViewNoAnimator());
        signinDetailAdapter = new SigninDetailAdapter(context,signDays);
        recyclerView.setAdapter(signinDetailAdapter);

        recycler_week_month_singin.setLayoutManager(new MyLinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false));
        recycler_week_month_singin.setItemAnimator(new RecyclerViewNoAnimator());
        // Gives each award item a right offset of minus 15dp, so neighbouring items overlap by
        // that amount.
        recycler_week_month_singin.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = BaseAppUtil.dpToPx(context,-15);
            }
        });
        multiTypeAdapter = new MultiTypeAdapter(awardItems);
        multiTypeAdapter.register(SignAwardBean.class,new WeekAndMonthSigninProvider());
        recycler_week_month_singin.setAdapter(multiTypeAdapter);
        // The VIP tip and the totals container are chosen once at startup from
        // SdkConstant.vipInfo. A null value, or any status other than 2, shows the tip and hides
        // the totals.
        ExtentionVipInfo vipInfo = SdkConstant.vipInfo;
        if(vipInfo == null){
            rl_vip_tip_container.setVisibility(View.VISIBLE);
            tv_no_vip_tip.setVisibility(View.VISIBLE);
            ll_total_signin_container.setVisibility(View.GONE);
        }else{
            int vipStatus = vipInfo.getVipStatus();
            if (vipStatus == 2) {
                rl_vip_tip_container.setVisibility(View.GONE);
                tv_no_vip_tip.setVisibility(View.GONE);
                ll_total_signin_container.setVisibility(View.VISIBLE);
            } else {
                rl_vip_tip_container.setVisibility(View.VISIBLE);
                tv_no_vip_tip.setVisibility(View.VISIBLE);
                ll_total_signin_container.setVisibility(View.GONE);
            }
        }
        // INVISIBLE keeps the rule text's layout space reserved until the details response fills
        // it and makes it visible.
        tv_sign_score.setVisibility(View.INVISIBLE);
        loadScore();
        loadSigninDetail();

    }

    /**
     * Starts this screen with a plain explicit intent and no extras.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context,SigninNewActivity.class);
        context.startActivity(intent);
    }
    /**
     * 补签
     */
    private void retroactiveSign(String date) {
        // The request carries only the date taken from the retroactive event.
        RetroactiveRequestBean retroactiveRequestBean = new RetroactiveRequestBean(date);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(retroactiveRequestBean));
        HttpCallbackDecode<SigninResultBean> callback = new HttpCallbackDecode<SigninResultBean>(context,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(SigninResultBean data) {
                L.debug(TAG, "data ==>  " + data);
                if (data != null) {
                    int status = data.getStatus();
                    // Status 1 shows a success toast and applies the same button and reload steps
                    // as a normal sign-in. Status 2 shows a failure toast, status 3 says no
                    // make-ups remain, and other statuses produce no message.
                    if (status == 1) {
                        T.show(context,"补签成功");
                        iv_signin.setEnabled(false);
                        iv_signin.setClickable(false);
                        iv_signin.setBackground(context.getResources().getDrawable(R.mipmap.already_signin_icon));
                        tv_will_get_score.setVisibility(View.VISIBLE);
                        tv_will_get_score.setText("");
                        loadScore();
                        loadSigninDetail();
                    } else if(status == 2){
                        T.show(context,"补签失败");
                    }else if(status == 3){
                        T.show(context,"补签次数已用完");
                    }
                }
            }

            @Override
            public void onFailure(String t, String strMsg) {
                L.debug(TAG, t + " " + strMsg);
                T.show(context, "补签失败");
            }
        };

        callback.setLoadingCancel(false);
        // No loading indicator or cancel option is shown for the make-up call. A network failure
        // lands in onFailure with the failure toast.
        callback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("sign/reSign"), httpParamsBuild.getHttpParams(), callback);
    }

}
