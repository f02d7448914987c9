/*
 * Runs one screen for applying for a game activity's reward. On creation it loads the activity:
 * its type, dates, sub-accounts and reward-timing code. The user then picks, in order, a
 * sub-account, a recharge date (types 1 and 3), a server, a role and, for type 3, a recharge
 * order. Picking an earlier item clears every later one. Commit first asks the server for eligible
 * stages, pre-checks some of them into ApplyRewardConfirmDialogUtil.selectedStages and shows a
 * confirm dialog; the final submit only runs when an ApplyRewardSubmitEvent arrives on EventBus,
 * so the activity stays registered from onCreate until onDestroy.
 */
package com.quasanex.app.huov7.game_activites.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.game_activites.model.ApplyListUpdateEvent;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardDataBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardReqeustBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardServerAndRoleRequestBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardServerAndRoleResultBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageRequestBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardStageResultBean;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardSubmitEvent;
import com.quasanex.app.huov7.game_activites.model.ApplyRewardSubmitRequestBean;
import com.quasanex.app.huov7.game_activites.model.ApplySelectItemBean;
import com.quasanex.app.huov7.game_activites.model.ApplyStateRequestBean;
import com.quasanex.app.huov7.game_activites.model.ContentBean;
import com.quasanex.app.huov7.game_activites.model.RoleBean;
import com.quasanex.app.huov7.game_activites.model.ServerAndRoleListBean;
import com.quasanex.app.huov7.game_activites.model.SingleRechargeOrderConfirmEvent;
import com.quasanex.app.huov7.game_activites.model.SmallAccountBean;
import com.quasanex.app.huov7.game_activites.view.ApplyRewardCalendarSelectDialogUtil;
import com.quasanex.app.huov7.game_activites.view.ApplyRewardConfirmDialogUtil;
import com.quasanex.app.huov7.game_activites.view.ApplyRewardSelectPop;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.ui.CustomerServiceWebActivity;
import com.quasanex.app.huov7.util.AppUtils;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.DateUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.haibin.calendarview.Calendar;
import com.kymjs.rxvolley.RxVolley;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/*** 功能描述：  游戏申请界面。包含活动名、申请条件、相关游戏、服务器、角色、提交
 */
public class Apply_game_Activity extends ImmerseActivity {

    /**
     * Remark input; its watcher in initData keeps it at no more than 50 characters after trimming,
     * and onApplyRewardSubmitEvent reads it trimmed.
     */
    @BindView(R.id.et_remark_content)
    EditText et_remark_content;
    /**
     * Back button; its click resets the static selected date before finishing.
     */
    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;

    /**
     * Opens the help web page built from the system/helpInfoH5 path.
     */
    @BindView(R.id.iv_kefu)
    ImageView iv_kefu;
    /**
     * Shows the gameName extra passed in through start.
     */
    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tv_game_name;
    /**
     * Anchor view for the sub-account popup.
     */
    @BindView(R.id.tv_select_account)
    TextView tv_select_account;

    /**
     * Filled with the activity name once the activity data request succeeds.
     */
    @BindView(R.id.tv_apply_activities_name)
    TextView tv_apply_activities_name;

    /**
     * Shows the nickname of the chosen sub-account.
     */
    @BindView(R.id.tv_small_account)
    TextView tv_small_account;

    /**
     * Shows startDate and endDate joined by a dash.
     */
    @BindView(R.id.tv_activities_date)
    TextView tv_activities_date;

    /**
     * Shows the chosen server; cleared whenever the account or the date changes.
     */
    @BindView(com.jisheng.yxq.R.id.tv_server_name)
    TextView tv_server_name;

    /**
     * Anchor for the server popup; a click requests servers and roles again.
     */
    @BindView(R.id.tv_select_server)
    TextView tv_select_server;

    /**
     * Shows the chosen role name; cleared whenever any earlier choice changes.
     */
    @BindView(R.id.tv_role_name)
    TextView tv_role_name;

    /**
     * Anchor for the role popup.
     */
    @BindView(R.id.tv_select_role)
    TextView tv_select_role;

    /**
     * Shows the trimmed remark length, from 0 to 50.
     */
    @BindView(R.id.tv_word_count)
    TextView tv_word_count;

    /**
     * Shows the activity type label chosen in requestActivityData.
     */
    @BindView(R.id.tv_type_name)
    TextView tv_type_name;
    /**
     * Holds the accepted date as yyyy-MM-dd. Several handlers read rechargeDate back from this
     * text, so the text itself is the date state.
     */
    @BindView(R.id.tv_recharge_date)
    TextView tv_recharge_date;
    /**
     * Shows the confirmed order amount followed by 元.
     */
    @BindView(R.id.tv_order_count)
    TextView tv_order_count;

