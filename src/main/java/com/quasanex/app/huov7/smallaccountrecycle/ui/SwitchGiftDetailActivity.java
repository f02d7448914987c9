/*
 * Shows one gift's details and lets the user exchange it. start() passes the gift and game ids as
 * extras. initView() reads them back, binds the views and fires loadGiftDetail(); that request's
 * reply fills the text views and stores the price in exchangePrice. Tapping the OK view opens a
 * DialogGiftPre with that price, and its confirm runs exchangeGift(). On success, exchangeGift()
 * closes the confirm dialog and opens a DialogSwitchSuccess showing the returned gift code. Both
 * dialogs are kept in fields because the network callbacks dismiss them later.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftResultBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpRequestBean;
import com.quasanex.app.huov7.smallaccountrecycle.model.SwitchGiftUpResultBean;
import com.quasanex.app.huov7.ui.MineGiftCouponListActivityNew;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

public class SwitchGiftDetailActivity extends ImmerseActivity {
    /**
     * Read from the launching intent in initView(). Both ids are sent with the exchange request,
     * and giftId is also sent with the detail request.
     */
    String giftId = "";
    /**
     * Holds the price as text once the detail request succeeds. Until then it keeps its initial
     * value, and that is what the confirm dialog receives if OK is tapped earlier.
     */
    String exchangePrice = "";
    String gameId = "";

    TextView exchangePriceView;
    TextView contentView;
    TextView useWayView;
    TextView okView;

    TextView titleView;
    ImageView backView;

    /**
     * Created once in initView() and reused for every successful exchange.
     */
    private DialogSwitchSuccess successDialog;
    /**
     * A new instance replaces this one on each OK tap, and the exchange callbacks dismiss
     * whichever instance the latest tap created. It is null only before the first tap, and
     * exchangeGift() is only reached from this dialog's confirm.
     */
    private DialogGiftPre preDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_gift_detail);
        initView();
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setLightMode(this, true);
    }


    /**
     * The extra keys "giftId" and "game_id" must match the ones initView() reads; if one side is
     * renamed, the field reads back as null.
     */
    public static void start(Context context, String giftId, String gameId){
        Intent intent = new Intent(context, SwitchGiftDetailActivity.class);
        intent.putExtra("giftId", giftId);
        intent.putExtra("game_id", gameId);
        context.startActivity(intent);

    }




    /**
     * Posts the gift id to TransferGame/GiftDetail; context and tag come from ImmerseActivity. A
     * null reply leaves the views as laid out and exchangePrice unchanged.
     */
    private void loadGiftDetail() {
        SwitchGiftRequestBean bean = new SwitchGiftRequestBean(giftId);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SwitchGiftResultBean> httpCallback = new HttpCallbackDecode<SwitchGiftResultBean>(context, build.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGiftResultBean data) {
                Log.e(tag, "记录: " + (data == null ? "" : data.toString()));
                if (data!=null){
                    contentView.setText(""+data.getContent());
                    useWayView.setText(""+data.getUse_desc());
                    exchangePriceView.setText(data.getExchange_price()+"转游点");
                    exchangePrice = ""+data.getExchange_price();
                }
            }


            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(tag, "错误: " + msg);

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("TransferGame/GiftDetail"), build.getHttpParams(), httpCallback);
    }

    /**
     * Posts the gift and game ids to TransferGame/getGift. Only a non-null reply opens the success
     * dialog. A failure shows the server message in a toast and closes the confirm dialog, so the
     * user can tap OK again.
     */
    private void exchangeGift() {
        SwitchGiftUpRequestBean bean = new SwitchGiftUpRequestBean(giftId,gameId);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<SwitchGiftUpResultBean> httpCallback = new HttpCallbackDecode<SwitchGiftUpResultBean>(context,
                build.getAuthkey()) {
            @Override
            public void onDataSuccess(SwitchGiftUpResultBean data) {
                Log.e(tag, "记录: " + (data == null ? "" : data.toString()));
                if (data!=null){
                    preDialog.dismiss();
                    // Confirm closes this screen, and check opens the gift coupon list at position
                    // 1. Both dismiss the success dialog afterwards.
                    successDialog.showSuccessDialog(SwitchGiftDetailActivity.this.context, data.getGiftCode(), new DialogSwitchSuccess.ConfirmDialogListener() {
                        @Override
                        public void onConfirm() {
                            finish();
                            successDialog.dismiss();

                        }

                        @Override
                        public void onCheck() {
                            MineGiftCouponListActivityNew.startAtPosition(SwitchGiftDetailActivity.this,1);
                            successDialog.dismiss();

                        }
                    });

                }
            }


            @Override
            public void onFailure(String errCode, String msg) {
                super.onFailure(errCode, msg);
                Log.e(tag, "错误: " + msg);
                Toast.makeText(SwitchGiftDetailActivity.this, msg, Toast.LENGTH_SHORT).show();
                preDialog.dismiss();

            }
        };
        httpCallback.setShowTs(false);
        httpCallback.setLoadingCancel(false);
        httpCallback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("TransferGame/getGift"), build.getHttpParams(), httpCallback);
    }

    private void initView() {
        giftId = getIntent().getStringExtra("giftId");
        gameId = getIntent().getStringExtra("game_id");
        // The title bar ids come from com.jisheng.yxq.R rather than the app's own R class.
        titleView = (TextView)findViewById(com.jisheng.yxq.R.id.tv_titleName);
        backView =  (ImageView)findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleView.setText("礼包详情");
        backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        exchangePriceView = (TextView)findViewById(R.id.tv_yaoqiu);
        contentView = (TextView)findViewById(R.id.tv_content);
        useWayView = (TextView)findViewById(R.id.tv_use_way);
        okView = (TextView)findViewById(R.id.tv_ok);

        successDialog = new DialogSwitchSuccess();
        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ask for confirmation before spending points on the gift
                preDialog = new DialogGiftPre();
                preDialog.showConfirmDialog(exchangePrice, context, new DialogGiftPre.ConfirmDialogListener() {
                    @Override
                    public void onConfirm() {
                        Log.e(tag, "getgift: "+giftId+"  "+gameId );
                        exchangeGift();
                    }
                });

            }
        });
        // Runs last, so every view the reply writes to is already bound when the callback arrives.
        loadGiftDetail();



    }
}
