/*
 * Lets the user put a game sub-account up for sale, or edit an existing sale listing, and sends
 * the form to the deal/account endpoints. onCreate reads the mode. A new listing binds an empty
 * form at once, while an edit first loads the listing through loadDetail and its server list
 * through loadServerList, and only then does bindData fill the form. Game, account and server
 * choices come back from chooser dialogs as EventBus events that update shared fields, and a price
 * watcher keeps the seller's received amount in tv_coin. Submitting runs checkEditStatus (edits
 * only), then fetchUserInfo, validateForm, screenshot compression and a confirm dialog, and
 * finally submitAdd or submitEdit.
 */
package com.quasanex.app.huov7.shop.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaScannerConnection;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.MediaResource;
import com.quasanex.app.huov7.model.UserInfoResultBean;
import com.quasanex.app.huov7.shop.model.AccountServerListBean;
import com.quasanex.app.huov7.shop.model.EditCheckResultBean;
import com.quasanex.app.huov7.shop.model.ResultBean;
import com.quasanex.app.huov7.shop.model.SelectGameEvent;
import com.quasanex.app.huov7.shop.model.SelectLittleAccountEvent;
import com.quasanex.app.huov7.shop.model.SelectServerEvent;
import com.quasanex.app.huov7.shop.model.SellConfBean;
import com.quasanex.app.huov7.shop.model.SellSmallAccountSuccessEvent;
import com.quasanex.app.huov7.shop.model.ShopAccountDetailBean;
import com.quasanex.app.huov7.shop.model.ShopListRefreshEvent;
import com.quasanex.app.huov7.shop.ui.fragment.MyTransactionFragment;
import com.quasanex.app.huov7.snatchtreasure.ui.SnatchTreasureRuleActivity;
import com.quasanex.app.huov7.ui.AccountManageActivity;
import com.quasanex.app.huov7.ui.GameMediaResourceDetailActivity;
import com.quasanex.app.huov7.ui.dialog.PermissionTipCamraPhotoDialog;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.PhoneUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.permission.UsesPermission;
import com.quasanex.permission.com_hjq_permissions.Permission;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;
import com.welvivex.log.T;
import com.welvivex.rxvolley.LoadingDialogView;
import com.welvivex.utils.BaseFileUtil;
import com.liulishuo.filedownloader.BaseDownloadTask;
import com.liulishuo.filedownloader.FileDownloadListener;
import com.liulishuo.filedownloader.FileDownloader;

import java.io.File;
import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import pub.devrel.easypermissions.EasyPermissions;

import top.zibin.luban.Luban;

public class SellSmallAccountNewActivity extends ImmerseActivity {

    @BindView(R.id.cv_select_game)
    CardView cv_select_game;

    @BindView(R.id.cv_selec_small_account)
    CardView cv_selec_small_account;

    @BindView(R.id.cv_selec_server)
    CardView cv_selec_server;

    @BindView(R.id.et_goods_name)
    EditText et_goods_name;

    @BindView(R.id.et_second_pwd)
    EditText et_second_pwd;

    @BindView(R.id.et_goods_des)
    EditText et_goods_des;

    @BindView(R.id.tv_account_name)
    TextView tv_account_name;

    @BindView(R.id.et_price)
    EditText et_price;

    @BindView(R.id.tv_coin)
    TextView tv_coin;  //实收

    @BindView(R.id.tv_number)
    TextView tv_number; //商品名计数

    @BindView(R.id.tv_number_des)
    TextView tv_number_des; // 商品详情计数

    @BindView(R.id.tv_number_img)
    TextView tv_number_img; // 图片截图张数

    @BindView(R.id.tv_cost_rate)
    TextView tv_cost_rate; //手续费倍率

    @BindView(R.id.tv_pwd_tip)
    TextView tv_pwd_tip; // 安全密码提示语句


    @BindView(R.id.imagebox)
    ZzImageBox imagebox; // 截图

    @BindView(com.jisheng.yxq.R.id.loadview)
    LoadStatusView loadview;



    @BindView(com.jisheng.yxq.R.id.tv_game_name)
    TextView tv_game_name; //游戏名称

    @BindView(com.jisheng.yxq.R.id.tv_server_name)
    TextView tv_server_name; // 区服名称


    @BindView(com.jisheng.yxq.R.id.tv_titleName)
    TextView tv_titleName;

    @BindView(com.jisheng.yxq.R.id.tv_commit)
    TextView tv_commit;

    @BindView(com.jisheng.yxq.R.id.iv_titleLeft)
    ImageView iv_titleLeft;

    @BindView(com.jisheng.yxq.R.id.tv_titleRight)
    TextView tv_titleRight;

    /**
     * Comes from the "mode" extra, which start() only sets when it is 1; any other start leaves 0,
     * a new listing. It picks submitAdd or submitEdit and decides whether bindData fills the form
     * from loaded data.
     */
    private int mode = 0; // 1 修改
    /**
     * Sale configuration passed in by start(). bindData reads every fee and minimum from it, so
     * the activity expects this extra in both modes.
     */
    private SellConfBean.DataBean costData;