    /**
     * Shown for types 1 and 3, hidden for type 2.
     */
    @BindView(R.id.ll_recharge_date_container)
    View ll_recharge_date_container;

    /**
     * Shown only for type 3, which needs a single recharge order.
     */
    @BindView(R.id.ll_recharge_order_container)
    View ll_recharge_order_container;

    /**
     * Sub-account items; filled by requestActivityData and handed by reference to accountPop.
     */
    private ArrayList<ApplySelectItemBean> accountList;
    /**
     * Server items; each server/role response appends to this list. It is cleared in place when
     * the account changes, because serverPop keeps this same list object.
     */
    private ArrayList<ApplySelectItemBean> serverList;
    /**
     * Roles of the chosen server; replaced by the map entry when a server is picked.
     */
    private ArrayList<ApplySelectItemBean> roleList;
    /**
     * Maps each server name to its roles. A repeated server name in a response overwrites the
     * earlier entry.
     */
    private Map<String, ArrayList<ApplySelectItemBean>> serverRoleMap;

    /**
     * Popups are built lazily and keep the list they were given, so their lists are changed in
     * place rather than replaced.
     */
    private ApplyRewardSelectPop accountPop;
    private ApplyRewardSelectPop serverPop;
    private ApplyRewardSelectPop rolePop;

    /**
     * Created on the first date click and reused for later ones.
     */
    private ApplyRewardCalendarSelectDialogUtil calendarDialog;

    //活动类型 1：单日累充， 2：多日累充， 3：单笔充值
    private int activityType = -1;
    /**
     * Game name from the launching intent.
     */
    private String gameName;
    /**
     * Activity id from the intent; 0 when the extra is absent.
     */
    private long activityId;
    private String activityName;
    /**
     * Activity start date, parsed as yyyy/MM/dd when a recharge date is checked.
     */
    public static String startDate;
    /**
     * Activity end date, also parsed as yyyy/MM/dd; a value containing 永久 skips the end check.
     */
    public static String endDate;
    /**
     * A time in seconds (it is multiplied by 1000), used to set the calendar's initial day.
     */
    private long locationTime;
    /**
     * Selected sub-account id as text; it is parsed back to a long on submit.
     */
    private String accountId;
    /**
     * Date sent with type 1 and 3 requests; refreshed from tv_recharge_date before each use.
     */
    private String rechargeDate;
    /**
     * Empty means no server chosen; the role, order and stage steps check this.
     */
    private String serverName;
    /**
     * Role id from the role popup, sent on submit.
     */
    private String roleId;
    /**
     * Empty means no role chosen; the order and stage steps require it.
     */
    private String roleName;
    /**
     * -1 means no order chosen; set from SingleRechargeOrderConfirmEvent.
     */
    private long orderId;
    /**
     * -1 means no order; requestApplyStage only accepts a value above zero for type 3.
     */
    private int orderAmount = -1;
    /**
     * Trimmed remark text, never null once submitted.
     */
    private String remark;
    /**
     * Eligible stages from the latest stage response; static, so each response replaces them for
     * every instance.
     */
    public static ArrayList<ApplyRewardStageBean> ableStages;
    /**
     * Stages that are not met; kept unchecked and marked as not reaching the standard.
     */
    public static ArrayList<ApplyRewardStageBean> unableStages;
    //不同的数字表示不同的含义，1表示申请后次日0点，2表示申请后24小时，3表示申请后48小时，4表示活动结束后24小时，5表示活动结束后48小时
    //这里服务端的枚举值代表不同含义，需要在下面给出提示文字
    private int givenTimeType;

    /**
     * Set through the confirm dialog's callback and dismissed when the submit succeeds; stays null
     * if that callback never fires.
     */
    private Dialog confirmDialog;

    //选择的日期
    public static int selectedYear;
    /**
     * 0 in all three means no date chosen. They are reset on account change, on back and after a
     * successful submit, because as statics they would otherwise carry over into the next opening.
     */
    public static int selectedMonth;
    public static int selectedDay;

    /**
     * Makes the status bar transparent with light-mode styling.
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(Apply_game_Activity.this);
        StatusBarUtils.setLightMode(Apply_game_Activity.this, true);
    }

    /**
     * The extra keys here must match the ones initData reads.
     */
    public static void start(Context mContext, String gameName,long activityId) {
        Intent intent = new Intent(mContext, Apply_game_Activity.class);
        intent.putExtra("gameName", gameName);
        intent.putExtra("activityId", activityId);
        mContext.startActivity(intent);
    }

