/*
 * Runs account cancellation as a chain on one screen. On open, checkBindMobile asks whether a
 * phone is bound and keeps its number in phone. sendCode requests a code for that number and, once
 * the server accepts, starts a 60-second lock kept in countdown and driven by tick. confirm sends
 * the typed code, and only its success calls cancelAccount. Each request builds its own
 * HttpParamsBuild and hands that build's key to its callback.
 */
package com.quasanex.app.huov7.accountCancellation.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.domain.BaseRequestBean;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.accountCancellation.model.VerifySmsCodeRequestBean;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.CheckMobileBean;
import com.quasanex.app.huov7.model.LogoutEvent;
import com.quasanex.app.huov7.model.SmsSendRequestBean;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;

/**
 * Account cancellation: an sms code sent to the bound phone proves the owner (sms/send, then
 * sms/verify), then user/cancellation closes the account and the app logs out.
 */
public class AccountOptActivity extends ImmerseActivity {
    TextView tv_bind_mobile;
    EditText et_verify_code;
    TextView tv_get_code;
    /**
     * Set only by checkBindMobile when the answer has status 1; sendCode and confirm both refuse
     * to run while it is empty.
     */
    private String phone;
    /**
     * Seconds left before another code may be asked for; 0 lets sendCode send.
     */
    private int countdown;
    /**
     * Bound to the main looper, so the delayed tick calls run on the UI thread and may touch
     * tv_get_code.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static void start(Context context) {
        context.startActivity(new Intent(context, AccountOptActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_account_opt);
        ((TextView) findViewById(R.id.tv_titleName)).setText("账号注销");
        findViewById(R.id.iv_titleLeft).setOnClickListener(v -> finish());
        tv_bind_mobile = findViewById(R.id.tv_bind_mobile);
        et_verify_code = findViewById(R.id.et_verify_code);
        tv_get_code = findViewById(R.id.tv_get_code);
        tv_get_code.setOnClickListener(v -> sendCode());
        findViewById(com.quasanex.app.huov7.R.id.tv_confirm).setOnClickListener(v -> confirm());
        // Called last, after tv_bind_mobile is found, because its answer writes into that view.
        checkBindMobile();
    }

    private void checkBindMobile() {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<CheckMobileBean> callback = new HttpCallbackDecode<CheckMobileBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(CheckMobileBean data) {
                // A null answer or any status other than 1 leaves phone unset, so both buttons
                // keep showing the binding hint.
                if (data != null && data.getStatus() == 1) {
                    // Kept whole for the later requests; only the shown text is masked, so
                    // 13812345678 shows as 138****5678, and a number that doesn't fit the 3-4-4
                    // digit pattern is shown unchanged.
                    phone = data.getMobile();
                    // the middle four digits hidden
                    tv_bind_mobile.setText("已绑定手机号：" + phone.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2"));
                } else {
                    tv_bind_mobile.setText("未绑定手机号，请先绑定手机号");
                }
            }
        };
        callback.setShowTs(true);
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("user/phone/isBindMobile"), build.getHttpParams(), callback);
    }

    private void sendCode() {
        if (TextUtils.isEmpty(phone)) {
            T.show(this, "请先绑定手机号");
            return;
        }
        // Taps while the lock runs are dropped, so no second code is requested.
        if (countdown > 0) {
            return;
        }
        SmsSendRequestBean bean = new SmsSendRequestBean();
        bean.setMobile(phone);
        bean.setSmstype("2");
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // The lock starts only after the server accepts the send; a failed send leaves
                // countdown at 0, so the user can tap again at once.
                countdown = 60;
                tick();
            }

            @Override
            public void onFailure(String code, String msg) {
                T.show(AccountOptActivity.this, "发送验证码失败 " + msg);
            }
        };
        callback.setShowLoading(false);
        RxVolley.post(AppApi.buildUrl("sms/send"), build.getHttpParams(), callback);
    }

    /** One second of the 60 before a new code may be asked for. */
    private void tick() {
        // With countdown at 60, the first call shows "60s" and drops it to 59. Each later second
        // shows one less, until the call after "1s" finds 0 and puts the button text back.
        if (countdown > 0) {
            tv_get_code.setText(countdown + "s");
            countdown--;
            handler.postDelayed(this::tick, 1000);
        } else {
            tv_get_code.setText("获取验证码");
        }
    }

    private void confirm() {
        // Trimmed, so a code typed with spaces around it is sent bare. The phone is checked first,
        // so an unbound account gets the binding hint before the empty-code hint.
        String code = et_verify_code.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            T.show(this, "请先绑定手机号");
            return;
        }
        if (TextUtils.isEmpty(code)) {
            T.show(this, "请输入验证码");
            return;
        }
        // The phone sent is the one checkBindMobile stored, not anything the user typed.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new VerifySmsCodeRequestBean(phone, code)));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // The account is closed only after the server accepts the code; a rejected code
                // ends the chain here.
                cancelAccount();
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.buildUrl("sms/verify"), build.getHttpParams(), callback);
    }

    private void cancelAccount() {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new BaseRequestBean()));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                // Logged out here as AccountManageFragment's logout does.
                LoginControl.clearLogin();
                SdkConstant.isLogin = false;
                // Posted sticky, so a subscriber that registers after this screen finishes still
                // receives the logout.
                EventBus.getDefault().postSticky(new LogoutEvent());
                T.show(AccountOptActivity.this, "账号已注销");
                finish();
            }
        };
        callback.setShowTs(true);
        RxVolley.post(AppApi.buildUrl("user/cancellation"), build.getHttpParams(), callback);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops any pending tick, so it can't run against this activity's views after it is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
    }
}
