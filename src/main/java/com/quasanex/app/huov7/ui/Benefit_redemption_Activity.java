/*
 * Lets a logged-in user enter a benefit exchange code, or receive one through the "code" intent
 * extra, and redeem it on the server. initViews sets up the title bar and preloads any passed
 * code, and it keeps the exchange button enabled only while the input is not empty. Tapping the
 * button checks login first. On success the trimmed code is checked for emptiness and format, and
 * requestExchange posts it. On failure the login flow starts. The title-bar views close the screen
 * or open the redemption records.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.OptStatusBean;
import com.quasanex.app.huov7.ui.dialog.Benefit_redemption_Dialog;
import com.quasanex.app.huov7.util.AuthLoginUtil;
import com.quasanex.app.huov7.util.CommonUtil;
import com.quasanex.app.huov7.util.StatusBarUtils;
import com.quasanex.app.huov7.vip.model.VipExchangeRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.L;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;

public class Benefit_redemption_Activity extends ImmerseActivity implements View.OnClickListener {

    private EditText codeInput;
    private TextView questionTwoView;
    private TextView questionOneView;
    private TextView exchangeButton;
    private ImageView titleLeftImage;
    private TextView titleNameView;
    private TextView titleRightView;
    /**
     * Starts as an empty string, but is replaced in initViews by the intent extra, which is null
     * when the extra is absent.
     */
    private String initialCode = "";

    @Override
    public void onClick(View v) {
        // Views are matched by id, so this needs initViews to have assigned all three fields
        // before any click arrives.
        if (v.getId() == titleLeftImage.getId()) {
            finish();
        } else if (v.getId() == titleRightView.getId()) {
            //跳转兑换记录
            Redeem_records_Activity.start(this);
        } else if (v.getId() == exchangeButton.getId()) {
           // The login check runs before any validation, so a user who is not logged in is sent to
           // log in even when the input is empty.
           AuthLoginUtil.getInstance().checkIsLogin(context, new AuthLoginUtil.OnLoginListener() {
               @Override
               public void onSuccess() {
                   // Trimming means input made only of spaces passes the button's non-empty check
                   // but is rejected here with the empty-code message.
                   String code = codeInput.getText().toString().trim();
                   if(TextUtils.isEmpty(code)) {
                       T.show(Benefit_redemption_Activity.this.context, "请您输入兑换码");
                       return;
                   }
                   if(!CommonUtil.isValidCode(code)) {
                       T.show(Benefit_redemption_Activity.this.context, "兑换码错误");
                       return;
                   }
                   requestExchange(code);

               }

               @Override
               public void onFailure(String ex) {
                   AuthLoginUtil.getInstance()
                           .login(Benefit_redemption_Activity.this.context, false);

               }
           });
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_benefit_redemption);
        initViews();
    }


    private void initViews() {
        codeInput = (EditText) findViewById(R.id.et_benefit_code);
        questionTwoView = (TextView) findViewById(R.id.tv_question_two);
        questionOneView = (TextView) findViewById(R.id.tv_question_one);
        exchangeButton = (TextView) findViewById(R.id.tv_ok);
        titleLeftImage = (ImageView) findViewById(com.jisheng.yxq.R.id.iv_titleLeft);
        titleNameView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleName);
        titleRightView = (TextView) findViewById(com.jisheng.yxq.R.id.tv_titleRight);
        titleRightView.setText("兑换记录");
        titleRightView.setVisibility(View.VISIBLE);
        titleNameView.setText("福利兑换码");
        // TextUtils.isEmpty treats both null and "" as empty, so a missing extra leaves the button
        // disabled.
        initialCode = getIntent().getStringExtra("code");
        if(!TextUtils.isEmpty(initialCode)){
            // The text watcher is added only later, so setting the text here does not fire it; the
            // button state therefore has to be set by hand in both branches.
            codeInput.setText(initialCode);
            exchangeButton.setBackgroundResource(R.drawable.benefit_bt_bg);
            exchangeButton.setEnabled(true);
        }
        else{
            exchangeButton.setBackgroundResource(R.drawable.benefit_bt_bg_empty);
            exchangeButton.setEnabled(false);
        }
        exchangeButton.setOnClickListener(this);
        titleRightView.setOnClickListener(this);
        titleLeftImage.setOnClickListener(this);
        // Html.fromHtml colors the "Q:" prefix red and the question text black.
        questionOneView.setText(Html.fromHtml("<font color=\"#FF6756\">Q:</font>" + "<font color=\"#000000\">  如何获取福利CDK兑换码?</font>"));
        questionTwoView.setText(Html.fromHtml("<font color=\"#FF6756\">Q:</font>&nbsp" + "<font color=\"#000000\">  游戏礼包，活动道具CDK能在这里兑换吗？</font>"));
        codeInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This uses the raw length, not a trimmed one, so a space alone enables the
                // button.
                if (s.length() != 0) {
                    exchangeButton.setBackgroundResource(R.drawable.benefit_bt_bg);
                    exchangeButton.setEnabled(true);
                } else {
                    exchangeButton.setBackgroundResource(R.drawable.benefit_bt_bg_empty);
                    exchangeButton.setEnabled(false);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void setStatusBarColor() {
        StatusBarUtils.setTransparent(Benefit_redemption_Activity.this);
        StatusBarUtils.setLightMode(this, true);
    }

    /**
     * No code extra is passed here, so the screen opens with an empty input and a disabled button.
     */
    public static void startActivity(Context context) {
        context.startActivity(new Intent(context, Benefit_redemption_Activity.class));
    }

    private void requestExchange(String code) {
        // The request body is the bean serialized to JSON with Gson, and the callback gets the
        // auth key from the same params object.
        VipExchangeRequestBean requestBean = new VipExchangeRequestBean(code);
        HttpParamsBuild paramsBuild = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<OptStatusBean> callback = new HttpCallbackDecode<OptStatusBean>(
                context, paramsBuild.getAuthkey()) {


            @Override
            public void onDataSuccess(OptStatusBean data, String content, String userInfo) {
                // Only status 1 counts as success. The dialog shows the returned content, and its
                // callback clears the input, which through the text watcher disables the button
                // again. Any other status shows the wrong-code toast.
                if(data.getStatus() == 1){
                    Benefit_redemption_Dialog benefit_redemption_dialog = new Benefit_redemption_Dialog();
                    benefit_redemption_dialog.showDialog(Benefit_redemption_Activity.this.context, data.getContent(), () -> codeInput.setText(""));
                }else{
                    T.show(Benefit_redemption_Activity.this.context, "兑换码错误");
                }

            }


            @Override
            public void onDataSuccess(OptStatusBean data) {}

            @Override
            public void onFailure(String code, String msg) {
                L.log("兑换失败理由：",msg+"  "+code);

                L.log(Benefit_redemption_Activity.this.tag, "$code $msg");
                T.show(Benefit_redemption_Activity.this.context, msg);
            }
        };
        callback.setShowTs(true);
        // The loading indicator is shown and cannot be cancelled while the request is in flight.
        callback.setLoadingCancel(false);
        callback.setShowLoading(true);
        // The code is sent by POST to the path built by AppApi.buildUrl, and the result comes back
        // through the callback above.
        RxVolley.post(AppApi.buildUrl("user/vip/newExchange"),
                paramsBuild.getHttpParams(), callback);
    }
}