    /**
     * Handles a confirmed order: the label shows the event amount unchanged, orderAmount keeps its
     * int cast, and orderId is stored for the type 3 submit.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSROrderConfirmEvent(SingleRechargeOrderConfirmEvent event){
        tv_order_count.setText(event.getAmount()+"元");
        orderAmount = (int) event.getAmount();
        orderId = event.getOrderId();
    }

    /**
     * Builds the final application from the current account, server and role fields plus the
     * stages carried by the event, then posts it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onApplyRewardSubmitEvent(ApplyRewardSubmitEvent event){
        ApplyRewardSubmitRequestBean requestBean = new ApplyRewardSubmitRequestBean();
        requestBean.setActivityId(activityId);
        // parseLong needs accountId to be the numeric id stored from the account popup;
        // requestApplyStage has already checked that it is not empty.
        requestBean.setMgMemId(Long.parseLong(accountId));
        requestBean.setServerName(serverName);
        requestBean.setRoleName(roleName);
        requestBean.setRoleId(roleId);
        ArrayList<ApplyRewardStageBean> stages = event.getMSelectStages();
        L.log(TAG, "被选中的档位数量为 --->" + stages.size());
        ArrayList<ApplyStateRequestBean> list = new ArrayList<>();
        // Every stage in the event becomes one request entry, even when none of its contents are
        // checked.
        for (int i = 0; i < stages.size(); i++){
            ApplyRewardStageBean stage = stages.get(i);
            ApplyStateRequestBean stageState = new ApplyStateRequestBean();
            stageState.setActivityStageId(stage.getActivityStageId());
            stageState.setGivenType(stage.getGivenType());
            for (int j = 0; j < stage.getList().size(); j++){
                ContentBean contentBean = stage.getList().get(j);
                // Only the prize contents the user checked are sent for each stage.
                if (contentBean.isChecked()){
                    stageState.getPrizeContent().add(contentBean.getContent());
                }
            }
            list.add(stageState);
        }

        requestBean.setStageList(list);
        // The remark is trimmed, and an empty result is stored as an empty string so the request
        // never carries null.
        remark = et_remark_content.getText().toString().trim();
        if (TextUtils.isEmpty(remark)){
            remark = "";
        }
        requestBean.setUserRemark(remark);

        // Only the date-based types 1 and 3 send the recharge date.
        if (activityType == 1 || activityType == 3){
            requestBean.setDate(rechargeDate);
        }

        // The order id is sent only for single-recharge activities.
        if (activityType == 3){
            requestBean.setPayId(orderId);
        }

        L.log(TAG, "进行了数据的提交操作");
        // The bean goes out as JSON, and the builder's auth key is handed to the callback that
        // decodes the reply.
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> httpCallBack = new HttpCallbackDecode<Object>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // Closes the confirm dialog only if its callback reported one.
                if (confirmDialog != null){
                    confirmDialog.dismiss();
                }
                String tip = "";
                //得到给与的时间类型，根据这个类型定义不同的tip
                switch (givenTimeType){
                    case 0:
                        break;
                    case 1:
                        tip = "申请后次日0点发放";
                        break;
                    case 2:
                        tip = "申请后24小时内发放";
                        break;
                    case 3:
                        tip = "申请后48小时内发放";
                        break;
                    case 4:
                        tip = "活动结束后24小时内发放";
                        break;
                    case 5:
                        tip = "活动结束后48小时内发放";
                        break;
                }
                T.showLong(Apply_game_Activity.this.mActivity, "提交申请成功," + tip);
                // Notifies other screens that the application list and welfare data have changed.
                EventBus.getDefault().post(new ApplyListUpdateEvent());
                EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                // Clears the static date before closing so the next opening starts without a date.
                selectedYear = 0;
                selectedMonth = 0;
                selectedDay = 0;
                finish();
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };
        // Shows a loading indicator that the user cannot cancel while the request runs.
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/activityApplyCommit"), httpParamsBuild.getHttpParams(), httpCallBack);
    }

    @OnClick({com.jisheng.yxq.R.id.iv_titleLeft, R.id.iv_kefu,  com.jisheng.yxq.R.id.tv_commit, R.id.tv_select_account, R.id.tv_select_recharge_date,
            R.id.tv_select_order, R.id.tv_select_server, R.id.tv_select_role})
    public void onClick(View view) {
        // All selection handlers check earlier choices in a fixed order, because each later
        // request needs the values chosen before it.
        switch (view.getId()) {

            case com.jisheng.yxq.R.id.tv_commit:
                commit();
                break;
            case R.id.iv_kefu:
                String url = AppApi.buildUrl("system/helpInfoH5");
                CustomerServiceWebActivity.launch(mActivity, url);
                break;
            case R.id.tv_select_account:
                // Ignores repeated taps in quick succession.
                if (CommonUtil.isFastClick()) return;
                // A new account invalidates any chosen date, so the static date is reset.
                selectedYear = 0;
                selectedMonth = 0;
                selectedDay = 0;
                // Built once around accountList. Its callback clears date, server, role and order,
                // and empties the server and role lists in place.
                if (accountPop == null) {
                    accountPop = new ApplyRewardSelectPop(tv_select_account, accountList, bean -> {
                        accountId = bean.getId();
                        tv_small_account.setText(bean.getName());
                        tv_recharge_date.setText("");
                        tv_server_name.setText("");
                        tv_role_name.setText("");
                        tv_order_count.setText("");
                        serverName = "";
                        roleId = "";
                        roleName = "";
                        orderId = -1;
                        orderAmount = -1;
                        serverList.clear();
                        roleList.clear();
                        serverRoleMap.clear();
                    });
                }
                accountPop.show();
                break;

            case R.id.tv_select_server:
                if (CommonUtil.isFastClick()) return;
                // The server list depends on the account and, for types 1 and 3, on the date, so
                // both must be set first.
                if (TextUtils.isEmpty(accountId)) {
                    T.show(mActivity, "请选择小号");
                    return;
                }
                if (activityType == 1 || activityType == 3){
                    rechargeDate = tv_recharge_date.getText().toString().trim();
                    if (TextUtils.isEmpty(rechargeDate)) {
                        T.show(mActivity, "请选择充值日期");
                        return;
                    }
                }
                // Each click fetches the server list again; the response opens the popup.
                requestServerAndRoles();
                break;

            case R.id.tv_select_role:
                if (CommonUtil.isFastClick()) return;
                if (TextUtils.isEmpty(accountId)) {
                    T.show(mActivity, "请选择小号");
                    return;
                }
                if (activityType == 1 || activityType == 3){
                    rechargeDate = tv_recharge_date.getText().toString().trim();
                    if (TextUtils.isEmpty(rechargeDate)) {
                        T.show(mActivity, "请选择充值日期");
                        return;
                    }
                }

                // Roles come from the chosen server's map entry, so a server is required first.
                if (TextUtils.isEmpty(serverName)) {
                    T.show(mActivity, "请选择游戏区服");
                    return;
                }
                // The role popup is built around the roleList that exists at that moment, and is
                // built again after a server is picked.
                if (rolePop == null){
                    // Choosing a role clears any chosen order, since orders belong to a role.
                    rolePop = new ApplyRewardSelectPop(tv_select_role, roleList, bean -> {
                        roleId = bean.getId();
                        roleName = bean.getName();
                        tv_role_name.setText(roleName);
                        tv_order_count.setText("");
                        orderId = -1;
                        orderAmount = -1;
                    });
                }
                rolePop.show();
                break;


            // Only an account is required before picking a date.
            case R.id.tv_select_recharge_date:
                if (TextUtils.isEmpty(accountId)) {
                    T.show(mActivity, "请选择小号");
                    return;
                }
                if (calendarDialog == null){
                    calendarDialog = new ApplyRewardCalendarSelectDialogUtil(mActivity);
                }
                Calendar details = new Calendar();
                // locationTime is in seconds, so it is turned into milliseconds. Date.getYear
                // counts from 1900 and getMonth starts at 0, hence +1900 and +1 for the calendar.
                Date date = DateUtil.toDate(locationTime * 1000, "yyyy-MM-dd");
                details.setYear(date.getYear() + 1900);
                details.setMonth(date.getMonth() + 1);
                details.setDay(date.getDate());
                // The listener stores the picked date in the statics first, then validates it; an
                // invalid choice keeps the dialog open with a toast.
                calendarDialog.show(details, (year, month, day) -> {
                    selectedYear = year;
                    selectedMonth = month;
                    selectedDay = day;
                    //选择完毕之后，关闭日历
                    //选择一个日期之后，判断当前选择的日期是否在活动的有效时间之内
                    String newMonth = String.valueOf(month);
                    // Pads month and day to two digits; month 3 and day 7 give a string ending in
                    // -03-07, matching the yyyy-MM-dd pattern.
                    if (newMonth.length() == 1){
                        newMonth = "0" + newMonth;
                    }
                    String newDay = String.valueOf(day);
                    if (newDay.length() == 1){
                        newDay = "0" + newDay;
                    }
                    String selectDate = year + "-" + newMonth + "-" + newDay;
                    // Parsed as the start of the selected day in milliseconds.
                    long selectLong = DateUtil.toMillis(selectDate, "yyyy-MM-dd");

                    //将活动的开始时间转化成毫秒值
                    long actStartLong = DateUtil.toMillis(startDate, "yyyy/MM/dd");

                    // Dates before the activity start are rejected.
                    if (selectLong >= actStartLong){
                        //如果活动是永久性的，不需要判断结束时间
                        if (!endDate.contains("永久")){
                            long actEndLong = DateUtil.toMillis(endDate, "yyyy/MM/dd");
                            long currentLong = System.currentTimeMillis();
                            //活动尚未结束,不能选择今天之后的时间
                            if (currentLong < actEndLong){
                                if (selectLong > currentLong){
                                    T.show(mActivity, "日期选择有误，请重选");
                                }else {
                                    // Accepting a date closes the calendar, shows it, and clears
                                    // server, role and order because they depend on the date.
                                    calendarDialog.dismiss();
                                    tv_recharge_date.setText(selectDate);
                                    tv_server_name.setText("");
                                    tv_role_name.setText("");
                                    tv_order_count.setText("");
                                    serverName = "";
                                    roleId = "";
                                    roleName = "";
                                    orderId = -1;
                                    orderAmount = -1;
                                }
                            }else {
                                //活动结束了，不能选择活动结束后的时间
                                if (selectLong > actEndLong){
                                    T.show(mActivity, "日期选择有误，请重选");
                                }else {
                                    calendarDialog.dismiss();
                                    tv_recharge_date.setText(selectDate);
                                    tv_server_name.setText("");
                                    tv_role_name.setText("");
                                    tv_order_count.setText("");
                                    serverName = "";
                                    roleId = "";
                                    roleName = "";
                                    orderId = -1;
                                    orderAmount = -1;
                                }
                            }
                        }else {
                            // For a permanent activity any date from the start on is accepted.
                            calendarDialog.dismiss();
                            tv_recharge_date.setText(selectDate);
                            tv_server_name.setText("");
                            tv_role_name.setText("");
                            tv_order_count.setText("");
                            serverName = "";
                            roleId = "";
                            roleName = "";
                            orderId = -1;
                            orderAmount = -1;
                        }
                    }else {
                        T.show(mActivity, "日期选择有误，请重选");
                    }
                });
                break;

            // Checks date, account, server and role before opening the order list for this
            // activity, account and date.
            case R.id.tv_select_order:
                if (activityType == 1 || activityType == 3){
                    rechargeDate = tv_recharge_date.getText().toString().trim();
                    if (TextUtils.isEmpty(rechargeDate)) {
                        T.show(mActivity, "请选择充值日期");
                        return;
                    }
                }
                if (TextUtils.isEmpty(accountId)) {
                    T.show(mActivity, "请选择小号");
                    return;
                }
                if (TextUtils.isEmpty(serverName)) {
                    T.show(mActivity, "请选择游戏区服");
                    return;
                }
                if (TextUtils.isEmpty(roleName)) {
                    T.show(mActivity, "请选择角色名");
                    return;
                }
                // This local value hides the field of the same name. When the date is empty (type
                // 2, whose date row is hidden) no order screen opens.
                String rechargeDate = tv_recharge_date.getText().toString().trim();
                if (!TextUtils.isEmpty(rechargeDate)){
                    SingleRechargeOrderActivity.start(mActivity, activityId, Long.valueOf(accountId), rechargeDate);
                }
                break;

            // Resets the static date so it does not carry into the next opening.
            case com.jisheng.yxq.R.id.iv_titleLeft:
                selectedYear = 0;
                selectedMonth = 0;
                selectedDay = 0;
                finish();
                break;
        }
    }

    /**
     * Views are bound before registering and loading, because event handlers and request callbacks
     * write to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_game_reward);
        ButterKnife.bind(this);
        //绑定eventbus
        EventBus.getDefault().register(this);
        initData();
    }

    /**
     * On each press, hides the keyboard when PhoneUtil.shouldHideInput says so for the focused
     * view, then always passes the event on.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View view = getCurrentFocus();
            if (PhoneUtil.shouldHideInput(view, ev)) {
                PhoneUtil.hideSoftInput(Apply_game_Activity.this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Unregisters so bus events stop reaching this finished instance.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    //申请一个数据，同时返回具体的档位信息
    private void requestApplyStage(){
        ApplyRewardStageRequestBean requestBean = new ApplyRewardStageRequestBean();
        requestBean.setActivityId(activityId);
        if (TextUtils.isEmpty(accountId)){
            T.show(mActivity, "请选择小号");
            return;
        }
        requestBean.setMgMemId(accountId);

        if (activityType == 1 || activityType == 3){
            rechargeDate = tv_recharge_date.getText().toString().trim();
            if (TextUtils.isEmpty(rechargeDate)) {
                T.show(mActivity, "请选择充值日期");
                return;
            }
            requestBean.setDate(rechargeDate);
        }

        if (TextUtils.isEmpty(serverName)){
            T.show(mActivity, "请选择游戏区服");
            return;
        }
        if (TextUtils.isEmpty(roleName)){
            T.show(mActivity, "请选择角色名");
            return;
        }

        if (activityType == 3){
            if (orderAmount > 0){
                requestBean.setAmount(orderAmount);
            }else {
                T.show(mActivity, "请选择充值订单");
                return;
            }
        }

        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ApplyRewardStageResultBean> httpCallBack = new HttpCallbackDecode<ApplyRewardStageResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ApplyRewardStageResultBean data) {
                //清空上一次选中的档位数据
                ApplyRewardConfirmDialogUtil.selectedStages.clear();
                if (data != null){
                    int type = data.getType();
                    int applyRule = data.getApplyRule();
                    // Static lists are replaced with this response's stages.
                    ableStages = data.getAbleApplyStage();
                    unableStages = data.getUnableApplyStage();

                    //格式化列表数据
                    for (int i = 0; i < ableStages.size(); i++){
                        ApplyRewardStageBean stage = ableStages.get(i);
                        stage.setReachStandard(true);
                        stage.setType(type);
                        ArrayList<String> prizeContents = stage.getPrizeContent();
                        ArrayList<ContentBean> contentBeans = stage.getList();
                        // A null prize list leaves the stage with no contents.
                        if (prizeContents != null){
                            for (String content : prizeContents){
                                ContentBean contentBean = new ContentBean();
                                contentBean.setChecked(false);
                                contentBean.setContent(content);
                                contentBeans.add(contentBean);
                            }
                        }
                        //活动类型 1单日累充2多日累充
                        if (type == 1 || type == 2){
                            // For types 1 and 2, apply rule 1 pre-checks only the first eligible
                            // stage; any other rule pre-checks all of them.
                            if (applyRule == 1){
                                if (i == 0){
                                    //设置第一个默认被选中
                                    stage.setChecked(true);
                                    //同时加入到集合中
                                    if (!ApplyRewardConfirmDialogUtil.selectedStages.contains(data)){
                                        ApplyRewardConfirmDialogUtil.selectedStages.add(stage);
                                    }
                                    // When prize type is 1, the first prize content of a
                                    // pre-checked stage is also pre-checked.
                                    if (stage.getPrizeType() == 1){
                                        if (stage.getList().size() > 0){
                                            stage.getList().get(0).setChecked(true);
                                        }
                                    }
                                }else {
                                    stage.setChecked(false);
                                }
                            }else {
                                //其他申请规则下，所有达标档位都被选中
                                stage.setChecked(true);
                                //同时加入到集合中
                                if (!ApplyRewardConfirmDialogUtil.selectedStages.contains(data)){
                                    ApplyRewardConfirmDialogUtil.selectedStages.add(stage);
                                }
                                if (stage.getPrizeType() == 1){
                                    if (stage.getList().size() > 0){
                                        stage.getList().get(0).setChecked(true);
                                    }
                                }
                            }
                        }else {
                            //其重活动类型无论哪个档位，都只有第一个是被选中的
                            if (i == 0){
                                //设置第一个默认被选中
                                stage.setChecked(true);
                                //同时加入到集合中
                                if (!ApplyRewardConfirmDialogUtil.selectedStages.contains(data)){
                                    ApplyRewardConfirmDialogUtil.selectedStages.add(stage);
                                }
                                if (stage.getPrizeType() == 1){
                                    if (stage.getList().size() > 0){
                                        stage.getList().get(0).setChecked(true);
                                    }
                                }
                            }else {
                                stage.setChecked(false);
                            }
                        }
                    }

                    // Stages that are not met are left unchecked and get their prize strings as
                    // contents in the same way.
                    for (int i = 0; i < unableStages.size(); i++){
                        ApplyRewardStageBean stage = unableStages.get(i);
                        stage.setReachStandard(false);
                        stage.setChecked(false);
                        stage.setType(type);
                        ArrayList<String> prizeContents = stage.getPrizeContent();
                        ArrayList<ContentBean> contentBeans = stage.getList();
                        for (String content : prizeContents){
                            ContentBean contentBean = new ContentBean();
                            contentBean.setChecked(false);
                            contentBean.setContent(content);
                            contentBeans.add(contentBean);
                        }
                    }

                    // With no eligible stage only a toast appears and no dialog opens.
                    if (ableStages == null || ableStages.size() == 0){
                        T.show(Apply_game_Activity.this.mActivity, "没有符合要求的档位！");
                    }else {
                        //活动类型 1单日累充2多日累充
                        if (type == 1 || type == 2) {
                            if (applyRule == 1) {
                                // Passes true in the cases where only the first stage was
                                // pre-checked and false where all were, then keeps the dialog it
                                // reports.
                                new ApplyRewardConfirmDialogUtil(Apply_game_Activity.this.mActivity).show(true, dialogInterface -> confirmDialog = dialogInterface);
                            } else {
                                new ApplyRewardConfirmDialogUtil(Apply_game_Activity.this.mActivity).show(false, dialogInterface -> confirmDialog = dialogInterface);
                            }
                        }else {
                            new ApplyRewardConfirmDialogUtil(Apply_game_Activity.this.mActivity).show(true, dialogInterface -> confirmDialog = dialogInterface);
                        }
                    }
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/activityApplyStage"), httpParamsBuild.getHttpParams(), httpCallBack);
    }

    /**
     * Requests the servers and roles for the chosen account and, for types 1 and 3, the chosen
     * date.
     */
    private void requestServerAndRoles(){
        ApplyRewardServerAndRoleRequestBean rewardRequestBean = new ApplyRewardServerAndRoleRequestBean();
        rewardRequestBean.setActivityId(activityId);
        rewardRequestBean.setMgMemId(accountId);
        if (activityType == 1 || activityType == 3){
            rewardRequestBean.setDate(rechargeDate);
        }
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(rewardRequestBean));
        HttpCallbackDecode<ApplyRewardServerAndRoleResultBean> httpCallBack = new HttpCallbackDecode<ApplyRewardServerAndRoleResultBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ApplyRewardServerAndRoleResultBean data) {
                if (data != null){
                    ArrayList<ServerAndRoleListBean> serverAndRoles = data.getList();
                    for (ServerAndRoleListBean serverAndRoleListBean : serverAndRoles){
                        String serverName = serverAndRoleListBean.getServerName();

                        ApplySelectItemBean serverSelectItemBean = new ApplySelectItemBean();
                        // Server items have an empty id; only the name is used as the key.
                        serverSelectItemBean.setId("");
                        serverSelectItemBean.setName(serverName);
                        serverList.add(serverSelectItemBean);
                        ArrayList<ApplySelectItemBean> originRoles = new ArrayList<>();
                        for (RoleBean roleBean : serverAndRoleListBean.getRoleInfoList()){
                            ApplySelectItemBean applySelectItemBean = new ApplySelectItemBean();
                            applySelectItemBean.setId(roleBean.getRoleId());
                            applySelectItemBean.setName(roleBean.getRoleName());
                            originRoles.add(applySelectItemBean);
                        }
                        // Each server's roles become select items keyed by server name, used when
                        // a server is chosen.
                        serverRoleMap.put(serverName, originRoles);
                    }
                    // Built once around serverList. Choosing a server loads its roles, drops the
                    // role popup and clears role and order.
                    if (serverPop == null){
                        serverPop = new ApplyRewardSelectPop(tv_select_server, serverList, bean -> {
                            serverName = bean.getName();
                            tv_server_name.setText(serverName);
                            roleList = serverRoleMap.get(serverName);
                            rolePop = null;
                            tv_role_name.setText("");
                            tv_order_count.setText("");
                            roleId = "";
                            roleName = "";
                            orderId = -1;
                            orderAmount = -1;
                        });
                    }
                    serverPop.show();
                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(true);
        RxVolley.post(AppApi.buildUrl("game/activityServerRoleInfo"), httpParamsBuild.getHttpParams(), httpCallBack);
    }

    /**
     * 加载数据
     */
    private void initData() {
        // Lists and map are created before any popup or request can use them.
        accountList = new ArrayList<>();
        serverList = new ArrayList<>();
        roleList = new ArrayList<>();
        serverRoleMap = new HashMap<>();

        //从上一个界面接受传递过来的游戏名称
        Intent intent = getIntent();
        gameName = intent.getStringExtra("gameName");
        activityId = intent.getLongExtra("activityId", 0);
        tv_game_name.setText(gameName);

        et_remark_content.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs AppUtils.filterInput on the field after every text change.
                AppUtils.filterInput(et_remark_content);
            }

            @Override
            public void afterTextChanged(Editable s) {
                String editable = s.toString().trim();
                int length = editable.length();
                // The trimmed text is capped at 50 characters. Pasting 60 sets the first 50 back
                // and moves the cursor to the end; that setText runs the watcher again, which then
                // shows 50.
                if (length <= 50){
                    tv_word_count.setText(length + "");
                }else{
                    String newStr = editable.substring(0, 50);
                    et_remark_content.setText(newStr);
                    et_remark_content.setSelection(50);
                }
            }
        });

        // Stops parent views from taking the touch so the remark box can scroll, and releases it
        // on lift. Returning false lets the EditText still handle the touch.
        et_remark_content.setOnTouchListener((v, event) -> {
            // 通知父布局，占用了Touch事件，其父布局无需再疑问本次Touch事件
            v.getParent().requestDisallowInterceptTouchEvent(true);
            // 抬起时，通知父布局，可以获取Touch事件
            if (MotionEvent.ACTION_UP == event.getAction()) {
                v.getParent().requestDisallowInterceptTouchEvent(false);
            }
            return false;
        });

        // Loads the activity last, after the views and listeners are ready.
        requestActivityData();

    }

    /**
     * Commit does not submit directly; it first fetches the stages to confirm.
     */
    private void commit(){
        requestApplyStage();
    }


    /**
     * Loads the activity details and sub-accounts. The loading indicator is off here.
     */
    private void requestActivityData() {
        ApplyRewardReqeustBean requestBean = new ApplyRewardReqeustBean();
        requestBean.setActivityId(activityId);
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<ApplyRewardDataBean> httpCallBack = new HttpCallbackDecode<ApplyRewardDataBean>(mActivity, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ApplyRewardDataBean data) {
                if (data != null) {
                    // activityType stays -1 until this succeeds, so the type checks elsewhere
                    // treat the activity as needing no date until then.
                    activityType = data.getType();

                    activityName = data.getName();
                    tv_apply_activities_name.setText(activityName);

                    startDate = data.getStartDate();
                    endDate = data.getEndDate();
                    tv_activities_date.setText(startDate + "-" + endDate);

                    locationTime = data.getLocationTime();

                    //得到给与的时间类型，根据这个类型定义不同的tip
                    givenTimeType = data.getGivenTimeType();

                    //1：单日累充， 2：多日累充， 3：单笔充值
                    switch (activityType) {
                        // Types other than 1 to 3 leave both containers as the layout defines
                        // them.
                        case 1:
                            ll_recharge_date_container.setVisibility(View.VISIBLE);
                            ll_recharge_order_container.setVisibility(View.GONE);
                            tv_type_name.setText("单日累充");
                            break;
                        case 2:
                            ll_recharge_date_container.setVisibility(View.GONE);
                            ll_recharge_order_container.setVisibility(View.GONE);
                            tv_type_name.setText("多日累充");
                            break;
                        case 3:
                            ll_recharge_date_container.setVisibility(View.VISIBLE);
                            ll_recharge_order_container.setVisibility(View.VISIBLE);
                            tv_type_name.setText("单笔充值");
                            break;
                    }

                    ArrayList<SmallAccountBean> accountBeans = data.getSmallAccountList();
                    // Sub-accounts are appended with their numeric id stored as text.
                    for (SmallAccountBean bean : accountBeans) {
                        ApplySelectItemBean applySelectItemBean = new ApplySelectItemBean();
                        applySelectItemBean.setId(bean.getMgMemId()+"");
                        applySelectItemBean.setName(bean.getNickname());
                        accountList.add(applySelectItemBean);
                    }

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                super.onFailure(code, msg);
            }
        };
        httpCallBack.setShowTs(true);
        httpCallBack.setLoadingCancel(false);
        httpCallBack.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("game/activitySmallAccountList"), httpParamsBuild.getHttpParams(), httpCallBack);
    }
}
