/*
 * Shows the details of one gift package and, depending on the `from` mode taken from the launching
 * intent, either lets the user claim it for a chosen small account or copy a gift code already
 * obtained. On creation it reads the intent extras, shows the loading state and posts a detail
 * request; the response fills the text views and sets the bottom button's label for the mode. In
 * mode 1 the button fetches the user's small account list, shows a picker dialog, and the picked
 * id drives a claim request whose returned code is shown in a dialog. In mode 2 the button copies
 * the code stored from the detail response. The two static starters set the extras each launch
 * path needs.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.ApplyGift;
import com.quasanex.app.huov7.model.ApplyGiftRequestBean;
import com.quasanex.app.huov7.model.GetAccountList;
import com.quasanex.app.huov7.model.GetAccountListRequest;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;
import com.quasanex.app.huov7.model.Gift_Detail;
import com.quasanex.app.huov7.model.Gift_Detail_Bean;
import com.quasanex.app.huov7.ui.dialog.DialogGiftGetAccount;
import com.quasanex.app.huov7.ui.dialog.DialogGiftGetNoAccount;
import com.quasanex.app.huov7.ui.dialog.DialogGiftUtil_New;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.view.LoadStatusView;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * Handles the title-bar and get-gift clicks itself; the ButterKnife binding routes those three
 * views here.
 */
public class GiftDetailActivity extends ImmerseActivity implements View.OnClickListener {

    @BindView(R.id.iv_titleLeft)
    ImageView ivTitleLeft;
    @BindView(R.id.tv_titleName)
    TextView tvTitleName;
    @BindView(R.id.tv_titleRight)
    TextView tvTitleRight;
    @BindView(com.quasanex.app.huov7.R.id.tv_get_gift)
    TextView tv_get_gift;
    @BindView(com.quasanex.app.huov7.R.id.tv_gift_content)
    TextView tvGiftContent;
    @BindView(R.id.loadview)
    LoadStatusView loadview;
    @BindView(com.quasanex.app.huov7.R.id.tv_gift_desc)
    TextView tvGiftDesc;
    @BindView(com.quasanex.app.huov7.R.id.ll_requirement_container)
    View ll_requirement_container;
    @BindView(com.quasanex.app.huov7.R.id.tv_requirement)
    TextView tv_requirement;
    @BindView(com.quasanex.app.huov7.R.id.line1)
    View line1;
    @BindView(com.quasanex.app.huov7.R.id.line2)
    View line2;

    /**
     * These views are looked up with findViewById in initViews rather than bound by ButterKnife,
     * so they are null until initViews runs.
     */
    TextView giftNumber,gameName,giftName,account;
    LinearLayout layoutGetGift;

    private String giftId;
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");

