/*
 * Checks account, password, confirmation and agreement in that order, then posts the account and
 * password to user/register/regUsername. On success it posts a sticky RegisterSuccess event, hands
 * the account, password and reply to LoginActivityV1.loggedIn and closes. onViewClicked routes the
 * screen's controls: two eye icons, three clear icons, submit, and three ways back.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.SdkConstant;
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

import org.greenrobot.eventbus.EventBus;

/**
 * Registration by account name and password, opened from the log-in screen. A registered user is
 * logged in at once, as after a log-in.
 */
public class UserNameRegisterActivityV1 extends ImmerseActivity {
    TextView tvTitleName;
    EditText huoSdkEtAccount;
    ImageView huoSdkImgShowPwd;
    EditText huoSdkEtPwd;
    ImageView huo_sdk_img_show_pwd_confirm;
    EditText huo_sdk_et_pwd_confirm;
    CheckBox cb_agree;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UserNameRegisterActivityV1.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_name_register_v1);
        // bind must follow setContentView, since it looks the views up in the inflated layout; the
        // title is set only after it.
        ButterKnife.bind(this);
        tvTitleName.setText("账号注册");
    }

    /**
     * Each listed id maps to one action; an id not listed falls through the switch and does
     * nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.huo_sdk_img_show_pwd:
                showPassword(huoSdkImgShowPwd, huoSdkEtPwd);
                break;
            case R.id.huo_sdk_img_show_pwd_confirm:
                showPassword(huo_sdk_img_show_pwd_confirm, huo_sdk_et_pwd_confirm);
                break;
            case R.id.iv_account_delete:
                huoSdkEtAccount.setText("");
                break;
            case R.id.iv_pwd_delete:
                huoSdkEtPwd.setText("");
                break;
            case R.id.iv_pwd_delete_confirm:
                huo_sdk_et_pwd_confirm.setText("");
                break;
            case R.id.btn_submit:
                register();
                break;
            case R.id.iv_back:
            case R.id.tv_return_login:
            case R.id.tv_mobile_regiter:
                // Back to the log-in screen, which opened this one.
                finish();
                break;
        }
    }

    /** Shows or hides a password; the eye icon is selected while it is shown. */
    static void showPassword(ImageView eye, EditText et) {
        // The icon's selected state is the single record of visibility: it is flipped first and
        // the input type then follows it.
        eye.setSelected(!eye.isSelected());
        // Visible uses the visible-password variation; hidden combines the text class with the
        // password variation, which draws dots.
        et.setInputType(eye.isSelected() ? InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                : InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        // Changing the input type can move the cursor, so it is put back at the end of the text.
        et.setSelection(et.getText().length());
    }

    private void register() {
        // final because the success callback passes both values on to loggedIn.
        final String account = huoSdkEtAccount.getText().toString().trim();
        final String pwd = huoSdkEtPwd.getText().toString().trim();
        // Account and password share one whole-string rule of 6 to 16 ASCII letters or digits, so
        // "user_01" is refused for its underscore.
        if (!account.matches("[a-zA-Z0-9]{6,16}")) {
            T.show(mContext, "账号只能由6至16位英文或数字组成");
            return;
        }
        if (!pwd.matches("[a-zA-Z0-9]{6,16}")) {
            T.show(mContext, "密码只能由6至16位英文或数字组成");
            return;
        }
        if (!pwd.equals(huo_sdk_et_pwd_confirm.getText().toString().trim())) {
            T.show(mContext, "两次输入的密码不一致");
            return;
        }
        // The agreement box is checked last, so a user with bad input hears about the input first.
        if (!cb_agree.isChecked()) {
            T.show(mContext, "请先阅读并同意用户协议");
            return;
        }
        // The body is a LoginRequestBean, the same shape as a log-in, carrying the trimmed account
        // and password.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new LoginRequestBean(account, pwd)));
        HttpCallbackDecode<LoginResultBean> callback = new HttpCallbackDecode<LoginResultBean>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(LoginResultBean data) {
                T.show(mContext, "注册成功");
                // Sticky, so a subscriber that registers after this post still receives the last
                // RegisterSuccess.
                EventBus.getDefault().postSticky(SdkConstant.RegisterSuccess);
                // Logs in with the values just typed and the register reply, before the screen
                // closes.
                LoginActivityV1.loggedIn(mContext, account, pwd, data);
                finish();
            }
        };
        callback.setLoadingCancel(false);
        callback.setLoadMsg("注册中...");
        RxVolley.post(AppApi.buildUrl("user/register/regUsername"), build.getHttpParams(), callback);
    }
}
