/*
 * Collects a rebate application for one game and posts it to the server. The recharge date comes
 * from the intent or a date picker, and that date loads the servers that had recharges. Picking a
 * server loads its roles. The order row opens an order list, and the chosen orders come back as a
 * SelectOrderEvent on EventBus. submit then checks the fields and sends the order ids, server,
 * role and remark. Shared state is serverId/roleId, the option arrays, selectedOrders and the
 * programmaticChange flag, which tells the text watchers whether an edit came from code or from
 * the user.
 */
package com.quasanex.app.huov7.rebate.ui;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ResultBean;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.rebate.model.GameRebateApplyRequestBean;
import com.quasanex.app.huov7.rebate.model.GameRebateOrderListResualtBean;
import com.quasanex.app.huov7.rebate.model.SelectOrderEvent;
import com.quasanex.app.huov7.rebate.model.UserGameRebateRoleResultBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceRequestBean;
import com.quasanex.app.huov7.rebate.model.UserGameRebateServiceResultBean;
import com.quasanex.app.huov7.rebate.view.MDatePikerDialog;
import com.quasanex.app.huov7.share.model.RefreshEvent;
import com.quasanex.app.huov7.ui.BindPhoneActivity;
import com.quasanex.app.huov7.ui.WebViewActivity;
import com.quasanex.app.huov7.ui.dialog.BindPhoneDialogUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.welfarecenter.model.RefreshWelfareCenterEvent;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpNoLoginCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.welvivex.log.T;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 申请返利
 *
 */

public class ApplyRebateActivity extends ImmerseActivity {


    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tvTitleRight;
    /**
     * Holds the recharge date as yyyy-MM-dd; its text is the date sent for servers, roles and the
     * order list, and while it is empty the order list cannot be opened.
     */
    @BindView(com.jisheng.yxq.R.id.tv_time)
    TextView tvTime;

    /**
     * Shown only when no date came with the intent, so the user knows to tap the date row.
     */
    @BindView(R.id.tv_select_date)
    TextView tv_select_date;
    @BindView(R.id.ll_time)
    LinearLayout llTime;