    @OnClick({R.id.iv_titleLeft, com.quasanex.app.huov7.R.id.tv_get_gift, R.id.tv_titleRight})
    @Override
    public void onClick(View view) {
        // Both the left icon and the right title text close the screen.
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case com.quasanex.app.huov7.R.id.tv_get_gift:
                // Any `from` value other than 1 or 2 makes the get-gift button do nothing.
                switch (from){
                    case 1:
                        fetchAccountList();
                        break;
                    case 2:
                        // Copies whatever code updateGiftData last stored; before the detail
                        // response arrives it still holds its initial value.
                        BaseAppUtil.copyToClipboard(view.getContext(),giftCode);
                        T.show(view.getContext(),"复制成功");
                        break;
                }
                break;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.gift_detail_activity);
        // Binding must come before initViews, because initViews calls loadview right away.
        ButterKnife.bind(this);
        initViews();
    }
    private void loadGiftDetail() {
        HttpParams params = AppApi.createParams("gameGift/detail");
        // Only non-null values are sent: giftId if it is present, and logId unless it is the -1
        // default set in initViews.
        if (giftId != null) {
            params.put("giftId", giftId);
        }
        if (logId != -1) {
            params.put("logId", logId);
        }
        NetRequest request = NetRequest.of(this);
        request.setParams(params);
        request.doRequest(AppApi.buildUrl("gameGift/detail"), new HttpJsonCallBackDialog<Gift_Detail>() {
            @Override
            public void onDataSuccess(com.quasanex.app.huov7.model.Gift_Detail o) {
                Log.e(GiftDetailActivity.this.TAG, "礼包详情: " + o);
                // A success with null data still marks the load as successful, so the views keep
                // their layout defaults.
                if (null != o && null != o.getData()) {
                    updateGiftData(o.getData());
                }
                loadview.showSuccess();
            }

            @Override
            public void onFailure(int errCode, String errMsg, String responseString) {
                super.onFailure(errCode, errMsg, responseString);
                // Both failure paths put loadview into its fail state; its refresh listener, set
                // in initViews, calls loadGiftDetail again.
                loadview.showFail();
            }

            @Override
            public void onDataFailure(int errCode, String errMsg, String responseString) {
                super.onDataFailure(errCode, errMsg, responseString);
                loadview.showFail();
            }
        });
    }
    /**
     * 领取礼包前，需要先调用这个接口， 拉取用户的小号列表供客户端选择小号来领取礼包
     */
    private void fetchAccountList() {
        // gameId comes from the "gameId" extra, which only startWithGameId sets; a launch through
        // startWithLogId leaves it null here.
        GetAccountListRequest getAccountListRequest = new GetAccountListRequest(gameId,giftId);//gameId ==> 游戏id
        // The request bean is serialized to JSON, and the same HttpParamsBuild supplies both the
        // posted params and the auth key given to the callback.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(getAccountListRequest));
        HttpCallbackDecode<GetAccountList> httpCallback = new HttpCallbackDecode<GetAccountList>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(GetAccountList data) {
                Log.e(GiftDetailActivity.this.TAG, "我的小号列表: " + (data == null ? "" : data.toString()));
                // A null or empty list shows the no-account dialog, and its button finishes this
                // activity.
                if (data == null || data.getList()==null || data.getList().size() == 0) {
                    new DialogGiftGetNoAccount().show(GiftDetailActivity.this.context, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    });
                } else {
                    // Each server entry becomes one grid item, starting unselected and carrying
                    // its nickname, small account id and took flag.
                    List<GiftAccount_grid_bean> accountId =new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        accountId.add(new GiftAccount_grid_bean(data.getList().get(i).getNickname(),false,data.getList().get(i).getSmallAccountId(),data.getList().get(i).isTook()));
                    }
                    new DialogGiftGetAccount().show(GiftDetailActivity.this.context, accountId, new DialogGiftGetAccount.ConfirmDialogListener() {
                        @Override
                        public void onSelected(int accountId) {
                            Log.e(GiftDetailActivity.this.TAG,"选中小号ID: "+accountId);
                            // The dialog hands back an int id; receiveGift expects it as a string.
                            receiveGift(accountId+"");
                        }
                    });
                }
            }

            @Override
            public void onFailure(String errCode, String errMsg) {
                super.onFailure(errCode, errMsg);
                T.show(GiftDetailActivity.this,"请求失败");
            }
        };
        // For this request the callback shows a loading indicator that cannot be cancelled and no
        // toasts of its own; failure instead shows the fixed toast above.
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(true);
        String url = AppApi.buildUrl("gameGift/smallAccountList");
        RxVolley.post(url, build.getHttpParams(), httpCallback);
    }

    /**
     * `from` defaults to mode 1, and logId uses -1 to mean no log id, which loadGiftDetail checks
     * before sending it.
     */
    private int from = 1,  logId = -1;
    private String gameId = "",giftCode ="";

    private void initViews() {
        layoutGetGift = (LinearLayout) findViewById(com.quasanex.app.huov7.R.id.ll_get_gift);
        giftNumber = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_gift_number);
        gameName =(TextView) findViewById(com.quasanex.app.huov7.R.id.tv_gamename);
        giftName =(TextView) findViewById(com.quasanex.app.huov7.R.id.tv_giftname);
        account =(TextView) findViewById(com.quasanex.app.huov7.R.id.tv_account);

        Intent intent = getIntent();
        giftId = intent.getStringExtra("giftId");
        // With a missing extra, `from` falls back to 1 and logId to -1, so startWithGameId always
        // opens in claim mode.
        from = intent.getIntExtra("from", 1);
        logId = intent.getIntExtra("logId", -1);
        gameId = intent.getStringExtra("gameId");

        // The loading state is shown before the first request; the same loader is reused for
        // manual retries after a failure.
        loadview.showLoading();
        loadview.setOnLoadRefreshListener(new LoadStatusView.OnLoadRefreshListener() {
            @Override
            public void onLoadRefresh() {
                loadGiftDetail();
            }
        });
        loadGiftDetail();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this,true);
    }

    /**
     * Runs only after a successful detail response with non-null data.
     */
    private void updateGiftData(Gift_Detail_Bean giftDetail) {
        Log.e(TAG, "updateGiftData: " + giftDetail.toString());
        tvTitleName.setText("礼包详情");
        tvGiftDesc.setText(giftDetail.getUseDesc());
        tv_requirement.setText(giftDetail.getConditionText());
        tvGiftContent.setText(giftDetail.getContent());

        // Mode 1 hides the owned-gift block and offers claiming; mode 2 fills that block and keeps
        // the code for the copy button.
        switch (from){
            case 1:
                layoutGetGift.setVisibility(View.GONE);
                tv_get_gift.setText("领取");
                break;
            case 2:
                gameName.setText(giftDetail.getGameName());
                giftName.setText(giftDetail.getGiftName());
                account.setText(giftDetail.getNickname());
                giftNumber.setText(giftDetail.getGiftCode());
                giftCode = giftDetail.getGiftCode();
                layoutGetGift.setVisibility(View.VISIBLE);
                tv_get_gift.setText("复制礼包码");
                break;
        }
    }


    /**
     * Sets no "from" or "logId", so the screen opens in mode 1 with logId -1.
     */
    public static void startWithGameId(Context context, String giftId,String gameId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("gameId", gameId);
        context.startActivity(intent);
    }
    /**
     * Sets no "gameId", so fetchAccountList would send a null game id if `from` is 1.
     */
    public static void startWithLogId(Context context, String giftId, int from, int logId) {
        Intent intent = new Intent(context, GiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("from", from);
        intent.putExtra("logId", logId);
        context.startActivity(intent);
    }

    /**
     * Claims giftId for the given small account and shows the returned gift code in a dialog.
     */
    public void receiveGift(String smallAccountId) {
        ApplyGiftRequestBean applyGiftRequestBean = new ApplyGiftRequestBean();
        applyGiftRequestBean.setGiftid(giftId);//礼包Id
        applyGiftRequestBean.setSmallAccountId(smallAccountId);//小号id
        HttpParamsBuild httpParamsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(applyGiftRequestBean));
        HttpCallbackDecode<ApplyGift> giftHttpCallback = new HttpCallbackDecode<ApplyGift>(this,httpParamsBuild.getAuthkey()) {
            @Override
            public void onDataSuccess(ApplyGift data) {
                // The result dialog appears only when the response carries a gift code; otherwise
                // nothing is shown.
                if(data!=null && data.getGiftCode()!=null){
                    new DialogGiftUtil_New().show(GiftDetailActivity.this.context, data.getGiftCode(),null);
                }
            }
            @Override
            public void onFailure(String errCode, String errMsg) {
                T.show(GiftDetailActivity.this.context, errMsg);
            }
        };
        // Unlike the account-list request, this callback is allowed to show its own toasts.
        giftHttpCallback.setShowTs(true);
        giftHttpCallback.setLoadingCancel(false);
        giftHttpCallback.setShowLoading(true);
        // The callback is built in every case, but the request is posted only while the activity
        // is not finishing.
        if (!isFinishing()) {
            String url = AppApi.buildUrl("gameGift/get");
            RxVolley.post(url, httpParamsBuild.getHttpParams(), giftHttpCallback);
        }
    }
}
