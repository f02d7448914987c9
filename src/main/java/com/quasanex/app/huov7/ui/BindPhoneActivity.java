/*
 * Binds a phone number in two server steps. An SMS code is first requested through "sms/send" with
 * the type given by smsType(). The number and code are then posted to user/phone/bindMobile, and
 * on success the screen closes. The package-private hooks initView, smsType and submit let
 * AuthPhoneActivity reuse this screen: it relabels the views, asks for a type "2" code, and
 * submits to "sms/verify" instead. The number check and the code-empty check in onClick stay
 * shared by both screens.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.quasanex.app.huov7.model.UpdateMobileEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Binds a phone number to the account with an SMS code; on success UpdateMobileEvent carries the
 * new number to the account page.
 */
public class BindPhoneActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etPhone;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnBind;
    LinearLayout activityBindPhone;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BindPhoneActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_bind_phone);
        ButterKnife.bind(this);
        tvTitleRight.setVisibility(View.GONE);
        // Runs after the views are bound and the right title is hidden, so an override can relabel
        // and lock the same views.
        initView();
    }

    void initView() {
        tvTitleName.setText("绑定手机号");
        tvGetAuthCode.setText("获取验证码");
        btnBind.setText("绑定");
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_titleLeft:
            case R.id.tv_titleRight:
                finish();
                break;
            case R.id.tv_getAuthCode: {
                String phone = phone();
                if (phone != null) {
                    SmsSendRequestBean bean = new SmsSendRequestBean();
                    bean.setMobile(phone);
                    // Taken from the hook rather than fixed, so the subclass's SMS code is
                    // requested for its own purpose.
                    bean.setSmstype(smsType());
                    VerifyCode.send(this, "sms/send", bean, tvGetAuthCode);
                }
                break;
            }
            case R.id.btn_bind: {
                String phone = phone();
                String code = etAuthCode.getText().toString().trim();
                // A bad number shows only the number toast. A valid number with an empty code
                // shows the code toast. Only when both pass does submit run.
                if (phone != null && code.isEmpty()) {
                    T.show(mContext, "请输入验证码");
                } else if (phone != null) {
                    submit(phone, code);
                }
                break;
            }
        }
    }

    /** The number typed, or null (with a toast) when it is no phone number. */
    private String phone() {
        String phone = etPhone.getText().toString().trim();
        // Accepts exactly 11 digits, the first of them 1, after trimming. "13800138000" passes,
        // while "+8613800138000" or a 10-digit number is rejected.
        if (!phone.matches("1\\d{10}")) {
            T.show(mContext, "请输入正确的手机号");
            return null;
        }
        return phone;
    }

    /** What the SMS code is for: "1" binding a number. */
    String smsType() {
        return "1";
    }

    /**
     * phone is final because the success callback posts it in the event after the request returns.
     */
    void submit(final String phone, String code) {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new VerifySmsCodeRequestBean(phone, code)));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "绑定成功");
                EventBus.getDefault().post(new UpdateMobileEvent(phone));
                finish();
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/phone/bindMobile"), build.getHttpParams(), callback);
    }
}
