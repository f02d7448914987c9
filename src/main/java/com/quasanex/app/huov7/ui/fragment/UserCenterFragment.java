/*
 * Shows the user center screen: the profile, VIP and month-card status, unread-message badge,
 * activity counters and a grid of entries that open other screens. On view creation it registers
 * with EventBus, wires up views, starts SDK init and loads the user detail and the message count.
 * A successful user/detail response fills the fields and views through showUserInfo, writes
 * several static SdkConstant values and then chains the user/userCenterInfo request. Entries in
 * onClick first ask user/isLogin through checkLoginAndOpen, and only a success reaches
 * handleMenuClick. Entries in onClickNoLogin open at once. Events from other screens trigger
 * reloads, so the EventBus registration must stay in place from view creation to view destruction.
 */
package com.quasanex.app.huov7.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.AutoLazyFragment;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.comment.ui.FootprintListActivity;
import com.quasanex.app.huov7.comment.ui.MyAnswerAndQuestionActivity;
import com.quasanex.app.huov7.comment.ui.MyCommentListActivity;
import com.quasanex.app.huov7.coupon.ui.CouponActivity;
import com.quasanex.app.huov7.feedback.model.FeedBackListRequestBean;
import com.quasanex.app.huov7.feedback.model.FeedListResultBean;
import com.quasanex.app.huov7.feedback.ui.FeedBackApplyActivity;
import com.quasanex.app.huov7.feedback.ui.FeedBackListActivity;
import com.quasanex.app.huov7.game_activites.ui.Apply_list_Activity;
import com.quasanex.app.huov7.honor_vip.model.UserDataUpdateEvent;
import com.quasanex.app.huov7.honor_vip.ui.HonorVipCenterActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.luckybuy.ui.LuckyBuyActivity;
import com.quasanex.app.huov7.model.CenterUserInfoResultBean;
import com.quasanex.app.huov7.model.CheckUpdateEvent;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.MessageCountBean;
import com.quasanex.app.huov7.model.MessageCountUpdateEvent;
import com.quasanex.app.huov7.model.MessageEvent;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.model.ScoreExchangeEvent;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.monthcard.model.ExtentionMonthCardInfo;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.pay.ChargeActivityForWap;
import com.quasanex.app.huov7.rebate.ui.RebateActivity;
import com.quasanex.app.huov7.share.ui.MakeMoneyActivity;
import com.quasanex.app.huov7.share.ui.ShareUserListActivity;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.RecycleSmallAccountEvent;
import com.quasanex.app.huov7.smallaccountrecycle.ui.SmallAccountRecycleActivity;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureMainActivity;
import com.quasanex.app.huov7.task.model.MyScoreBean;
import com.quasanex.app.huov7.task.model.UpdateScoreEvent;
import com.quasanex.app.huov7.task.ui.ScoreMallNewActivity;
import com.quasanex.app.huov7.task.ui.TaskHallMainActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.Benefit_redemption_Activity;
import com.quasanex.app.huov7.ui.CommentFragmentActivity;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.ui.IncomeAndSpendDetailActivity;
import com.quasanex.app.huov7.ui.MessageNewActivity;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.ui.MyFavoriteActivity;
import com.quasanex.app.huov7.ui.SettingActivity;
import com.quasanex.app.huov7.ui.SigninNewActivity;
import com.quasanex.app.huov7.ui.StartServerNewActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.GlideUtils;
import com.quasanex.app.huov7.util.VipIconSetUtil;
import com.quasanex.app.huov7.vip.ui.VipCenterNewActivity;
import com.game.sdk.HuosdkManager;
import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.listener.OnInitSdkListener;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.control.LoginControl;
import com.welvivex.log.SP;
import com.welvivex.views.imageview.roundedimageview.RoundedImageView;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lazy fragment that also serves as the pull-to-refresh listener. onRefresh reruns the same loads
 * used at creation.
 */
