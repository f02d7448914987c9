/*
 * Resets a forgotten password by email in two steps. The code button checks the typed address and
 * has VerifyCode send a code for it with email type "3". submit checks the address, code and new
 * password before posting them to user/password/findByEmail. Both steps check the address through
 * email(), which shows a toast and returns null on failure. Only a successful answer shows a toast
 * and closes the screen.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.EmailRequestBean;

/**
 * Sets a new password for a forgotten one: a code goes to the account's bound email address, and
 * the code with the new password is sent back. Opened from the log-in screen.
 */
public class FindPwdByEmailActivity extends ImmerseActivity {
    TextView tvTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    RelativeLayout huoSdkRlTitle;
    ImageView huoSdkIvUser;
    View viewLine;
    EditText huoSdkEtAccount;
    ImageView huoSdkIvPwd;
    View viewLine1;
    ImageView huoSdkImgShowPwd;
    EditText huoSdkEtPwd;
    ImageView huoSdkIvCode;
    View viewLine2;
    Button huoSdkBtnCode;
    EditText huoSdkEtCode;
    Button btnSubmit;

    public static void start(Context context) {
        context.startActivity(new Intent(context, FindPwdByEmailActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_pwd_by_email);
        // Must run before the setText calls below, which use the bound fields.
        ButterKnife.bind(this);
        tvTitleLeft.setText("返回");
        tvTitleName.setText("邮箱找回密码");
        tvTitleRight.setVisibility(View.GONE);
        // The account field holds the email address on this screen; its hints and labels are set
        // in code.
        huoSdkEtAccount.setHint("请输入绑定的邮箱");
        huoSdkEtPwd.setHint("请输入新密码");
        huoSdkEtCode.setHint("请输入验证码");
        huoSdkBtnCode.setText("获取验证码");
        btnSubmit.setText("提交");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_titleLeft:
                finish();
                break;
            case R.id.huo_sdk_img_show_pwd:
                UserNameRegisterActivityV1.showPassword(huoSdkImgShowPwd, huoSdkEtPwd);
                break;
            case R.id.huo_sdk_btn_code: {
                // email() has already shown a toast for an invalid address, and no code is
                // requested.
                String email = email();
                if (email != null) {
                    EmailRequestBean bean = new EmailRequestBean();
                    bean.setEmail(email);
                    bean.setEmailtype("3");
                    VerifyCode.send(this, "email/send", bean, huoSdkBtnCode);
                }
                break;
            }
            case R.id.btn_submit:
                submit();
                break;
        }
    }

    /** The address typed, or null (with a toast) when it is no email address. */
    private String email() {
        String email = huoSdkEtAccount.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            T.show(mContext, "请输入正确的邮箱");
            return null;
        }
        return email;
    }

    private void submit() {
        // Checks run in the order address, code, password; the first failure shows its toast and
        // stops.
        String email = email();
        if (email == null) {
            return;
        }
        String code = huoSdkEtCode.getText().toString().trim();
        // Trimmed, so spaces around the password are dropped before both the check and the
        // request.
        String pwd = huoSdkEtPwd.getText().toString().trim();
        if (code.isEmpty()) {
            T.show(mContext, "请输入验证码");
            return;
        }
        // Whole-string match of 6 to 16 ASCII letters or digits: "abc123" passes, while "abc12"
        // (five) and "abc_123" fail.
        if (!pwd.matches("[a-zA-Z0-9]{6,16}")) {
            T.show(mContext, "密码只能由6至16位英文或数字组成");
            return;
        }
        EmailRequestBean bean = new EmailRequestBean();
        bean.setEmail(email);
        bean.setCode(code);
        bean.setPassword(pwd);
        // The bean goes in as JSON, and the callback is given the same build's auth key.
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "密码已重置，请用新密码登录");
                finish();
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/password/findByEmail"), build.getHttpParams(), callback);
    }
}
