package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean;
import com.quasanex.app.huov7.http.AppApi;

/**
 * First step of changing the bound phone: an SMS code to the bound number proves it is the
 * user's, then the binding screen takes the new number. Same screen as BindPhoneActivity.
 */
public class AuthPhoneActivity extends BindPhoneActivity {

    public static void start(Context context, String mobile) {
        Intent intent = new Intent(context, AuthPhoneActivity.class);
        // The key must match the one initView reads.
        intent.putExtra("mobile", mobile);
        context.startActivity(intent);
    }

    @Override
    void initView() {
        tvTitleName.setText("验证原手机号");
        // Prefilled and locked, so the code can only go to the number passed in.
        etPhone.setText(getIntent().getStringExtra("mobile"));
        etPhone.setEnabled(false);
        tvGetAuthCode.setText("获取验证码");
        btnBind.setText("下一步");
    }

    /** "2": verifying the bound number. */
    @Override
    String smsType() {
        return "2";
    }

    @Override
    void submit(String phone, String code) {
        // sms/verify only checks the code against the bound number. The new number is bound
        // afterwards in BindPhoneActivity.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new VerifySmsCodeRequestBean(phone, code)));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // The binding screen opens for the new number and this screen closes, so going
                // back skips the verification step.
                BindPhoneActivity.start(mContext);
                finish();
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("sms/verify"), build.getHttpParams(), callback);
    }
}