public class UserCenterFragment extends AutoLazyFragment implements
        SwipeRefreshLayout.OnRefreshListener{

    private String playerId;//用户id
    private String sessionId;//用户的会话id
    private int victoryCountInToday;//今天胜局场数
    private int victoryCount;//历史胜局场数
    private int victoryRate;//胜率
    private int lowScore;//最低得分
    private int highScore;//最高得分
    private int leastMember;//最少参与人数
    private int couponCount;//优惠卷使用情况
    /**
     * Assigned in loadUserDetail just before showUserInfo runs. showUserInfo reads it to show or
     * hide iv_have_feedback.
     */
    private boolean hasFeedbackNews;//是否有新的反馈消息

    /**
     * Filled by initViews with one MediaResource built from SdkConstant.videoUrl.
     */
    private ArrayList<MediaResource> mediaResources;
    /**
     * Set to true by showUserInfo when the VIP status is 2. handleMenuClick passes it to
     * FootprintListActivity.
     */
    private boolean isVip;

    @BindView(R.id.swiperefresh_user_center)
    SwipeRefreshLayout swiperefresh_user_center;
    @BindView(R.id.nsv_user_center)
    NestedScrollView nsv_user_center;
    //用户basic info
    @BindView(R.id.iv_have_feedback)
    RoundedImageView iv_have_feedback;
    @BindView(R.id.tv_nickName)
    TextView tv_nickName;
    @BindView(R.id.tv_account)
    TextView tv_account;
    @BindView(R.id.tv_mobile)
    TextView tv_mobile;
    @BindView(R.id.tv_verify_status)
    TextView tv_verify_status;
    @BindView(R.id.tv_coin_amount)
    TextView tv_coin_amount;
    @BindView(com.jisheng.yxq.R.id.tv_my_score)
    TextView tv_my_score;
    @BindView(R.id.tv_footprint_amount)
    TextView tv_footprint_amount;
    @BindView(R.id.tv_comment_amount)
    TextView tv_comment_amount;
    @BindView(R.id.tv_thumbs_up_amount)
    TextView tv_thumbs_up_amount;
    @BindView(R.id.tv_answer_amount)
    TextView tv_answer_amount;
    @BindView(R.id.iv_task_status)
    RoundedImageView iv_task_status;
    @BindView(R.id.iv_backmoney_status)
    RoundedImageView iv_backmoney_status;
    @BindView(R.id.iv_active_status)
    RoundedImageView iv_active_status;
    @BindView(R.id.rl_setting_container)
    RelativeLayout rl_setting_container;
    @BindView(R.id.rl_msg_container)
    RelativeLayout rl_msg_container;
    @BindView(R.id.tv_msg_count)
    TextView tv_msg_count;
    @BindView(R.id.tv_umeng_devicetoken)
    TextView tv_umeng_devicetoken;

    @BindView(R.id.ll_activity_center_container)
    LinearLayout ll_activity_center_container;

    @BindView(R.id.ll_activity_center_container_1)
    LinearLayout ll_activity_center_container_1;

    @BindView(R.id.ll_snatch_treasure_container)
    LinearLayout ll_snatch_treasure_container;

    @BindView(R.id.ll_fill_container)
    LinearLayout ll_fill_container;

    /*************************************************************************
     *                         底部item（开始）*
     *************************************************************************/
    @BindView(R.id.ll_basic_data_container)
    LinearLayout ll_basic_data_container;

    @BindView(com.jisheng.yxq.R.id.riv_head_img)
    RoundedImageView riv_head_img;

    @BindView(R.id.ll_vip_container)
    LinearLayout ll_vip_container;

    //荣耀vip
    @BindView(R.id.ll_honor_vip_container)
    LinearLayout ll_honor_vip_container;

    @BindView(R.id.iv_monthcard_tip)
    ImageView iv_monthcard_tip;

    @BindView(R.id.tv_monthcard_status)
    TextView tv_monthcard_status;

    @BindView(R.id.tv_monthcard_expiration_time)
    TextView tv_monthcard_expiration_time;

    @BindView(com.jisheng.yxq.R.id.iv_current_vip_level)
    ImageView iv_current_vip_level;

    @BindView(R.id.tv_vip_status)
    TextView tv_vip_status;

    @BindView(R.id.tv_vip_expiration_time)
    TextView tv_vip_expiration_time;

    @BindView(R.id.ll_contact_service_container)
    LinearLayout ll_contact_service_container;

    @BindView(R.id.ll_device_info_container)
    LinearLayout ll_device_info_container;

    @BindView(com.jisheng.yxq.R.id.tv_coupon_count)
    TextView tv_coupon_count;
    @BindView(R.id.ll_zyx_benefit_redemption)
    LinearLayout ll_zyx_benefit_redemption;

    @BindView(R.id.ll_apply_activity)
    LinearLayout ll_apply_activity;
    private int tapCount = 0;//用于记录查看设备信息时的点击次数（点击10次切换显示）

    /*************************************************************************
     *                         底部item（结束）*
     *************************************************************************/

    @Override
    protected void onDestroyViewLazy() {
        // The check keeps the unregister paired with the register in onCreateViewLazy. Once
        // unregistered, none of the @Subscribe methods below can touch views from a destroyed
        // layout.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        super.onDestroyViewLazy();
    }

    @Override
    protected void onCreateViewLazy(Bundle savedInstanceState) {
        // The layout is set before initViews because initViews reads the view fields. Registration
        // happens before the requests, so events their callbacks post, such as
        // MessageCountUpdateEvent, also reach this fragment's own subscribers.
        super.onCreateViewLazy(savedInstanceState);
        setContentView(R.layout.fragment_user_center);
        //注册到事件主线
        EventBus.getDefault().register(this);
        initViews();
        initSdkAndLoad();
        loadMessageCount();
    }

    /**
     * The nickname click starts a login. It only has an effect in the guest state, because
     * showUserInfo disables tv_nickName once real user data is shown and re-enables it for a
     * guest.
     */
    private void initViews(){
        // 游客点击昵称（登录提示）去登录
        tv_nickName.setOnClickListener(v -> AuthLoginUtil.getInstance().login(mContext, false));
        // This entry goes through the server login check before the apply list opens.
        ll_apply_activity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //申请活动
                checkLoginAndOpen(v);
            }
        });
        // Diagnostic label for the reported media channel. The ten-tap toggle in onClickNoLogin
        // shows or hides it. Making it selectable lets the text be copied.
        tv_umeng_devicetoken.setText("上报的媒体渠道为："+BaseAppUtil.getMediaChannel(mContext).getMediaName());
        tv_umeng_devicetoken.setTextIsSelectable(true);
        swiperefresh_user_center.setColorSchemeResources(R.color.bg_blue, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // A pull gesture calls onRefresh. Each request callback stops the spinner.
        swiperefresh_user_center.setOnRefreshListener(this);

        ll_zyx_benefit_redemption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Benefit_redemption_Activity.startActivity(mContext);
            }
        });

        //寻宝
        if (SdkConstant.isShowSnatchTreasure!= 1) {
            ll_snatch_treasure_container.setVisibility(View.GONE);
        }else{
            ll_snatch_treasure_container.setVisibility(View.VISIBLE);
        }
        ll_snatch_treasure_container.setVisibility(View.GONE);

        // Of the two activity-center entries, only the second is visible. Both open the same
        // screen in onClickNoLogin.
        ll_activity_center_container.setVisibility(View.GONE);
        ll_activity_center_container_1.setVisibility(View.VISIBLE);

        ll_fill_container.setVisibility(View.VISIBLE);

        //视频配置内容
        MediaResource mediaResource = new MediaResource(SdkConstant.videoUrl, 2);
        mediaResources = new ArrayList<>();
        mediaResources.add(mediaResource);
    }

    /**
     * SDK init runs asynchronously. loadUserDetail is issued straight away and does not wait for
     * init to succeed. Only initSuccess posts CheckUpdateEvent, and init errors are ignored.
     * Creation, refresh and three event subscribers all call this method.
     */
    private void initSdkAndLoad(){
        HuosdkManager.getInstance().initSdk(mContext, new OnInitSdkListener() {
            @Override
            public void initSuccess(String url, String msg) {
                //检测安装包更新信息
                EventBus.getDefault().post(new CheckUpdateEvent());
            }

            @Override
            public void initError(String url, String msg) {
            }
        });
        loadUserDetail();
    }

    /**
     * loadUserDetail()是基础数据更新
     * loadUserCenterInfo()是活动和任务数据更新
     * loadMessageCount()是未读信息更新
     */


    /**
     * 获取用户详情（用户基础数据）
     */
    private void loadUserDetail(){

        // Sends an empty base request. The server identifies the user from the session carried by
        // the auth key and params.
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpNoLoginCallbackDecode<UserInfoResultBean> decode = new HttpNoLoginCallbackDecode<UserInfoResultBean>(getActivity(),build.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean resultBean) {
                // A response may arrive after the bound views are gone. The early return avoids
                // touching them.
                if(swiperefresh_user_center==null) {
                    return;
                }
                swiperefresh_user_center.setRefreshing(false);
                // When the body is null, the fields and views are left as they were, and the
                // center-info request is not chained.
                if(resultBean!=null){
                    playerId=resultBean.getPlayerId();
                    sessionId=resultBean.getSessionId();
                    victoryCountInToday=resultBean.getVictoryCountInToday();
                    victoryCount=resultBean.getVictoryCount();
                    victoryRate=resultBean.getVictoryRate();

                    lowScore=resultBean.getLowScore();
                    highScore=resultBean.getHighScore();
                    leastMember=resultBean.getLeastMember();
                    resultBean.getRealname();
                    couponCount = resultBean.getCouponCount();
                    hasFeedbackNews=resultBean.isHasFeedbackNews();

                    // Must follow the field assignments above, since showUserInfo reads
                    // hasFeedbackNews.
                    showUserInfo(resultBean);
                    //设置游戏的登录状态
                    SdkConstant.isLogin=true;

                    // Chained here rather than called from onCreateViewLazy, so the second request runs
                    // only once the first has confirmed a user.
                    loadUserCenterInfo();
                }

            }

            @Override
            public void onFailure(String code, String msg) {
                // Code "1002" resets the screen to the guest state. Any other failure code only
                // stops the spinner and keeps whatever was shown before.
                if(swiperefresh_user_center!=null) {
                    swiperefresh_user_center.setRefreshing(false);
                    if("1002".equals(code)){
                        showUserInfo(null);
                    }
                }
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        // Posts to user/detail. The decode callbacks above handle the result on success or
        // failure.
        RxVolley.post(AppApi.buildUrl("user/detail"),build.getHttpParams(),decode);
    }

    /**
     * A logout anywhere in the app resets this screen to guest defaults and clears the SdkConstant
     * user statics through showUserInfo(null).
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLogoutEvent(LogoutEvent event){
        showUserInfo(null);
    }

    /**
     * Every id listed here is routed through checkLoginAndOpen. The destination opens only after
     * the server confirms the login, in handleMenuClick.
     */
    @OnClick({R.id.rl_msg_container, com.jisheng.yxq.R.id.riv_head_img, R.id.ll_apply_activity, R.id.tv_daily_singin,
            R.id.ll_footprint_container, 2131296953, R.id.ll_answer_container, R.id.tv_recharge,
            R.id.ll_trumpet_recycle_container, R.id.ll_gift_bag_container, R.id.ll_recharge_record_container,
            com.jisheng.yxq.R.id.ll_favorite_container, R.id.ll_invitation_container, R.id.ll_feedback_container,
            R.id.ll_coupon_center_container})
    public void onClick(View view) {
        checkLoginAndOpen(view);
    }

    /**
     * These entries open their screens directly without a login round-trip. The exception is the
     * rebate entry, which delegates to checkLoginAndOpen.
     */
    @OnClick({R.id.rl_setting_container, R.id.ll_score_container, R.id.tv_score_mall, R.id.ll_snatch_treasure_container,
            R.id.ll_rebate_container, R.id.ll_activity_center_container, R.id.ll_open_server_container, R.id.ll_vip_container,
            R.id.ll_use_guide_container, R.id.ll_lucky_buy_container, R.id.ll_task_hall_container, R.id.ll_device_info_container,
            R.id.tv_umeng_devicetoken, R.id.ll_monthcard_container, R.id.ll_contact_service_container, R.id.ll_earn_coin_container,
            R.id.ll_honor_vip_container, R.id.ll_activity_center_container_1})
    public void onClickNoLogin(View view) {
        switch (view.getId()) {
            case R.id.tv_umeng_devicetoken:
            case R.id.ll_device_info_container:{
                //查看渠道等详情
                tapCount++;
                // Taps on the label and on the device-info container share one counter. On the
                // tenth tap the counter goes back to 0 and the label's visibility flips, so
                // showing it and hiding it again takes 20 taps.
                if(tapCount >= 10) {
                    tapCount = 0;
                    if (tv_umeng_devicetoken.getVisibility() == View.GONE) {
                        tv_umeng_devicetoken.setVisibility(View.VISIBLE);
                    } else {
                        tv_umeng_devicetoken.setVisibility(View.GONE);
                    }
                }
            }
                break;
            //领币
            case R.id.ll_earn_coin_container:
                MakeMoneyActivity.start(mContext);
                break;
            //幸运购
            case R.id.ll_lucky_buy_container:{
                LuckyBuyActivity.start(mContext);
            }
            break;
            //月度卡
            case R.id.ll_monthcard_container:{
                // Uses the month-card status stored by the last showUserInfo call. When no card
                // info is stored, as for a guest after logout, it launches with status 0.
                if(SdkConstant.monthlycardInfo!=null){
                    MonthCardActivity.launch(mContext,SdkConstant.monthlycardInfo.getStatus());
                }else{
                    MonthCardActivity.launch(mContext,0);
                }
            }
                break;

            //荣耀vip
            case R.id.ll_honor_vip_container:
                HonorVipCenterActivity.start(mContext);
                break;
            //超级vip
            case R.id.ll_vip_container:
                VipCenterNewActivity.start(mContext);
                break;
            case R.id.ll_activity_center_container:
            case R.id.ll_activity_center_container_1:
                //游戏活动
                CommentFragmentActivity.start(mContext, 2, null);
                break;
            case R.id.ll_score_container:
            case R.id.tv_score_mall:
                //积分商城
                ScoreMallNewActivity.start(mContext);
                break;
            case R.id.ll_task_hall_container: {
                //任务大厅
                TaskHallMainActivity.start(mContext);
            }
            break;

            case R.id.ll_use_guide_container: {
                //使用指南
                WebViewActivity.start(mContext, "使用指南", AppApi.buildUrl("explain/app"));
            }
            break;

            // Rebate needs a login. A successful check in checkLoginAndOpen reaches the
            // ll_rebate_container case of handleMenuClick, which opens RebateActivity.
            case R.id.ll_rebate_container: {
                //查看折扣充值
                checkLoginAndOpen(view);
            }
            break;

            case R.id.ll_contact_service_container: {
                //联系客服
                CustomerServiceWebActivity.launch(mContext,AppApi.buildUrl("system/helpInfoH5"));
            }
            break;

            case R.id.rl_setting_container: {
                //查看设置
                SettingActivity.start(mContext);
            }
            break;
            case R.id.ll_snatch_treasure_container:

                SnatchTreasureMainActivity.start(mContext);

                break;



            //开服表
            case R.id.ll_open_server_container: {
                StartServerNewActivity.start(mContext);
            }
            break;

        }

    }

    @Override
    public void onRefresh() {
        // Reruns the creation-time loads. The user-detail success then chains loadUserCenterInfo
        // again.
        initSdkAndLoad();
        loadMessageCount();
    }

    /**
     * Only a successful loadUserDetail calls this, so it never runs while the user detail is
     * unknown. It fills the footprint, comment, answer and like counters and three status badges.
     */
    private void loadUserCenterInfo(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<CenterUserInfoResultBean> decode = new HttpCallbackDecode<CenterUserInfoResultBean>(mContext,build.getAuthkey()) {
            @Override
            public void onDataSuccess(CenterUserInfoResultBean resultBean) {
                L.log(UserCenterFragment.this.TAG,"个人中心数据集合： "+resultBean);
                // A null body or a null inner info object resets the counters to "0" and hides all
                // three badges, the same state the guest view uses.
                if(resultBean!=null&&resultBean.getUserCenterInfo()!=null){
                    CenterUserInfoResultBean.CenterUserInfo centerUserInfo = resultBean.getUserCenterInfo();
                    tv_footprint_amount.setText(String.valueOf(centerUserInfo.getGameNum()));
                    tv_comment_amount.setText(String.valueOf(centerUserInfo.getCommentCount()));
                    tv_answer_amount.setText(String.valueOf(centerUserInfo.getAnswerCount()));
                    tv_thumbs_up_amount.setText(String.valueOf(centerUserInfo.getCommentLikeCount()));
                    // The task badge shows while the task is not completed. The rebate and
                    // activity badges below show for any non-zero value, for example 1 or 2.
                    if(centerUserInfo.isTaskIsCompleted()) {
                        iv_task_status.setVisibility(View.GONE);
                    }else{
                        iv_task_status.setVisibility(View.VISIBLE);
                    }
                    if(centerUserInfo.getHasGameRebate() == 0) {
                        iv_backmoney_status.setVisibility(View.GONE);
                    }else{
                        iv_backmoney_status.setVisibility(View.VISIBLE);
                    }
                    if(centerUserInfo.getHasGameActivity()== 0) {
                        iv_active_status.setVisibility(View.GONE);
                    }else{
                        iv_active_status.setVisibility(View.VISIBLE);
                    }
                }
                else{
                    tv_footprint_amount.setText("0");
                    tv_comment_amount.setText("0");
                    tv_answer_amount.setText("0");
                    tv_thumbs_up_amount.setText("0");
                    iv_task_status.setVisibility(View.GONE);
                    iv_active_status.setVisibility(View.GONE);
                    iv_backmoney_status.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(UserCenterFragment.this.TAG,code+" "+msg);
                // On failure the unread badge is hidden as well as the center counters, not just
                // the counters this request fills.
                if(swiperefresh_user_center!=null) {
                    swiperefresh_user_center.setRefreshing(false);
                    tv_msg_count.setVisibility(View.GONE);
                    iv_task_status.setVisibility(View.GONE);
                    iv_backmoney_status.setVisibility(View.GONE);
                    iv_active_status.setVisibility(View.GONE);
                    tv_footprint_amount.setText("0");
                    tv_comment_amount.setText("0");
                    tv_answer_amount.setText("0");
                    tv_thumbs_up_amount.setText("0");
                }
            }

            @Override
            public void onDataSuccess(CenterUserInfoResultBean resultBean, String url, String msg) {
                // Only forwards to the base handler. The single-argument onDataSuccess above does
                // the view work.
                super.onDataSuccess(resultBean, url, msg);
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/userCenterInfo"),build.getHttpParams(),decode);
    }

    /**
     * Fetches unread counts from user/msg/count. The badge shows the system message count, not the
     * total.
     */
    private void loadMessageCount(){
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MessageCountBean> decode = new HttpCallbackDecode<MessageCountBean>(mContext,build.getAuthkey(),true) {
            @Override
            public void onDataSuccess(MessageCountBean data) {
                if(swiperefresh_user_center==null || tv_msg_count==null) {
                    return;
                }
                swiperefresh_user_center.setRefreshing(false);
                if(data!=null){
                    int allCount = data.getAllCount();
                    int systemMsgCount = data.getSystemMessageCount();
                    // Shows the badge only for a positive count and caps the text at "99+". For
                    // example, 42 shows "42" and 120 shows "99+". Zero or a null body hides the
                    // badge.
                    if(systemMsgCount > 0) {
                        tv_msg_count.setVisibility(View.VISIBLE);
                        if(systemMsgCount <= 99) {
                            tv_msg_count.setText(String.valueOf(systemMsgCount));
                        } else {
                            tv_msg_count.setText("99+");
                        }
                        //通知消息页更新消息数量
                        EventBus.getDefault().post(new MessageCountUpdateEvent(false,allCount,systemMsgCount));
                    } else {
                        tv_msg_count.setVisibility(View.GONE);
                    }
                }else{
                    tv_msg_count.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(UserCenterFragment.this.TAG,code+" "+msg);
                if(tv_msg_count !=null){
                    tv_msg_count.setVisibility(View.GONE);
                }
                if(swiperefresh_user_center!=null) {
                    swiperefresh_user_center.setRefreshing(false);
                }
            }

            @Override
            public void onDataSuccess(MessageCountBean data, String url, String msg) {
                super.onDataSuccess(data, url, msg);
                // This overload stops the spinner as well. A successful response therefore clears
                // the refresh indicator even when the null-view guard above returned early.
                if(swiperefresh_user_center!=null) {
                    swiperefresh_user_center.setRefreshing(false);
                }
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/msg/count"),build.getHttpParams(),decode);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageCountUpdateEvent(MessageCountUpdateEvent event) {
        // Shares the badge rule with loadMessageCount: a positive count is shown and capped at
        // "99+", and zero or less hides it. Other screens can change the badge by posting this
        // event.
        int sysMsgCount = event.getSysMsgCount();
        if(sysMsgCount > 0) {
            tv_msg_count.setVisibility(View.VISIBLE);
            if(sysMsgCount <= 99) {
                tv_msg_count.setText(String.valueOf(sysMsgCount));
            } else {
                tv_msg_count.setText("99+");
            }
        } else {
            tv_msg_count.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateScoreEvent(UpdateScoreEvent event) {
        // A score change elsewhere refreshes only the score text, not the whole profile.
        loadScore();
    }

    /**
     * Reads the remaining score from amount/userAmountInfo into tv_my_score. showUserInfo also
     * writes tv_my_score, so the response that finishes last decides the shown value. A null body
     * or failure shows "0".
     */
    private void loadScore() {
        BaseRequestBean bean = new BaseRequestBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<MyScoreBean> decode = new HttpCallbackDecode<MyScoreBean>(mContext,build.getAuthkey()) {
            @Override
            public void onDataSuccess(MyScoreBean data) {
                if (data != null) {
                    tv_my_score.setText(String.valueOf(data.getScore_remain()));
                } else {
                    tv_my_score.setText("0");
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(UserCenterFragment.this.TAG, "code = " + code + "  msg = " + msg);
                tv_my_score.setText("0");
            }
        };
        decode.setShowTs(false);
        decode.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("amount/userAmountInfo"), build.getHttpParams(), decode);
    }


    /**
     * 根据用户数据设置界面
     * @param data 数据源
     */
    @SuppressLint("SetTextI18n")
    private void showUserInfo(UserInfoResultBean data) {
        // A non-null bean fills every profile view and the static SdkConstant fields, persists the
        // bean as JSON through LoginControl and posts a sticky MessageEvent with its new-message
        // flag. A null bean, passed on logout or on code "1002", resets all views to guest text
        // and clears those statics.
        if(data != null) {
            //vip状态
            if(data.getVipInfo() != null) {
                // VIP status 0 means not opened. Status 1 means expired and sets the level icon.
                // Status 2 means active and shows the expiry date. The expiry time is in seconds,
                // and the 1000L factor turns it into milliseconds in long arithmetic. Any other
                // status leaves the texts unchanged, but the info is still stored below.
                int vipStatus = data.getVipInfo().getVipStatus();
                switch (vipStatus) {
                    case 0://未开通vip
                        tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                        tv_vip_status.setText("开通VIP会员");
                        tv_vip_expiration_time.setText("积分翻倍，最高300%>");
                        break;
                    case 1:
                        tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                        VipIconSetUtil.setVipIcon(data.getVipInfo().getVipLevel(),iv_current_vip_level);
                        tv_vip_status.setText("我的VIP会员");
                        tv_vip_expiration_time.setText("已到期>");
                        break;
                    case 2:
                        String expireDate2 = DateUtil.formatDate(data.getVipInfo().getExpireTime()*1000L, "yyyy.MM.dd");
                        tv_vip_status.setText("我的VIP会员");
                        tv_vip_expiration_time.setText(expireDate2+"到期>");
                        isVip=true;
                        break;
                }
                // Shared through the static field so other screens can read the current VIP info
                // without another request.
                SdkConstant.vipInfo = data.getVipInfo();
            }else {
                tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
                tv_vip_status.setText("开通VIP会员");
                tv_vip_expiration_time.setText("积分翻倍，最高300%>");
                SdkConstant.vipInfo = null;
            }

            //月度卡状态
            ExtentionMonthCardInfo monthCardInfo = data.getMonthlycard();
            // The stored card info is what the month-card click in onClickNoLogin reads for its
            // launch status.
            SdkConstant.monthlycardInfo = monthCardInfo;
            SdkConstant.nickName = data.getNickname();
            SdkConstant.portrait = data.getPortrait();
            // Status 0 offers the card. Status 1 shows the tip icon and the expiry date, converted
            // from seconds like the VIP date. Status 2 shows expired. Other values leave the
            // previous texts.
            if(monthCardInfo.getStatus() == 0){
                iv_monthcard_tip.setVisibility(View.INVISIBLE);
                tv_monthcard_status.setText("开通省钱卡");
                tv_monthcard_expiration_time.setText("每天免费领平台币>");
            }else if(monthCardInfo.getStatus() == 1){
                iv_monthcard_tip.setVisibility(View.VISIBLE);
                tv_monthcard_status.setText("我的省钱卡");
                String expireDate = DateUtil.formatDate(monthCardInfo.getExprietime()*1000L, "yyyy.MM.dd");
                tv_monthcard_expiration_time.setText(expireDate+"到期>");
            }else if(monthCardInfo.getStatus() == 2){
                iv_monthcard_tip.setVisibility(View.INVISIBLE);
                tv_monthcard_status.setText("我的省钱卡");
                tv_monthcard_expiration_time.setText("已到期>");
            }
            // Disabling the nickname stops the guest login click set in initViews from firing for
            // a logged-in user. The null branch turns it back on.
            tv_nickName.setClickable(false);
            tv_nickName.setEnabled(false);

            if(hasFeedbackNews) {
                iv_have_feedback.setVisibility(View.VISIBLE);
            } else {
                iv_have_feedback.setVisibility(View.GONE);
            }

            //判断并处理昵称
            String nickname = data.getNickname();
            //每次初始化保存昵称
            SP.putString(SdkConstant.nickName,nickname);
            // Nicknames longer than 15, as measured by CommonUtil.getTextLength, are cut to 15 and
            // followed by "...".
            if(CommonUtil.getTextLength(nickname) > 15) {
                String showName = CommonUtil.cutText(nickname, 15);
                tv_nickName.setText(showName + "...");
            } else {
                tv_nickName.setText(nickname);
            }
            tv_account.setText("账号："+data.getUsername());
            String mobile = data.getMobile();
            if(TextUtils.isEmpty(mobile)){
                tv_mobile.setText("手机：未绑定");
            }else{
                // Masks the middle four digits of each run of 3+4+4 digits. For example,
                // "12345678901" becomes "123****8901". A number without such a run is shown
                // unchanged.
                mobile = mobile.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
                tv_mobile.setText("手机："+mobile);
            }
            int realNameStatus = data.getRealNameStatus();
            // Status 1 shows unverified, 2 in progress and 3 verified. Other values keep the
            // previous text.
            if(realNameStatus ==1 ){
                tv_verify_status.setText("实名认证：未认证");
            }else if(realNameStatus == 2){
                tv_verify_status.setText("实名认证：认证中");
            }else if(realNameStatus == 3){
                tv_verify_status.setText("实名认证：已认证");
            }
            tv_coin_amount.setText(String.valueOf(data.getPtbcnt()));
            tv_my_score.setText(data.getMyintegral());
            //	优惠券
            tv_coupon_count.setText(String.valueOf(data.getCouponCount())+"张可用");
            // A null or failed portrait falls back to the default icon.
            GlideUtils.loadImage(riv_head_img,data.getPortrait(), R.mipmap.default_portrait_icon);

            //保存登录数据
            LoginControl.saveLoginInfo(GsonUtil.getGson().toJson(data));
            //发送新消息状态
            EventBus.getDefault().postSticky(new MessageEvent(data.getNewmsg()));
        }
        else {
            // Guest defaults. Besides the profile fields, this resets the same counters and badges
            // that loadUserCenterInfo clears, because that request is not chained when there is no
            // user.
            tv_nickName.setText(getString(R.string.default_login_hint));
            tv_nickName.setTextColor(getResources().getColor(R.color.text_main_black));
            tv_nickName.setClickable(true);
            tv_nickName.setEnabled(true);
            tv_account.setText("账号：游客");
            tv_mobile.setText("手机：未绑定");
            tv_verify_status.setText("实名认证：未认证");
            tv_coin_amount.setText("0.0");
            tv_my_score.setText("0");
            tv_coupon_count.setText("0");
            GlideUtils.loadImage(riv_head_img,null, R.mipmap.default_portrait_icon);
            tv_msg_count.setVisibility(View.GONE);
            tv_footprint_amount.setText("0");
            tv_comment_amount.setText("0");
            tv_answer_amount.setText("0");
            tv_thumbs_up_amount.setText("0");
            iv_task_status.setVisibility(View.GONE);
            iv_active_status.setVisibility(View.GONE);
            iv_backmoney_status.setVisibility(View.GONE);
            iv_monthcard_tip.setVisibility(View.INVISIBLE);
            tv_vip_status.setText("开通VIP会员");
            tv_vip_expiration_time.setText("积分翻倍，最高300%>");
            tv_monthcard_status.setText("开通省钱卡");
            tv_monthcard_expiration_time.setText("每天免费领平台币>");
            iv_have_feedback.setVisibility(View.GONE);

            // With these cleared, the month-card entry launches with status 0, and readers of the
            // statics see no user.
            SdkConstant.vipInfo = null;
            SdkConstant.monthlycardInfo = null;
            SdkConstant.nickName = null;
            SdkConstant.portrait = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUserDataUpdateEvent(UserDataUpdateEvent event){
        // Reloads the user detail, which chains the center info. It skips SDK init and the message
        // count.
        loadUserDetail();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scoreExchangeEvent(ScoreExchangeEvent event) {
        // A score exchange reruns SDK init and the user-detail chain. The message count is not
        // reloaded.
        initSdkAndLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPersonalCenterUpdateEvent(PersonalCenterUpdateEvent event) {
        // Same full reload as scoreExchangeEvent, triggered by a personal-center change elsewhere.
        initSdkAndLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRecycleSmallAccountEvent(RecycleSmallAccountEvent event) {
        // Same full reload, run after a small-account recycle completes.
        initSdkAndLoad();
    }

    /**
     * Asks feedback/list for the first page to choose a destination. Any existing feedback opens
     * the list, and none opens the apply form. A failure runs the base handler and then also opens
     * the apply form.
     */
    private void openFeedback() {
        FeedBackListRequestBean bean = new FeedBackListRequestBean(0L,1);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<FeedListResultBean> decode = new HttpCallbackDecode<FeedListResultBean>(mContext,build.getAuthkey()) {
            @Override
            public void onDataSuccess(FeedListResultBean data) {
                Log.e(UserCenterFragment.this.TAG, "反馈列表: " + (data == null ? "" : data.toString()));

                // Every condition must hold for the list to open. A null body, a null list or an
                // empty list all lead to the apply form.
                if (data!=null&&data.getList()!=null&&data.getList().size()>0) {
                    FeedBackListActivity.launch(UserCenterFragment.this.mContext);
                }
                else{
                    FeedBackApplyActivity.launch(UserCenterFragment.this.mContext);
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
                FeedBackApplyActivity.launch(UserCenterFragment.this.mContext);
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("feedback/list"),build.getHttpParams(),decode);
    }

    /**
     * 检查是否登录并打开用户点击的界面
     * @param view
     */
    private void checkLoginAndOpen(final View view){
        // Posts to user/isLogin with an empty page request. The clicked view is captured so that
        // its id can be handed to handleMenuClick once the server answers with success.
        CommPageRequstBean bean = new CommPageRequstBean();
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback is built from getActivity(), unlike most requests here, which pass
        // mContext.
        HttpCallbackDecode<Object> decode = new HttpCallbackDecode<Object>(getActivity(),build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object dataBean) {
                handleMenuClick(view.getId());
            }

            @Override
            public void onFailure(String code, String msg) {
                L.log(UserCenterFragment.this.TAG,code+" "+msg);
                // A "500" failure shows its message as a toast and "1002" (not logged in) opens the
                // login screen. Any other failure code just logs.
                if(code.equals("500")){
                    // Only code "500" shows a toast and only "1002" opens login. In both cases the
                    // destination screen stays closed.
                    T.show(UserCenterFragment.this.mContext,msg);
                } else if ("1002".equals(code)) {
                    AuthLoginUtil.getInstance().login(UserCenterFragment.this.mContext, false);
                }
            }

            @Override
            public void onDataSuccess(Object data, String url, String msg) {
                // Only forwards to the base handler. Dispatch happens in the single-argument
                // onDataSuccess.
                super.onDataSuccess(data, url, msg);
            }
        };
        decode.setShowTs(true);
        decode.setLoadingCancel(false);
        decode.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"),build.getHttpParams(),decode);

    }

    /**
     * Maps a clicked view id to its destination after the login check. An id with no case here
     * does nothing.
     */
    private void handleMenuClick(int viewId) {
        int id = viewId;
        switch (id) {
            case R.id.ll_answer_container:
                MyAnswerAndQuestionActivity.launch(mContext);
                break;
            case R.id.ll_apply_activity:
                //申请活动
                Apply_list_Activity.start(mContext);
                break;
            case R.id.ll_invitation_container:
                ShareUserListActivity.start(mContext);
                break;
            case R.id.ll_rebate_container: {
                //查看折扣充值
                RebateActivity.start(mContext);
            }
            break;
            case R.id.ll_basic_data_container:
            case com.jisheng.yxq.R.id.riv_head_img: {
                // Skips the launch when CommonUtil.isFastClick reports a rapid repeat tap, so
                // quick double taps do not open the account screen twice.
                if (!CommonUtil.isFastClick()) {
                    AccountManageActivity.start(mContext);
                }
            }
            break;
            case R.id.ll_feedback_container: {
                //在线反馈
                openFeedback();
            }
            break;
            case R.id.rl_msg_container: {
                //我的消息
                MessageNewActivity.start(mContext);
            }
            break;
            case R.id.ll_recharge_record_container: {
                //充值记录
                IncomeAndSpendDetailActivity.launch(mContext, 0);
            }
            break;
            case R.id.tv_recharge: {
                //充值
                ChargeActivityForWap.start(mContext, AppApi.buildUrl("user/ptb/add"), "平台币充值",null);
            }
            break;
            case R.id.ll_trumpet_recycle_container: {
                //小号回收
                SmallAccountRecycleActivity.start(mContext);
            }
            break;
            case R.id.ll_comment_container: {
                //我的评价
                MyCommentListActivity.start(mContext);
            }
            break;
            case R.id.ll_gift_bag_container: {
                //游戏礼包
                MineGiftCouponListActivityNew.startWithTypeAndTitle(mContext, 0, "礼包");
            }
            break;
            case R.id.ll_coupon_center_container: {
                //领券中心
                CouponActivity.start(mContext);
            }
            break;
            case R.id.ll_footprint_container: {
                //我的足迹
                FootprintListActivity.launch(mContext,isVip);
            }
            break;
            case com.jisheng.yxq.R.id.ll_favorite_container: {
                //我的收藏
                MyFavoriteActivity.startAtPosition(mContext, 0);
            }
            break;
            case R.id.tv_daily_singin: {
                //每日签到
                SigninNewActivity.launch(mContext);
            }
            break;
        }
    }

}