    /**
     * The most recent compression started by validateForm. fetchUserInfo cancels it if an earlier
     * run is still going, before validation starts a new one.
     */
    private CompressImageTask compressTask;
    /**
     * Request code handed to the image selector and matched in onActivityResult; results with
     * other codes are ignored there.
     */
    private int requestCode = 300;
    private String gameId; // 必填
    /**
     * Game id from the previous SelectGameEvent. onSelectGameEvent compares against it to decide
     * whether to clear the account and server, and the game chooser receives it.
     */
    private String lastGameId = "";  // 游戏变化了就清空下列数据
    private String mgMemId; //必填
    private String gameIconUrl; //游戏图标
    private String gameName;
    private String memId;  // 修改
    private String  nickname;  // 修改
    private String serverName;  // 必填
    private String charge;
    private String accountName;
    /**
     * Server choices for the chosen account. Each SelectLittleAccountEvent replaces this list, and
     * loadServerList fills it when editing. The server card opens its chooser only when the list
     * has entries.
     */
    private List<String> serverNames = new ArrayList<>(); //区服列表
    private float price; //金额 必填
    private String title; //标题 必填
    private String description; // 描述 非必填
    /**
     * Compressed copies of the screenshots, rebuilt by CompressImageTask; submitAdd and submitEdit
     * attach each one as an image[] part.
     */
    private List<File> imageFiles = new ArrayList<>();
    /**
     * Stays null until bindData creates it, and onActivityResult drops selector results while it
     * is null. In edit mode it first holds the listing's remote image URLs, which downloadImages
     * fetches.
     */
    private List<String> images; // 所有图片
    /**
     * Positive only after bindData loads an existing listing; tv_commit then goes through
     * checkEditStatus instead of straight to fetchUserInfo.
     */
    private int accountDealId;
    /**
     * Minimum sale price as text from costData. validateForm rejects lower prices, and
     * calculateReceivedAmount returns 0 below it.
     */
    private String sellAmountLeast;
    /**
     * The standard and VIP fee values are only passed on to the notice and confirm dialogs; the
     * received amount uses the current pair below.
     */
    private String sellCostRate;
    private String sellCostLeast;
    private String vipSellCostRate;
    private String vipSellCostLeast;
    /**
     * The fee rate (a percentage) and the minimum fee that calculateReceivedAmount applies; the
     * price watcher blanks tv_coin while either is empty.
     */
    private String currentSellCostLeast;
    private String currentSellCostRate;
    private String secondPwd; // 安全密码
    /**
     * Bound phone number from user/info, passed to the confirm dialog. It stays empty until
     * fetchUserInfo succeeds.
     */
    private String mobile = "";
    /**
     * Set when validateForm starts compression; submitAdd logs the time from here to the server's
     * reply.
     */
    long startTime ;
    long endTime ;

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {

        // Hides the keyboard when a press starts outside the focused EditText. The event is still
        // passed on, so the touched view receives it as usual.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (isTouchOutsideEditText(v, ev)) {
                PhoneUtil.hideSoftInput(this);
            }
        }
        return super.dispatchTouchEvent(ev);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A pick that returns no Intent leaves the current screenshots untouched.
        if (null == data) {
            return;
        }
        if (requestCode == this.requestCode) {
            //获取选择器返回的数据
            List<String> images = data.getStringArrayListExtra("select_result");
            // An empty selection keeps the current screenshots rather than clearing them.
            if (images == null || images.size() <= 0) {
                return;
            }
            // The box is emptied and refilled from the list the selector returns, not appended to,
            // and the counter shows that list's size out of 9.
            if (this.images != null) {
                this.images.clear();
                imagebox.removeAllImages();
                this.images.addAll(images);
                tv_number_img.setText("（" + this.images.size() + "/9）");
                //添加图片
                for (String image : this.images) {
                    imagebox.addImage(image);
                }
                // Scrolls to the last position so the newest screenshot is in view.
                if(imagebox.getLayoutManager() instanceof LinearLayoutManager){
                    ((LinearLayoutManager)imagebox.getLayoutManager()).scrollToPositionWithOffset(imagebox.getAllImages().size(),0);
                }
            }
        }

    }

    @OnClick({R.id.cv_selec_small_account,com.jisheng.yxq.R.id.iv_titleLeft,com.jisheng.yxq.R.id.tv_commit,R.id.cv_selec_server,R.id.cv_select_game,
              R.id.tv_img_tip,com.jisheng.yxq.R.id.tv_titleRight,R.id.tv_sell_agreement})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.cv_selec_small_account:
                // A fast repeat tap is dropped so only one dialog opens.
                if (CommonUtil.isFastClick()) {
                    // 快速双击
                    return;
                }
                // Sub-accounts are listed per game, so a game must be chosen first; the chooser
                // answers with a SelectLittleAccountEvent.
                if (TextUtils.isEmpty(gameId)) {
                    T.show(context, "请先选择玩过游戏");
                    return;
                }

                new ChooseSmallAccountDialogUtil(context).show(gameId, gameIconUrl, gameName);
                break;

            case R.id.cv_selec_server:
                if (CommonUtil.isFastClick()) {
                    // 快速双击
                    return;
                }
                // The server chooser needs the list that came with the selected account. With an
                // empty list the user is told what is missing; if game and account are both set
                // but the list is empty, nothing happens.
                if (serverNames != null && serverNames.size() > 0) {
                    new ChooseServerDialogUtil(context).showDialog(gameIconUrl, gameName, serverName, charge, serverNames);
                } else if (TextUtils.isEmpty(gameId)) {
                    T.show(context, "请先选择玩过游戏");
                    return;
                } else if (TextUtils.isEmpty(mgMemId)) {
                    T.show(context, "请先选择游戏小号");
                }

                break;

            case R.id.cv_select_game:
                if (CommonUtil.isFastClick()) {
                    // 快速双击
                    return;
                }

                // The chooser gets the current game id and answers with a SelectGameEvent.
                new ChooseSaleGameDialogUtil(context).showDialog(lastGameId);
                break;

            case com.jisheng.yxq.R.id.iv_titleLeft://回退
                finish();
                break;
            case com.jisheng.yxq.R.id.tv_commit:
                if (CommonUtil.isFastClick()) {
                    // 快速双击
                    return;
                }

                // A positive accountDealId means an existing listing, so the server must first
                // confirm it can still be edited. New listings go straight to the phone check in
                // fetchUserInfo.
                if (accountDealId > 0) { //修改
                    checkEditStatus(context, accountDealId);
                } else {
                    fetchUserInfo();
                }

                break;
            case R.id.tv_img_tip:
                ScreenshotRuleDialogUtil dialogUtil = new ScreenshotRuleDialogUtil(context);
                dialogUtil.show();

                break;
            case com.jisheng.yxq.R.id.tv_titleRight:
                // Opens the seller notice page with the same sale configuration.
                SellerNoticeActivity.start(context,costData);
                break;
            case R.id.tv_sell_agreement:
                // 卖号协议
                SnatchTreasureRuleActivity.start(context,"出售小号隐私协议","http://static.example/public/dealagreement.html");
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sell_small_account_new);
        ButterKnife.bind(this);
        // Registered before any chooser can open, so no selection event is missed; onDestroy
        // unregisters it.
        EventBus.getDefault().register(this);
        mode = getIntent().getIntExtra("mode", 0);
        // Edit mode shows a loading state until the listing and its servers arrive. The refresh
        // listener lets a failed load be retried from the first request.
        if (mode == 1) {
            loadDetail();
            loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
                @Override
                public void onLoadRefresh() {
                    loadDetail();
                }
            });

        } else {
            // New listing: the form is bound at once with no loaded data, since bindData only
            // reads its argument in mode 1.
            bindData(null);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectAccountEvent(SelectLittleAccountEvent event) {
        // A new account brings its own server list, so the shown server text is cleared.
        // validateForm rereads serverName from that label, which forces a fresh server choice.
        charge = event.getCharge();
        tv_account_name.setText(accountName = event.getAccont());
        serverNames = event.getServerNameList();
        tv_server_name.setText("");
        mgMemId = event.getMgMemId();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectGameEvent(SelectGameEvent event) {
        gameName = event.getGameName();
        gameIconUrl = event.getGameIconUrl();
        tv_game_name.setText(gameName);
        gameId = event.getGameId();

        // Picking a different game clears the shown account and server, along with mgMemId and
        // serverNames, until another account is chosen.
        if (!gameId.equals(lastGameId)) {  // 游戏变化了就清空下列数据
            tv_account_name.setText("");
            tv_server_name.setText("");
            mgMemId = null;
            serverNames = new ArrayList<>();

        }
        // Updated after the comparison, so the next game pick is checked against this one.
        lastGameId = gameId;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectServerEvent(SelectServerEvent event) {
        // The chosen server goes into both the field and the label; validateForm later takes the
        // label's text.
        serverName = event.serverName;
        tv_server_name.setText(serverName);
    }

    private void validateForm() {
        // 校验字段
        if (TextUtils.isEmpty(gameId)) {
            T.show(context, "请选择游戏");
            return;
        }
        if (TextUtils.isEmpty(mgMemId)) {
            T.show(context, "请选择要交易的账号");
            return;
        }
        serverName = tv_server_name.getText().toString().trim();
        if (TextUtils.isEmpty(serverName)) {
            T.show(context, "请填写账号所在的区服信息");
            return;
        }
        String priceStr = et_price.getText().toString().trim();
        if (TextUtils.isEmpty(priceStr)) {
            T.show(context, "请填写正确金额");
            return;
        } else {
            try {
                // Parse failures and prices below sellAmountLeast are rejected. For example, with
                // a minimum of "6", 5.5 is refused and 6 passes.
                price = Float.parseFloat(priceStr);
            } catch (NumberFormatException e) {
                T.show(context, "请填写正确金额");
                return;
            }
            if (price < Float.valueOf(sellAmountLeast)) {
                T.show(context, "售价不能低于" + sellAmountLeast + "元");
                return;
            }
        }

        title = et_goods_name.getText().toString().trim();
        if (TextUtils.isEmpty(title)) {
            T.show(context, "请填写标题");
            return;
        }
        description = et_goods_des.getText().toString().trim();

        // 图片校验
        if (imagebox.getAllImages().size() < 4) {
            T.show(context, "至少上传4张截图");
            return;
        }

        // Compression starts before the confirm dialog opens, so it runs while the dialog is
        // shown. imageFiles is cleared first and refilled when the task finishes.
        startTime = System.currentTimeMillis();
        imageFiles.clear();
        compressTask = new CompressImageTask();
        compressTask.execute();

        // The button stays disabled until the dialog is cancelled or a submission fails, which
        // blocks a second submit.
        setSubmitEnabled(false);

        secondPwd = et_second_pwd.getText().toString().trim();

        // tv_coin may hold "" or a single space when nothing is received. After trim both are
        // empty and count as 0.
        String realPrice = tv_coin.getText().toString().trim();
        float realPriceFloat = TextUtils.isEmpty(realPrice) ? 0f : Float.valueOf(realPrice);

        // 是否确定发布弹框提示
        SellHintDialogUtil dialogUtil = new SellHintDialogUtil(sellCostRate, sellCostLeast, vipSellCostRate, vipSellCostLeast);
        dialogUtil.show(context, price, realPriceFloat, mobile, mode, new SellHintDialogUtil.Listener() {
            @Override
            public void onConfirm(String smsCode) {
                // Confirmation routes to the add or the edit request according to mode.
                if(mode == 0){
                    submitAdd();
                } else if(mode == 1){
                    submitEdit();
                }
            }

            @Override
            public void cancel() {
                // Cancelling re-enables submit so the form can be changed and sent again.
                L.log(logTag, "imageFiles.size() is ==> " + imageFiles.size());
                setSubmitEnabled(true);
            }
        });


    }

    /**
     * 提交修改
     */
    private void submitEdit() {
        // The dialog cannot be cancelled by the user; each reply path dismisses it.
        LoadingDialogView loadingDialog = new LoadingDialogView(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("提交中,请稍候...");
        new AsyncTask<Void, Void, HttpParams>() {

            // Builds the request, including the file parts, off the main thread. The lint
            // suppression covers reading tv_coin from this thread.
            @SuppressLint("WrongThread")
            @Override
            protected HttpParams doInBackground(Void... params) {
                HttpParams httpParams = AppApi.createParams("deal/account/edit");
                // Edits name the listing by id and carry mem_id and mg_mem_id from the loaded
                // data.
                httpParams.put("id", accountDealId);
                httpParams.put("mg_mem_id", mgMemId);
                httpParams.put("mem_id", memId);
                httpParams.put("servername", serverName);
                // The price is sent as Float text, so 100 becomes "100.0".
                httpParams.put("price", price + "");
                String realPrice = tv_coin.getText().toString().trim();
                // A blank received amount is sent as "0.0".
                realPrice = TextUtils.isEmpty(realPrice) ? "0.0" : realPrice;
                httpParams.put("real_price", realPrice);
                httpParams.put("title", title);
                // Unlike submitAdd, the description is always sent, even when empty.
                httpParams.put("description", description);
                // secondPwd is always present, as an empty string when not filled in.
                if (!TextUtils.isEmpty(secondPwd)) {
                    httpParams.put("secondPwd", secondPwd);
                } else {
                    httpParams.put("secondPwd", "");
                }
                // Each compressed file becomes its own image[] part; an empty imageFiles sends no
                // images.
                for (File file : imageFiles) {
                    httpParams.put("image[]", file);
                }
                return httpParams;
            }

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
            }

            @Override
            protected void onPostExecute(HttpParams httpParams) {
                NetRequest netRequest = NetRequest.of(this);
                netRequest.setParams(httpParams);
                netRequest.showLoadingDialog(true);
                netRequest.requestWithRetry(AppApi.buildUrl("deal/account/edit"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        // On success the transaction list's pendingTab is reset to 0, the deal
                        // screen opens at position 2, this form closes, and refresh events are
                        // posted for subscribers.
                        if (data.getCode() == 200) {
                            T.show(context, "发布成功，请耐心等待审核通过");
                            MyTransactionFragment.pendingTab = 0;
                            DealNewActivity.launchAtPosition(context,2);
                            SellSmallAccountNewActivity.this.finish();
                            EventBus.getDefault().post(new ShopListRefreshEvent());
                            EventBus.getDefault().post(new SellSmallAccountSuccessEvent());
                        } else {
                            // A server rejection shows its message and re-enables submit.
                            T.show(context, "提交失败 " + data.getMsg());
                            setSubmitEnabled(true);
                        }
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errData) {
                        T.show(context, "提交失败 " + errMsg);
                        loadingDialog.dismiss();
                        setSubmitEnabled(true);
                    }
                });

            }
        }.execute();
    }

    private void fetchUserInfo() {
        // Looks up the signed-in user's bound phone. Selling requires one, so without it the user
        // is sent to account management and validation never runs.
        BaseRequestBean requestBean = new BaseRequestBean();
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<UserInfoResultBean> callBack = new HttpCallbackDecode<UserInfoResultBean>(context, httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(UserInfoResultBean data) {

                if (data != null) {

                    mobile = data.getMobile();

                    if (TextUtils.isEmpty(mobile)) {
                        T.show(context, "交易前前请先绑定手机");
                        AccountManageActivity.start(context);
                    } else {
                        // A compression still running from an earlier attempt is cancelled before
                        // validateForm starts a new one.
                        if (compressTask != null && !compressTask.isCancelled() && compressTask.getStatus() == AsyncTask.Status.RUNNING) {
                            compressTask.cancel(true);
                            compressTask = null;
                        }
                        // 校验字段
                        validateForm();
                    }
                }
            }

        };

        // Errors are shown, but no loading dialog appears for this lookup.
        callBack.setShowTs(true);
        callBack.setLoadingCancel(false);
        callBack.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/info"), httpParamsBuild.getHttpParams(), callBack);
    }

    private void submitAdd() {
        // Same flow as submitEdit, but it posts to deal/account/add with the game id, sends no id
        // or mem_id, and sends the description only when it is non-empty.
        LoadingDialogView loadingDialog = new LoadingDialogView(context);
        loadingDialog.setCancelable(false);
        loadingDialog.setTitle("提交中,请稍候...");
        new AsyncTask<Void, Void, HttpParams>() {

            @SuppressLint("WrongThread")
            @Override
            protected HttpParams doInBackground(Void... params) {

                HttpParams httpParams = AppApi.createParams("deal/account/add");
                httpParams.put("gameid", gameId);
                httpParams.put("mg_mem_id", mgMemId);
                httpParams.put("servername", serverName);
                httpParams.put("price", price + "");
                String realPrice = tv_coin.getText().toString().trim();
                realPrice = TextUtils.isEmpty(realPrice) ? "0.0" : realPrice;
                httpParams.put("real_price", realPrice);
                httpParams.put("title", title);
                if (!TextUtils.isEmpty(description)) {
                    httpParams.put("description", description);
                }
                if (!TextUtils.isEmpty(secondPwd)) {
                    httpParams.put("secondPwd", secondPwd);
                } else {
                    httpParams.put("secondPwd", "");
                }
                for (File file : imageFiles) {
                    httpParams.put("image[]", file);
                }
                return httpParams;
            }

            @Override
            protected void onPreExecute() {
                loadingDialog.show();
            }

            @Override
            protected void onPostExecute(HttpParams httpParams) {
                NetRequest netRequest = NetRequest.of(this);
                netRequest.setParams(httpParams);
                netRequest.requestWithRetry(AppApi.buildUrl("deal/account/add"), new HttpJsonCallBackDialog<ResultBean>() {
                    @Override
                    public void onDataSuccess(ResultBean data) {
                        if (data.getCode() == 200) {
                            T.show(context, "发布成功，请耐心等待审核通过");
                            MyTransactionFragment.pendingTab = 0;
                            DealNewActivity.launchAtPosition(context,2);
                            SellSmallAccountNewActivity.this.finish();
                            EventBus.getDefault().post(new ShopListRefreshEvent());
                            EventBus.getDefault().post(new SellSmallAccountSuccessEvent());
                        } else {
                            T.show(context, "提交失败 " + data.getMsg());
                            setSubmitEnabled(true);
                        }
                        loadingDialog.dismiss();
                        // Logs the milliseconds from validateForm's startTime to this reply; a
                        // start at 1000 and a reply at 4200 logs 3200 ms.
                        endTime = System.currentTimeMillis() ;
                        L.log("sell_timing","总耗时：  " + (endTime-startTime)+"  ms ");

                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errData) {
                        T.show(context, "提交失败 " + errMsg);
                        loadingDialog.dismiss();
                        setSubmitEnabled(true);
                    }
                });

            }
        }.execute();
    }

    /**
     * Camera and storage-read permissions, checked before the image selector opens both here and
     * in onAddClick.
     */
    String[] permissions = {Permission.CAMERA,
            Permission.READ_EXTERNAL_STORAGE};

    private void pickImages() {
        // Requests the permissions and, once they are granted, opens the selector with up to 9
        // picks and the current images preselected; the result returns to onActivityResult under
        // requestCode.
        new UsesPermission((Activity) context, permissions) {
            @Override
            protected void onTrue(@NonNull ArrayList<String> granted) {
                List<String> images1 = imagebox.getAllImages();
                // At 9 images the selector is not opened.
                if (images1.size() >= 9) {
                    T.show(context, "最多添加9张截图");
                    return;
                }
                ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                builder.a(false);
                builder.setMaxSelectCount(9); // 最多选择
                builder.b(false);
                if (images1.size() > 0) {
                    // The cast requires getAllImages to return an ArrayList.
                    builder.setSelected((ArrayList<String>) images1); //原始已经选择存在集合
                    builder.start(SellSmallAccountNewActivity.this, SellSmallAccountNewActivity.this.requestCode);
                } else {
                    builder.start(SellSmallAccountNewActivity.this, SellSmallAccountNewActivity.this.requestCode);
                }
            }

            @Override
            protected void onFalse(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied, @NonNull ArrayList<String> rationale) {
                super.onFalse(granted, denied, rationale);
            }

            @Override
            protected void onComplete(@NonNull ArrayList<String> granted, @NonNull ArrayList<String> denied, @NonNull ArrayList<String> rationale, @NonNull ArrayList<String> dontask, @NonNull ArrayList<String> all) {
                L.log(logTag, "onComplete is excute");


            }
        };
    }

    @Override
    protected void setStatusBarColor() {
        // Makes the status bar transparent and turns light mode on for it.
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

    public void loadDetail() {
        // First step of edit loading. It reads the listing named by the "sellId" extra (0 if
        // absent) and, on a "200" code, hands it to loadServerList. Any other code or a network
        // failure shows the retryable fail state.
        loadview.showLoading();
        HttpParams httpParams = AppApi.createParams("deal/account/read");
        httpParams.put("id", getIntent().getIntExtra("sellId", 0));
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);

        netRequest.request(AppApi.buildUrl("deal/account/read"),
                new HttpJsonCallBackDialog<ShopAccountDetailBean>() {

                    @Override
                    public void onDataSuccess(ShopAccountDetailBean data) {
                        // This response's code is compared as text, while ResultBean codes
                        // elsewhere are compared as ints.
                        if ("200".equals(data.getCode())) {
                            loadServerList(data);
                        } else {
                            loadview.showFail();
                        }
                    }

                    @Override
                    public void onFailure(int errCode, String errMsg, String errData) {
                        loadview.showFail();
                    }
                });
    }

    private void bindData(final ShopAccountDetailBean data) {
        // Fills the form and wires its listeners. It needs data only in mode 1, but needs the
        // "costData" extra in both modes, because every fee value comes from it.
        tv_titleRight.setVisibility(View.VISIBLE);
        tv_titleRight.setText("卖家须知");
        // Creating the list here is what lets onActivityResult accept selector results.
        images = new ArrayList<>();
        if (mode == 1) {
            tv_titleName.setText("修改");

            ShopAccountDetailBean.DataBean dataBean = data.getData();
            mgMemId = dataBean.getMg_mem_id();
            accountDealId = dataBean.getAccount_deal_id();

            gameId = String.valueOf(dataBean.getGameid());
            gameIconUrl = dataBean.getIcon();
            gameName = dataBean.getGamename();
            memId = String.valueOf(dataBean.getMem_id());
            nickname = dataBean.getNickname();
            serverName = dataBean.getServername();
            // An empty total price loads as 0.
            price = TextUtils.isEmpty(dataBean.getTotal_price()) ? 0f : Float.valueOf(dataBean.getTotal_price());
            title = dataBean.getTitle();
            description = dataBean.getDescription();
            secondPwd = dataBean.getSecond_pwd();
            images = dataBean.getImage();

        } else {
            tv_titleName.setText("我要卖号");
        }

        // 获取配置

        costData = (SellConfBean.DataBean) getIntent().getSerializableExtra("costData");
        sellAmountLeast = costData.getSell_amount_least();
        sellCostRate = costData.getSell_cost_rate();
        sellCostLeast = costData.getSell_cost_least();
        vipSellCostRate = costData.getVip_sell_cost_rate();
        vipSellCostLeast = costData.getVip_sell_cost_least();
        currentSellCostRate = costData.getCurrent_sell_cost_rate();
        currentSellCostLeast = costData.getCurrent_sell_cost_least();
        // 金额
        et_price.setHint("(最低" + sellAmountLeast + "元）");

        // 手续费倍率
        String formatStr = tv_cost_rate.getText().toString().trim();
        // The layout's text is used as a format template and filled with the rate plus a percent
        // sign. For example, a template "%s" with rate "5" shows "5%".
        String content = String.format(formatStr, currentSellCostRate + "%");
        tv_cost_rate.setText(content);




        // 卖家须知对话框
        ShowSellerNoticeDialogUtil dialogUtil = new ShowSellerNoticeDialogUtil();
        // The seller notice dialog is requested each time the form is bound, with the mode and the
        // standard and VIP fee values.
        dialogUtil.showDialog(SellSmallAccountNewActivity.this,mode,sellCostRate,sellCostLeast,vipSellCostRate,vipSellCostLeast);



        imagebox.setOnImageClickListener(new ZzImageBox.OnImageClickListener() {
            @Override
            public void onImageClick(int position, String url, ImageView view) {
                // 预览图片
                ArrayList<String> images = (ArrayList<String>) imagebox.getAllImages();
                // Previews all screenshots, starting at the tapped one.
                if (images.size() > 0) {
                    ArrayList<MediaResource> mediaResources = new ArrayList<>();
                    for (String image : images) {
                        mediaResources.add(new MediaResource(image, 1));
                    }
                    GameMediaResourceDetailActivity.launchWithType(context, mediaResources, position, 2);
                }
            }

            @Override
            public void onDeleteClick(int position, String url) {
                // Removing an image only updates the box and the counter; imageFiles is rebuilt at
                // the next submit.
                imagebox.removeImage(position);
                tv_number_img.setText("（" + imagebox.getAllImages().size() + "/9）");
            }

            @Override
            public void onAddClick() {
                //添加图片 启动
                if (EasyPermissions.hasPermissions(SellSmallAccountNewActivity.this, permissions)) {
                    List<String> images = imagebox.getAllImages();
                    if (images.size() >= 9) {
                        T.show(context, "最多添加9张截图");
                        return;
                    }
                    ImageSelector.ImageSelectorBuilder builder = ImageSelector.builder();
                    builder.a(false);
                    builder.setMaxSelectCount(9); // 最多选择
                    builder.b(false);
                    if (images.size() > 0) {
                        builder.setSelected((ArrayList<String>) images); //原始已经选择存在集合
                        builder.start(SellSmallAccountNewActivity.this, requestCode);
                    } else {
                        builder.start(SellSmallAccountNewActivity.this, requestCode);
                    }

                } else {
                    PermissionTipCamraPhotoDialog dialog = new PermissionTipCamraPhotoDialog();
                    dialog.show(context, new PermissionTipCamraPhotoDialog.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            pickImages();
                        }

                        @Override
                        public void cancel() {

                        }
                    });

                }
            }
        });

        if (mode == 1) {
            //下载图片 展示图片
            downloadImages(images);
            // Game and account are locked when editing; the server card is left as the layout
            // defines it.
            cv_select_game.setClickable(false);
            cv_select_game.setEnabled(false);
            cv_selec_small_account.setClickable(false);
            cv_selec_small_account.setEnabled(false);
            tv_game_name.setText(gameName);
            tv_account_name.setText(nickname);
            tv_server_name.setText(serverName);
            et_price.setText(price + "");
            // Below the minimum price the received amount is 0 and is shown as a single space, for
            // example a price of 5 with a minimum of 6.
            if (0f == calculateReceivedAmount(Float.valueOf(price))) {
                tv_coin.setText(" ");
            } else {

                tv_coin.setText(String.valueOf(calculateReceivedAmount(Float.valueOf(price))));
            }


            et_goods_name.setText(title);
            // Counters are set by hand because the text watchers are added after this block, so
            // these setText calls do not trigger them. Title and description must be non-null
            // here.
            tv_number.setText("（" + title.length() + "/20）");
            et_goods_des.setText(description);
            tv_number_des.setText("（" + description.length() + "/300）");
            et_second_pwd.setText(secondPwd);

            tv_commit.setText("提 交");

        } else {
            cv_select_game.setClickable(true);
            cv_select_game.setEnabled(true);
            cv_selec_small_account.setClickable(true);
            cv_selec_small_account.setEnabled(true);
            cv_selec_server.setClickable(true);
            cv_selec_server.setEnabled(true);
        }

        // Recomputes the received amount on every price edit.
        et_price.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String sellPrice = s.toString().trim();
                // Input longer than 6 characters is cut to 6, so "1234567" becomes "123456". That
                // setText fires this watcher again, which then computes from the shortened text.
                if (!TextUtils.isEmpty(sellPrice) && sellPrice.length() > 6) {
                    T.show(context, "输入金额超过限制");
                    et_price.setText(sellPrice.substring(0, 6));
                    et_price.setSelection(6);
                    sellPrice = sellPrice.substring(0, 6);
                }
                // 汇总
                if (TextUtils.isEmpty(sellPrice) || TextUtils.isEmpty(sellAmountLeast) || TextUtils.isEmpty(currentSellCostRate) || TextUtils.isEmpty(currentSellCostLeast)) {
                    tv_coin.setText("");
                    return;
                }

                Float sellPriceFloat;
                try {
                    // Text such as "." cannot be parsed and also blanks the result.
                    sellPriceFloat = Float.valueOf(sellPrice);
                } catch (NumberFormatException e) {
                    tv_coin.setText("");
                    return;
                }
                float receiveAmount = calculateReceivedAmount(sellPriceFloat);
                tv_coin.setText(String.valueOf(receiveAmount));
            }
        });

        et_goods_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Length is counted after trim. Over 20 characters the text is cut to 20, and the
                // nested setText re-enters this watcher, which then shows （20/20）.
                String content = s.toString().trim();
                int length = content.length();

                if (length <= 20) {
                    tv_number.setText("（" + length + "/20）");
                } else {

                    et_goods_name.setText(content.substring(0, 20));
                    et_goods_name.setSelection(20);
                }
            }
        });


        et_goods_des.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();
                int length = content.length();
                // Same rule as the title, with a 300-character limit.
                if (length <= 300) {

                    tv_number_des.setText("（" + length + "/300）");
                } else {
                    et_goods_des.setText(content.substring(0, 300));
                    et_goods_des.setSelection(300);
                }
            }
        });

        et_second_pwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String content = s.toString().trim();

                int length = content.length();
                // Passwords over 30 characters are cut to 30 after a message; there is no counter
                // for this field.
                if (length > 30) {
                    T.show(context,"二级密码超过限制长度");
                    et_second_pwd.setText(content.substring(0, 30));
                    et_second_pwd.setSelection(30);
                }
            }
        });


    }

    private void setSubmitEnabled(boolean enabled) {
        // Toggles the submit button's state and swaps its background to show whether it can be
        // pressed.
        tv_commit.setEnabled(enabled);
        tv_commit.setClickable(enabled);
        if (enabled) {
            tv_commit.setBackgroundResource(R.mipmap.btn_logout);
        } else {
            tv_commit.setBackgroundResource(R.drawable.shape_circle_rect_gray_18);
        }
    }

    public static void start(Context context, int mode, int sellId,SellConfBean.DataBean costData) {
        // costData is always added, while mode and sellId are only added for mode 1, so any other
        // mode opens a new-listing form.
        Intent intent = new Intent(context, SellSmallAccountNewActivity.class);
        intent.putExtra("costData", costData);
        if (mode == 1) {
            intent.putExtra("mode", mode);
            intent.putExtra("sellId", sellId);
        }
        context.startActivity(intent);
    }

    private void loadServerList(final ShopAccountDetailBean bean) {
        // Second step of edit loading. It fetches the servers for the listing's game and account,
        // appends their names to serverNames, marks loading as done and binds the form. A failure
        // leaves the retryable fail state, and bindData is not run.
        HttpParams httpParams = AppApi.createParams("deal/account/getroleinfo");
        httpParams.put("game_id", bean.getData().getGameid());
        httpParams.put("mg_mem_id", bean.getData().getMg_mem_id());
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);
        netRequest.request(AppApi.buildUrl("deal/account/getroleinfo"), new HttpJsonCallBackDialog<AccountServerListBean>() {

            @Override
            public void onDataSuccess(AccountServerListBean data) {
                if ("200".equals(data.getCode())) {
                    loadview.showSuccess();
                    List<AccountServerListBean.ServerBean> serverList = data.getData();
                    if (serverList != null && serverList.size() > 0) {
                        for (AccountServerListBean.ServerBean serverBean : serverList) {
                            serverNames.add(serverBean.getServername());
                        }
                    }
                    bindData(bean);
                } else {
                    loadview.showFail();
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg, String errData) {
                loadview.showFail();
            }
        });
    }


    /**
     * 计算卖家收入
     *
     * @param sellPrice 价格
     */
    private float calculateReceivedAmount(Float sellPrice) {
        // The fee is floor(price × rate / 100), raised to the minimum fee, and the seller gets
        // price minus fee. With rate "5", minimum fee "1" and minimum price "6": 100 gives a fee
        // of 5 and returns 95; 30 gives 1.5, floored to 1, returns 29; 10 gives 0.5, floored to 0
        // and raised to 1, returns 9. Prices under the minimum return 0.
        Float sell_cost_rate = Float.valueOf(currentSellCostRate); // 倍率 百分比
        Float sell_cost_least = Float.valueOf(currentSellCostLeast); // 最小手续费
        if (sellPrice >= Float.valueOf(sellAmountLeast)) {  // 大于等于最小售价
            // The BigDecimals are built from the float values, so the product keeps their exact
            // binary values until the floor step.
            BigDecimal bigDecimal = new BigDecimal(sellPrice.floatValue()).multiply(new BigDecimal(sell_cost_rate.floatValue())).divide(new BigDecimal(100));
            // 手续费取整，舍去小数部分
            bigDecimal = bigDecimal.setScale(0, BigDecimal.ROUND_DOWN);
            float tempValue = bigDecimal.floatValue();
            float f = tempValue < sell_cost_least.floatValue() ? sell_cost_least.floatValue() : tempValue;
            return sellPrice - f;
        } else {
            return 0f; // 低于最小售价 无收益
        }
    }

    /**
     * 下载图片
     */

    private void downloadImages(List<String> images) {
        // Nothing is fetched when the listing has no images.
        if (images == null || images.size() == 0) {
            return;
        }

        final int[] status = {0};

        for (String url : images) {

            // Each file is named after the URL's last path segment and stored in the download
            // directory named here.
            String[] tempStrs = url.split("/");
            String fileName = tempStrs[tempStrs.length - 1];
            String storeFileDir = BaseFileUtil.getDir(context, "1tsdkImgDownload");
            File file = new File(storeFileDir, fileName);

            // Each URL starts its own download, so images join the box as their downloads
            // complete. Failed downloads add nothing, and the counter reflects only completed
            // ones.
            FileDownloader.getImpl()
                    .create(url)
                    .setPath(file.getAbsolutePath())
                    .setListener(new FileDownloadListener() {

                        @Override
                        protected void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {

                        }

                        @Override
                        protected void warn(BaseDownloadTask task) {
                        }

                        @Override
                        protected void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
                        }

                        @Override
                        protected void completed(BaseDownloadTask task) {
                            status[0]++;

                            imagebox.addImage(task.getPath());
                            tv_number_img.setText("（" + imagebox.getAllImages().size() + "/9）");

                            // Asks the media scanner to index the downloaded file.
                            MediaScannerConnection.scanFile(context, new String[]{task.getPath()}, null, null);

                        }

                        @Override
                        protected void error(BaseDownloadTask task, Throwable e) {
                            status[0]++;
                        }
                    }).start();

        }

    }



    /**
     * Compresses the images currently in the box with Luban, in one blocking call on a background
     * thread, and stores the result in imageFiles.
     */
    class CompressImageTask extends android.os.AsyncTask<Void, Void, Void> {
        @SuppressLint("WrongThread")
        @Override
        protected Void doInBackground(Void... params) {
            // A task cancelled before it starts working skips compression.
            if (isCancelled()) {
                return null;
            }

            try {

                // The whole list is replaced at once; on IOException imageFiles keeps the empty
                // list validateForm left.
                imageFiles = Luban.with(context).load(imagebox.getAllImages()).get();


            } catch (IOException e) {
                e.printStackTrace();
            }
            if (isCancelled()) {
                return null;
            }
            return null;
        }

        @Override
        protected void onPreExecute() {
            if (isCancelled()) {
                return;
            }

        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);

        }
    }

    /**
     * 校验修改状态
     */
    private void checkEditStatus(final Context context, int accountDealId) {
        // 校验状态
        HttpParams httpParams = AppApi.createParams("deal/account/editcheck");
        // Asks whether the listing can still be edited. Only status 1 continues to fetchUserInfo;
        // any other status, code or a failed request stops with a message and nothing is
        // submitted.
        httpParams.put("id", accountDealId);
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(httpParams);
        netRequest.requestWithRetry(AppApi.buildUrl("deal/account/editcheck"), new HttpJsonCallBackDialog<EditCheckResultBean>() {


            @Override
            public void onDataSuccess(EditCheckResultBean result) {
                if (result.getCode() == 200) {
                    if (result.getData() != null && result.getData().getStatus() == 1) {
                        fetchUserInfo();

                    } else {
                        T.show(context, "状态已改变，无法修改");
                    }

                } else {
                    T.show(context, "提交失败");
                }
            }

            @Override
            public void onFailure(int errCode, String errMsg, String errData) {
                T.show(context, "提交失败");
            }
        });
    }

    /**
     * 判断点击位置是否在EditText之外
     */
    private boolean isTouchOutsideEditText(View v, MotionEvent event) {
        // Only a focused EditText counts, and with none focused the keyboard stays open. Its
        // window rectangle is compared with the touch point using strict bounds, so a press
        // exactly on an edge counts as outside.
        if ((v != null) && (v instanceof EditText)) {
            int[] mLocation = {0, 0};
            v.getLocationInWindow(mLocation);
            int left = mLocation[0], top = mLocation[1], bottom = top + v.getHeight(), right = left
                    + v.getWidth();
            return !((event.getX() > left) && (event.getX() < right) && (event.getY() > top) && (event
                    .getY() < bottom));
        }
        return false;
    }
}
