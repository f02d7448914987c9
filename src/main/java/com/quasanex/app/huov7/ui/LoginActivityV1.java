/*
 * Collects an account and password, posts them to user/login, and on success records the session
 * through loggedIn. loggedIn is static and package-visible, so other screens in this package can
 * record a log-in the same way. The screen subscribes to String events and finishes on
 * LOGIN_SUCCESS. It sets loggedIn first, so onDestroy can tell a finished log-in from a cancelled
 * one.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.SdkConstant;
import com.game.sdk.db.impl.UserLoginInfodao;
import com.game.sdk.domain.UserInfo;
import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.LoginRequestBean;
import com.quasanex.app.huov7.model.LoginResultBean;
import com.quasanex.app.huov7.model.PersonalCenterUpdateEvent;
import com.quasanex.app.huov7.video.model.LoginCancelEvent;
import com.welvivex.control.LoginControl;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Log-in by account and password (where one-tap sign-in is not to be had). On success LoginControl
 * keeps the user and LOGIN_SUCCESS is posted; the screen closes on LOGIN_SUCCESS, also when a
 * registration opened from here logs the user in. Closed without a log-in, it posts LoginCancelEvent.
 */
public class LoginActivityV1 extends ImmerseActivity implements View.OnClickListener {
    /** Posted (sticky) on the EventBus once a user is logged in. */
    public static final String LOGIN_SUCCESS = "login_success";

    private EditText etAccount;
    private EditText etPwd;
    /**
     * Set only by onLoginSuccess; onDestroy posts LoginCancelEvent only while it is false.
     */
    private boolean loggedIn;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivityV1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_v1);
        ((TextView) findViewById(R.id.tv_titleName)).setText("账号登录");
        etAccount = findViewById(R.id.huo_sdk_et_account);
        etPwd = findViewById(R.id.huo_sdk_et_pwd);
        // All four views share this activity as their click listener, and onClick tells them apart
        // by id.
        for (int id : new int[]{R.id.iv_titleLeft, R.id.btn_login, R.id.tv_register, R.id.tv_forget_pwd}) {
            findViewById(id).setOnClickListener(this);
        }
        // The last account used on this device is filled in.
        UserInfo last = UserLoginInfodao.getInstance(this).getLastUser();
        if (last != null) {
            etAccount.setText(last.username);
            etPwd.setText(last.password);
        }
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_titleLeft) {
            finish();
        } else if (id == R.id.btn_login) {
            login();
        } else if (id == R.id.tv_register) {
            UserNameRegisterActivityV1.start(this);
        } else if (id == R.id.tv_forget_pwd) {
            FindPwdByEmailActivity.start(this);
        }
    }

    private void login() {
        final String account = etAccount.getText().toString().trim();
        final String pwd = etPwd.getText().toString().trim();
        // Both values were trimmed, so an entry of only spaces counts as empty.
        if (TextUtils.isEmpty(account) || TextUtils.isEmpty(pwd)) {
            T.show(mContext, "请输入账号和密码");
            return;
        }
        // The callback is given the same build's auth key as the request parameters.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new LoginRequestBean(account, pwd)));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                // loggedIn posts LOGIN_SUCCESS, which this screen also receives and closes on.
                loggedIn(mContext, account, pwd, data);
                T.show(mContext, "登录成功");
            }
        };
        callback.setLoadingCancel(false);
        callback.setLoadMsg("登录中...");
        RxVolley.post(AppApi.buildUrl("user/login"), build.getHttpParams(), callback);
    }

    /** Keeps the answer of a log-in or registration and tells the app that the user is logged in. */
    static void loggedIn(Context context, String account, String pwd, LoginResultBean data) {
        // mem_id comes as a string; Integer.parseInt throws NumberFormatException when it is null
        // or not a decimal int, such as "12a".
        LoginControl.saveUid(Integer.parseInt(data.getMem_id()));
        LoginControl.saveToken(data.getUser_token());
        SdkConstant.isLogin = true;
        UserLoginInfodao.getInstance(context).saveUser(account, pwd);
        // Posted sticky, so EventBus keeps this latest String event for subscribers that ask for
        // sticky events later; PersonalCenterUpdateEvent is posted plain.
        EventBus.getDefault().postSticky(LOGIN_SUCCESS);
        EventBus.getDefault().post(new PersonalCenterUpdateEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginSuccess(String event) {
        if (LOGIN_SUCCESS.equals(event)) {
            loggedIn = true;
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        // isFinishing is false when the activity is torn down for a configuration change, so a
        // rotation posts no cancel event.
        if (isFinishing() && !loggedIn) {
            EventBus.getDefault().post(new LoginCancelEvent());
        }
        super.onDestroy();
    }
}
