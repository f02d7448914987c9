/*
 * Shows a paid gift-pack page and lets the user buy it. onCreate registers for EventBus, binds the
 * views and requests the gift details from homepage/welfare/showSanyuanGift. The response fills
 * the text views and appends one coupon bean per amount entry to conpomList, then refreshes the
 * grid adapter. Tapping buy first posts to user/isLogin. On success showBuyOrFailDialog fetches
 * the same endpoint again and opens the buy dialog when isShow is true, or the fail dialog
 * otherwise; a failed check opens the login screen. Payment results arrive as EventBus events that
 * dismiss the buy dialog and, on success, show a success dialog.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.quasanex.app.huov7.adapter.Special_conpom_adapter;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.Special_gift_conpom_bean;
import com.quasanex.app.huov7.model.Special_gift_detial_bean;
import com.quasanex.app.huov7.model.ThreegiftfailEvent;
import com.quasanex.app.huov7.model.ThreegiftsuccessEvent;
import com.quasanex.app.huov7.shop.model.CommPageRequstBean;
import com.quasanex.app.huov7.ui.dialog.Bottom_Special_buy_dialog;
import com.quasanex.app.huov7.ui.dialog.Speciial_gift_pay_fail_dialog;
import com.quasanex.app.huov7.ui.dialog.Speciial_gift_pay_success_dialog;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.rxvolley.HttpJsonCallBackDialog;
import com.quasanex.rxvolley.NetRequest;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.kymjs.rxvolley.client.HttpParams;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class Specail_Gift_Activity extends ImmerseActivity {

    LinearLayout  backLayout;
    GridView  gridList;
    TextView buyButton;
    Special_conpom_adapter  conpomAdapter ;
    /**
     * Backing data for the coupon grid. loadGiftDetail only appends to it, one entry per coupon in
     * the gift info, and never replaces it.
     */
    ArrayList<Special_gift_conpom_bean> conpomList = new ArrayList<>();
    TextView tipText, tipTitleText, peopleNumText, moneyText, totalAmountText, titleText;
    /**
     * Created in onCreate and shared by three methods: showBuyOrFailDialog shows it, and both
     * payment event handlers dismiss it.
     */
    Bottom_Special_buy_dialog buyDialog;

    Speciial_gift_pay_fail_dialog payFailDialog;

    /**
     * Sends an empty CommPageRequstBean as JSON to user/isLogin and uses the outcome as a login
     * gate. A success continues to showBuyOrFailDialog. A failure logs the code and message and
     * starts LoginActivityV1, so no dialog is shown.
     */
    private void checkLogin() {
        CommPageRequstBean requestBean = new CommPageRequstBean();
        String params = GsonUtil.getGson().toJson(requestBean);
        // Declared final so the anonymous callback below can read its auth key. The same builder
        // also supplies the request parameters passed to RxVolley.post.
        final HttpParamsBuild httpParamsBuild = new HttpParamsBuild(params);
        HttpCallbackDecode<Object> memberInfoHttpCallback =
                new HttpCallbackDecode<Object>(mContext, httpParamsBuild.getAuthkey(), true) {
                    @Override
                    public void onDataSuccess(Object data) {
                        showBuyOrFailDialog();
                    }

                    @Override
                    public void onFailure(String code, String msg) {
                        L.log(TAG, code + " " + msg);
                        LoginActivityV1.start(mContext);
                    }

                    @Override
                    public void onDataSuccess(Object data, String desc,String rawJson) {
                        super.onDataSuccess(data, desc,rawJson);

                    }
                };
        memberInfoHttpCallback.setShowTs(true);
        memberInfoHttpCallback.setLoadingCancel(false);
        memberInfoHttpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/isLogin"),
                httpParamsBuild.getHttpParams(), memberInfoHttpCallback);
    }

    /**
     * Looks up the text views that loadGiftDetail fills, wires the buy button to the login check
     * and the back area to finish, and attaches the coupon adapter to the grid.
     */
    private void initViews() {
        tipText = (TextView) findViewById(R.id.tv_tip);
        tipTitleText = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_tip_title);
        peopleNumText = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_people_num);
        moneyText = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_money);
        totalAmountText = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_total_amonut);
        titleText = (TextView) findViewById(com.quasanex.app.huov7.R.id.tv_title);
        buyButton = (TextView) findViewById(R.id.tv_buy);

        buyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkLogin();

            }
        });
        backLayout = (LinearLayout) findViewById(com.quasanex.app.huov7.R.id.ll_back);
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        gridList = (GridView) findViewById(com.quasanex.app.huov7.R.id.gr_list);

        // The adapter is given conpomList. loadGiftDetail later adds to that list and then calls
        // notifyDataSetChanged on this adapter.
        conpomAdapter = new Special_conpom_adapter(conpomList, this);
        gridList.setAdapter(conpomAdapter);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_specail__gift);
        // Registration here pairs with unregister in onDestroy; the Subscribe methods below
        // receive events only between the two calls.
        EventBus.getDefault().register(this);
        // Views and the adapter must exist before loadGiftData, because its response callback
        // writes to both.
        initViews();
        loadGiftData();
        // Both dialogs are used only later, by the buy flow and the payment events, so they are
        // created after the first request has started.
        buyDialog = new Bottom_Special_buy_dialog();
        payFailDialog = new Speciial_gift_pay_fail_dialog();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread when a payment-failure event is posted. It only closes the buy
     * dialog and shows no separate message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay_fail(ThreegiftfailEvent event) {
        buyDialog.dismiss();
    }


    /**
     * On a payment-success event, closes the buy dialog and then shows a newly created success
     * dialog each time.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void pay_success(ThreegiftsuccessEvent event) {

        buyDialog.dismiss();
        new Speciial_gift_pay_success_dialog().show(this);
    }


    /**
     * Only a Context is needed; no extras are passed, because all page content comes from the
     * network.
     */
    public static void start(Context context) {
        Intent starter = new Intent(context, Specail_Gift_Activity.class);
        context.startActivity(starter);
    }

    /**
     * Requests the gift info. When the response's data block is present, fills the page text and
     * the coupon list; a null data block leaves the page unchanged.
     */
    private void loadGiftDetail() {
        HttpParams params = AppApi.createParams("homepage/welfare/showSanyuanGift");
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrlV8("homepage/welfare/showSanyuanGift"), new HttpJsonCallBackDialog<Special_gift_detial_bean>() {

            @Override
            public void onDataSuccess(Special_gift_detial_bean data) {

                if (data.getData() != null) {


                    // The coupon count is the size of the amount list. For example, 4 entries and
                    // a coupontDay of 7 produce a tip saying the 4 coupons in the pack are valid
                    // for 7 days.
                    tipText.setText("1. 礼包中包含的" + data.getData().getWelfareInfo().getAmount().size() + "张优惠券有效期为" + data.getData().getWelfareInfo().getCoupontDay() + "天");
                    tipTitleText.setText(data.getData().getWelfareInfo().getPrice() + "元大礼包规则说明");
                    peopleNumText.setText("已有" + data.getData().getTookNum() + "人购买");
                    moneyText.setText("只需" + data.getData().getWelfareInfo().getPrice() + "元");
                    titleText.setText(data.getData().getWelfareInfo().getTitle());
                    totalAmountText.setText(data.getData().getWelfareInfo().getDescribe());
                    Log.e(TAG, "三元礼包信息onDataSuccess: " + data.toString());
                    // Builds one bean per amount entry, copying its content and putting its amount
                    // into number. With 4 entries, the grid gains 4 cells.
                    for (int i = 0; i < data.getData().getWelfareInfo().getAmount().size(); i++) {
                        Special_gift_conpom_bean special_gift_conpom_bean = new Special_gift_conpom_bean();
                        special_gift_conpom_bean.setContent(data.getData().getWelfareInfo().getAmount().get(i).getContent());
                        special_gift_conpom_bean.setNumber(data.getData().getWelfareInfo().getAmount().get(i).getAmount());
                        conpomList.add(special_gift_conpom_bean);
                    }
                    // The grid is refreshed once, after the whole loop has finished, rather than
                    // once per added item.
                    conpomAdapter.notifyDataSetChanged();

                }


            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
                super.onFailure(errorNo, strMsg, rawJson);
                // A failure is only logged here; the views keep whatever they showed before, and
                // the grid stays as it was.
                Log.e(TAG, "三元礼包信息onFailure: " + strMsg + "  code:" + errorNo);
            }
        });
    }


    /**
     * Entry point for the initial page load; it runs loadGiftDetail and nothing else.
     */
    private void loadGiftData() {


        loadGiftDetail();
    }

    /**
     * Re-reads the gift info after the login check and chooses a dialog from its isShow flag. True
     * opens the buy dialog and false opens the fail dialog; a null data block shows neither.
     */
    private void showBuyOrFailDialog() {
        HttpParams params = AppApi.createParams("homepage/welfare/showSanyuanGift");
        NetRequest netRequest = NetRequest.of(this);
        netRequest.setParams(params);
        netRequest.request(AppApi.buildUrlV8("homepage/welfare/showSanyuanGift"), new HttpJsonCallBackDialog<Special_gift_detial_bean>() {

            @Override
            public void onDataSuccess(Special_gift_detial_bean data) {

                if (data.getData() != null) {
                    if (data.getData().isShow() == true) {
                        buyDialog.show(Specail_Gift_Activity.this);
                    } else {

                        payFailDialog.show(Specail_Gift_Activity.this);

                    }
                }
            }

            @Override
            public void onFailure(int errorNo, String strMsg, String rawJson) {
                super.onFailure(errorNo, strMsg, rawJson);
                // A network or server failure shows a short toast saying the claim failed.
                Toast.makeText(Specail_Gift_Activity.this, "领取失败", Toast.LENGTH_SHORT).show();
            }
        });

    }


    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }

}