    @BindView(R.id.btn_commit)
    Button btnCommit;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_order)
    TextView tvOrder;
    /**
     * Shows the sum of real_amount over selectedOrders; it is blanked each time the selection is
     * cleared because server or role changed.
     */
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.et_mark)
    EditText et_mark;
    @BindView(R.id.ll_order)
    LinearLayout llOrder;
    @BindView(R.id.et_server)
    EditText etServer;
    @BindView(R.id.ll_server)
    LinearLayout llServer;
    @BindView(R.id.et_role_id)
    EditText etRoleId;
    @BindView(R.id.ll_role_id)
    LinearLayout llRoleId;
    @BindView(R.id.et_role_name)
    EditText etRoleName;
    @BindView(R.id.ll_role_name)
    LinearLayout llRoleName;
    /**
     * Arrow that opens the role popup; loadServers and loadRoles show it when options exist, and
     * user edits or empty role results hide it.
     */
    @BindView(R.id.iv_rolename_array)
    TextView ivRolenameArray;
    @BindView(R.id.iv_server_array)
    TextView ivServerArray;
    /**
     * The most recently shown option popup; an item click dismisses it after applying the choice.
     */
    private PopupWindow popupWindow;
    @BindView(R.id.iv_title_down)
    ImageView ivTitleDown;
    @BindView(R.id.huo_sdk_rl_title)
    RelativeLayout huoSdkRlTitle;

    /**
     * Read from the "gameid" extra and sent with every server, role and order-list request.
     */
    private String gameId;
    /**
     * Read from the "payDate" extra; when non-empty the date is fixed and the picker is never
     * wired up.
     */
    private String payDate;
    /**
     * Built by the date picker callback from the picked year, month and day.
     */
    private Date selectedDate;
    /**
     * Null until the first SelectOrderEvent with orders; later cleared in place (not replaced)
     * whenever server or role changes, so an empty list also blocks submit.
     */
    List<GameRebateOrderListResualtBean.ListBean> selectedOrders;

    /**
     * Id of the server picked from the popup; empty when the server was typed or not chosen, in
     * which case the literal "Server_id" is sent to the order list and to submit.
     */
    private String serverId = "";
    /**
     * Set only when a role is picked from the popup; passed with serverId when opening the order
     * list.
     */
    private String roleId = "";
    /**
     * Set true right before code calls setText on one of the three fields, so that watcher keeps
     * serverId, roleId and the role options; each watcher call sets it back to false, so it covers
     * exactly one change.
     */
    private boolean programmaticChange = false;

    /**
     * Arrays backing the popup currently shown; its item click reads both at the clicked index, so
     * they must have the same length.
     */
    String[] optionValues;
    String[] optionLabels;

    /**
     * Routes clicks by view id. Commit runs submit, the two arrows open the server or role popup,
     * and back finishes. The order row opens the order list, and the explain view opens a web
     * page.
     */
    @OnClick({2131296877, 2131297118, 2131297102, 2131297101, 2131297055, 2131296390, 2131296827, 2131296839,
            2131297976})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_commit: {
                submit();
                break;
            }
            case R.id.iv_rolename_array: {
                showOptionPopup(ivRolenameArray);
            }
            break;
            case R.id.iv_server_array: {
                showOptionPopup(ivServerArray);
            }
            break;
            case com.jisheng.yxq.R.id.iv_titleLeft: {
                finish();
                break;
            }
            case R.id.ll_order: {
                // The order list is filtered by the recharge date, so without a date it shows a
                // toast and stops.
                if (TextUtils.isEmpty(tvTime.getText().toString())) {
                    T.show(mContext, "请选择充值时间");
                    return;
                }
                // With no server picked from the popup, the literal strings "Server_id" and
                // "Role_id" go in place of ids; otherwise the picked serverId and roleId are sent.
                if (TextUtils.isEmpty(serverId)) {
                    UserChargeOrderListActivity.start(mContext, gameId, "Server_id", "Role_id", tvTime.getText().toString(), null, true);
                } else {
                    UserChargeOrderListActivity.start(mContext, gameId, serverId, roleId, tvTime.getText().toString(), null, true);
                }
                break;
            }
            // Opens a web page explaining how to find a role id, for users who type it by hand.
            case R.id.tv_id_explain: {
                WebViewActivity.start(mContext, "角色id获取说明", AppApi.buildUrl("explain/roleid"));
                break;
            }
        }
    }


    /**
     * Views are bound before initViews because initViews reads them; registering first lets a
     * SelectOrderEvent reach this screen while the order list is on top.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_rebate);
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
        initViews();
    }

    /**
     * Pairs with the registration in onCreate so the bus drops this activity when it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Reloads the phone number on every resume, so after the user binds a phone and comes back,
     * the next submit sees the new number.
     */
    @Override
    protected void onResume() {
        super.onResume();
        loadMobile();
    }

    /**
     * Runs on the main thread because it writes to tvMoney. A null or empty list is ignored, which
     * keeps the previous selection and total. Example: orders with real_amount 10.0 and 6.5 give
     * money 16.5 and the text "16.5元".
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectOrderEvent(SelectOrderEvent event) {
        List<GameRebateOrderListResualtBean.ListBean> listBeen = event.listBeen;
        if (listBeen != null && listBeen.size() > 0) {
            float money = 0;
            selectedOrders = event.listBeen;
            for (GameRebateOrderListResualtBean.ListBean orderBean : selectedOrders) {
                money += orderBean.getReal_amount();
            }
            tvMoney.setText(money + "元");
        }
    }


    /**
     * Null until user/detail answers; submit blocks while it is null or empty.
     */
    String mobile;

    /**
     * Checks run in order: phone, orders, server, role id, role name. The first one that fails
     * shows a dialog or toast and returns without sending. The server and role names are taken
     * from the text fields, whether typed or picked.
     */
    private void submit() {
        // Without a bound phone a dialog is shown; confirming opens BindPhoneActivity, and
        // onResume refetches the number on return.
        if (TextUtils.isEmpty(mobile)) {
            BindPhoneDialogUtil util = new BindPhoneDialogUtil();
            util.show(mContext, new BindPhoneDialogUtil.Listener() {
                @Override
                public void onConfirm() {
                    BindPhoneActivity.start(mContext);
                }

                @Override
                public void cancel() {

                }
            });
            return;
        }
        if (selectedOrders == null || selectedOrders.size() <= 0) {
            T.show(mContext, "请选择充值订单");
            return;
        }
        if (TextUtils.isEmpty(etServer.getText().toString())) {
            T.show(mContext, "请选择或输入游戏区服");
            return;
        }
        if (TextUtils.isEmpty(etRoleId.getText().toString())) {
            T.show(mContext, "请选择或输入角色id");
            return;
        }
        if (TextUtils.isEmpty(etRoleName.getText().toString())) {
            T.show(mContext, "请选择或输入角色名");
            return;
        }
        GameRebateApplyRequestBean request = new GameRebateApplyRequestBean();
        List<String> ids = new ArrayList<>();
        // Each order id is turned into a string by concatenation, so the request carries a list of
        // strings.
        for (GameRebateOrderListResualtBean.ListBean listBean : selectedOrders) {
            ids.add(listBean.getId() + "");
        }
        request.setIds(ids);
        request.setServer(etServer.getText().toString());
        // Falls back to the same literal the order list got when no server was picked from the
        // popup.
        request.setServerid(TextUtils.isEmpty(serverId) ? "Server_id" : serverId);
        request.setRoleid(etRoleId.getText().toString());
        request.setRole(etRoleName.getText().toString());
        request.setRemark(et_mark.getText().toString());
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(request));

        // Only code "200" counts as success. It shows the message and posts RefreshEvent and
        // RefreshWelfareCenterEvent so other screens reload, then closes this one. Any other code
        // shows the server message and keeps the form.
        HttpCallbackDecode<ResultBean> commitHttpCallback
                = new HttpCallbackDecode<ResultBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ResultBean data, String code, String msg) {
                if ("200".equals(code)) {
                    T.show(ApplyRebateActivity.this.mContext, data.getMsg());
                    EventBus.getDefault().post(new RefreshEvent());
                    //通知福利中心刷新
                    EventBus.getDefault().post(new RefreshWelfareCenterEvent());
                    ApplyRebateActivity.this.finish();

                } else {
                    T.show(ApplyRebateActivity.this.mContext, data.getMsg());
                }
            }

            @Override
            public void onDataSuccess(ResultBean data) {
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(ApplyRebateActivity.this.mContext, msg);
            }
        };
        // Shows a loading dialog with a message that the user cannot cancel while the request
        // runs.
        commitHttpCallback.setShowTs(true);
        commitHttpCallback.setLoadingCancel(false);
        commitHttpCallback.setShowLoading(true);
        commitHttpCallback.setLoadMsg("正在提交申请...");
        // Skips the request if the activity is already finishing, so no callback touches a closing
        // screen.
        if (!isFinishing()) {
            RxVolley.post(AppApi.buildUrl("user/rebate/add"),
                    httpParamsBuild.getHttpParams(), commitHttpCallback);
        }
    }

    /**
     * Opens at today's date. Date.getYear counts years from 1900 and getMonth is zero-based, which
     * matches the zero-based month that DatePicker uses.
     */
    private void showDatePicker() {
        Date date = new Date(System.currentTimeMillis());
        MDatePikerDialog dialog = new MDatePikerDialog(mContext,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                        // The day is set to 1 before year and month change, so a current day such
                        // as 31 cannot roll over into the next month when the target month is
                        // shorter; the picked day is set last.
                        selectedDate = new Date();
                        selectedDate.setDate(1);
                        selectedDate.setYear(year - 1900);
                        selectedDate.setMonth(month);
                        selectedDate.setDate(dayOfMonth);
                        // Local variable that shadows the payDate field; e.g. month index 2 and
                        // day 5 give a string ending in "-03-05".
                        String payDate = new SimpleDateFormat("yyyy-MM-dd").format(selectedDate);
                        tvTime.setText(payDate);
                        // The server request answers later, so the arrays cleared below are empty
                        // until its callback fills them, and options from the previous date can no
                        // longer be picked.
                        loadServers(payDate);
                        serverIds = null;
                        serverNames = null;
                        roleIds = null;
                        roleNames = null;
                    }
                },
                date.getYear() + 1900, date.getMonth(), date.getDate());
        dialog.show();
    }

    /**
     * Reads the intent extras, installs the three text watchers, then either fixes the date from
     * the intent or wires the date row to the picker.
     */
    private void initViews() {
        tvTitleName.setText("申请返利");
        Intent intent = getIntent();
        if (intent != null) {
            gameId = intent.getStringExtra("gameid");
            payDate = intent.getStringExtra("payDate");
        }
        // User edits to the role id drop the picked ids and role options; selected orders are
        // cleared only while role options exist.
        etRoleId.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //角色id改变需要清空已选择的订单 serverid 和 roleid
                if (selectedOrders != null && selectedOrders.size() > 0
                        && roleIds != null && roleIds.length > 0) {
                    T.show(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                // Only a user edit clears the ids, role arrays and role arrow; a setText from code
                // keeps them.
                if (!programmaticChange) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);
                }
                // Consumes the flag, so the next change counts as a user edit unless code sets the
                // flag again.
                programmaticChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rules as the role id watcher, but orders are cleared depending on roleNames.
        etRoleName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //角色名字改变需要清空已选择的订单 serverid 和 roleid
                if (selectedOrders != null && selectedOrders.size() > 0
                        && roleNames != null && roleNames.length > 0) {
                    T.show(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (!programmaticChange) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);
                }
                programmaticChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // A server edit clears orders only while server options exist; a user edit also drops
        // serverId and the role options, but serverIds stays so the server popup still works.
        etServer.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //游戏区服改变需要清空已选择的订单 serverid 和 roleid
                if (selectedOrders != null && selectedOrders.size() > 0
                        && serverIds != null && serverIds.length > 0) {
                    T.show(mContext, "请重新选择订单");
                    selectedOrders.clear();
                    tvMoney.setText("");
                }
                if (!programmaticChange) {
                    serverId = "";
                    roleId = "";
                    roleIds = null;
                    roleNames = null;
                    ivRolenameArray.setVisibility(View.INVISIBLE);
                }
                programmaticChange = false;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // With a date from the caller, servers load at once and the date row stays inert.
        if (!TextUtils.isEmpty(payDate)) {
            tv_select_date.setVisibility(View.GONE);
            tvTime.setText(payDate);
            loadServers(payDate);
            serverIds = null;
            serverNames = null;
            roleIds = null;
            roleNames = null;
        } else {
            tv_select_date.setVisibility(View.VISIBLE);
            // Without a date, tapping the row opens the picker, and picking a date loads servers.
            llTime.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDatePicker();
                }
            });
        }
    }

    /**
     * Posts an empty base request to user/detail with no toast and no loading dialog; on success
     * it stores the phone number, and a null body leaves the old value.
     */
    public void loadMobile() {
        BaseRequestBean rechargeRequestBean = new BaseRequestBean();
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(rechargeRequestBean));

        HttpNoLoginCallbackDecode<UserInfoResultBean> httpCallback = new HttpNoLoginCallbackDecode<UserInfoResultBean>(mContext,
                httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {
                if (data != null) {
                    mobile = data.getMobile();
                }
            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);

        RxVolley.post(AppApi.buildUrl("user/detail"), httpParamsBuild.getHttpParams(),
                httpCallback);
    }

    /**
     * Makes the status bar transparent and turns on light mode for this screen.
     */
    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * Chooses the arrays by anchor id. If either array is null or empty it shows a "no
     * information" toast and opens nothing. Otherwise it lists the labels in a popup below the
     * anchor.
     */
    private void showOptionPopup(final View anchor) {
        if (anchor.getId() == R.id.iv_server_array) {
            optionValues = serverIds;
            optionLabels = serverNames;
        } else if (anchor.getId() == R.id.iv_rolename_array) {
            optionValues = roleIds;
            optionLabels = roleNames;
        }

        if (optionValues == null || optionLabels == null
                || optionLabels.length == 0 || optionValues.length == 0) {
            T.show(mContext, "无相关信息");
            return;
        }

        View popupView = LayoutInflater.from(mContext).inflate(R.layout.pop_account_type, null);
        ListView listView = (ListView) popupView.findViewById(R.id.lv_type);
        ArrayAdapter adapter = new ArrayAdapter<String>(this, R.layout.item_account_type, optionLabels);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Picking a server sets serverId and asks for its roles. It also blanks both role
                // fields and roleId, and clears selected orders because they belong to the old
                // server.
                if (anchor.getId() == R.id.iv_server_array) {
                    // The flag is set again before each setText because every watcher call resets
                    // it to false.
                    programmaticChange = true;
                    etServer.setText(optionLabels[i]);
                    serverId = optionValues[i];
                    loadRoles(tvTime.getText().toString(), serverId);
                    //服务器改变,需要清空已有的角色名和角色id
                    programmaticChange = true;
                    etRoleName.setText("");
                    programmaticChange = true;
                    etRoleId.setText("");
                    roleId = "";
                    if (selectedOrders != null && selectedOrders.size() > 0) {
                        T.show(mContext, "请重新选择订单");
                        selectedOrders.clear();
                        tvMoney.setText("");
                    }
                } else if (anchor.getId() == R.id.iv_rolename_array) {
                    // Picking a role fills the name and id fields from the same index, stores
                    // roleId, and clears selected orders.
                    programmaticChange = true;
                    etRoleName.setText(optionLabels[i]);
                    programmaticChange = true;
                    etRoleId.setText(optionValues[i]);
                    roleId = optionValues[i];
                    if (selectedOrders != null && selectedOrders.size() > 0) {
                        T.show(mContext, "请重新选择订单");
                        selectedOrders.clear();
                        tvMoney.setText("");
                    }
                }
                if (popupWindow != null && popupWindow.isShowing()) {
                    popupWindow.dismiss();
                }

            }
        });
        // The popup is not focusable; a background drawable together with setOutsideTouchable lets
        // a touch outside it close it.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        //点击外部popupWindow消失
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAsDropDown(anchor, 0, 0);
    }

    //游戏id和充值时间获取区服
    String[] serverIds;
    /**
     * Parallel to serverIds: the same index pairs a server id with its name. Both are null until
     * loadServers gets a usable list.
     */
    String[] serverNames;

    /**
     * Sends game_id and date and drops entries whose server_id equals the literal "Server_id".
     * Null ids or names become empty strings. Example: three entries with one such literal give
     * arrays of length 2. If nothing is left after filtering, nothing changes; an empty response
     * shows a toast asking for a different date.
     */
    private void loadServers(String date) {
        UserGameRebateServiceRequestBean userGameRebateServiceRequestBean
                = new UserGameRebateServiceRequestBean();
        userGameRebateServiceRequestBean.setGame_id(gameId);
        userGameRebateServiceRequestBean.setDate(date);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(userGameRebateServiceRequestBean));
        HttpCallbackDecode<UserGameRebateServiceResultBean> callback =
                new HttpCallbackDecode<UserGameRebateServiceResultBean>(mContext, paramsBuild.getAuthkey()) {
                    @Override
                    public void onDataSuccess(UserGameRebateServiceResultBean data) {
                        if (data != null && data.getList().size() > 0) {
                            List<UserGameRebateServiceResultBean.ListBean> listBeens = new ArrayList<>();
                            for (int i = 0; i < data.getList().size(); i++) {
                                if (!"Server_id".equals(data.getList().get(i).getServer_id())) {
                                    listBeens.add(data.getList().get(i));
                                }
                            }
                            if (listBeens.size() > 0) {
                                serverIds = new String[listBeens.size()];
                                serverNames = new String[listBeens.size()];
                                for (int i = 0; i < listBeens.size(); i++) {
                                    serverIds[i] = listBeens.get(i).getServer_id() == null
                                            ? "" : listBeens.get(i).getServer_id();
                                    serverNames[i] = listBeens.get(i).getServer_name() == null
                                            ? "" : listBeens.get(i).getServer_name();
                                }
                                // A new server list resets the server and role fields and ids,
                                // with the flag set before each setText so the watchers keep the
                                // new arrays.
                                ivServerArray.setVisibility(View.VISIBLE);
                                ivRolenameArray.setVisibility(View.VISIBLE);
                                programmaticChange = true;
                                etServer.setText("");
                                serverId = "";
                                //服务器改变,需要清空已有的角色名和角色id
                                programmaticChange = true;
                                etRoleName.setText("");
                                programmaticChange = true;
                                etRoleId.setText("");
                                roleId = "";
                            }

                        } else {
                            T.show(ApplyRebateActivity.this.mContext, "该日期没有充值记录，请重新选择正确的充值日期 ");
                        }
                    }

                    @Override
                    public void onFailure(String code, String msg) {

                    }
                };
        // No toast for this request, but a loading dialog shows while it runs.
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在获取区服信息..");
        if (!isFinishing()) {
            RxVolley.post(AppApi.buildUrl("user/gamerebate/service"), paramsBuild.getHttpParams(), callback);
        }
    }

    //游戏id、区服和充值时间获取角色
    String[] roleIds;
    /**
     * Parallel to roleIds; filled by loadRoles and set to null by user edits and by a new date.
     */
    String[] roleNames;

    /**
     * Same pattern as loadServers, with the server id added to the request and entries with the
     * literal "Role_id" dropped. A usable list shows the role arrow and blanks both role fields;
     * an empty list or a failure hides the arrow.
     */
    private void loadRoles(String date, String serviceId) {
        UserGameRebateServiceRequestBean userGameRebateServiceRequestBean
                = new UserGameRebateServiceRequestBean();
        userGameRebateServiceRequestBean.setGame_id(gameId);
        userGameRebateServiceRequestBean.setService_id(serviceId);
        userGameRebateServiceRequestBean.setDate(date);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(userGameRebateServiceRequestBean));
        HttpCallbackDecode<UserGameRebateRoleResultBean> callback = new HttpCallbackDecode<UserGameRebateRoleResultBean>(mContext, paramsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserGameRebateRoleResultBean data) {
                List<UserGameRebateRoleResultBean.ListBean> listBeens = new ArrayList<>();
                if (data != null && data.getList().size() > 0) {
                    for (int i = 0; i < data.getList().size(); i++) {
                        if (!"Role_id".equals(data.getList().get(i).getRole_id())) {
                            listBeens.add(data.getList().get(i));
                        }
                    }
                    if (listBeens.size() > 0) {
                        roleIds = new String[listBeens.size()];
                        roleNames = new String[listBeens.size()];
                        for (int i = 0; i < listBeens.size(); i++) {
                            roleIds[i] = listBeens.get(i).getRole_id() == null
                                    ? "" : listBeens.get(i).getRole_id();
                            roleNames[i] = listBeens.get(i).getRole_name() == null
                                    ? "" : listBeens.get(i).getRole_name();
                        }
                        ivRolenameArray.setVisibility(View.VISIBLE);
                        //服务器改变,需要清空已有的角色名和角色id
                        programmaticChange = true;
                        etRoleName.setText("");
                        programmaticChange = true;
                        etRoleId.setText("");
                        roleId = "";
                    } else {
                        ivRolenameArray.setVisibility(View.INVISIBLE);

                    }
                } else {
                    ivRolenameArray.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onFailure(String code, String msg) {
                ivRolenameArray.setVisibility(View.INVISIBLE);

            }
        };
        callback.setShowTs(false);
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        callback.setLoadMsg("正在获取角色信息..");
        if (!isFinishing()) {
            RxVolley.post(AppApi.buildUrl("user/gamerebate/rolename"), paramsBuild.getHttpParams(), callback);
        }
    }

    /**
     * The extra keys match those read in initViews; a null or empty payDate makes the user pick a
     * date.
     */
    public static void start(Context context, String gameid,
                             String payDate) {
        Intent starter = new Intent(context, ApplyRebateActivity.class);
        starter.putExtra("gameid", gameid);
        starter.putExtra("payDate", payDate);
        context.startActivity(starter);
    }

}
