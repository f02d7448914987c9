/*
 * Lets the user bind an email address in two server steps. The first step checks the typed address
 * and asks "email/send" to mail a code; the code button is handed to VerifyCode along with the
 * request. The second step posts the address and the typed code to user/email/bindEmail and closes
 * the screen once that succeeds. Both steps check the address again when they are clicked, so a
 * code sent to one address can be submitted with another address typed afterwards.
 */
package com.quasanex.app.huov7.ui;

import android.os.Bundle;
import android.text.InputType;
import android.util.Patterns;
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
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.EmailRequestBean;

/** Binds an email address to the account with a code sent to it (the address finds a lost password). */
public class BindEmailActivity extends ImmerseActivity {
    ImageView ivTitleLeft;
    TextView tvTitleName;
    TextView tvTitleRight;
    EditText etEmail;
    EditText etAuthCode;
    TextView tvGetAuthCode;
    Button btnBind;
    LinearLayout activityBindPhone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.quasanex.app.huov7.R.layout.activity_bind_email);
        ButterKnife.bind(this);
        tvTitleName.setText("绑定邮箱");
        tvTitleRight.setVisibility(View.GONE);
        etEmail.setHint("请输入邮箱");
        // Gives the field the email keyboard; validity is still checked only by email().
        etEmail.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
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
                String email = email();
                // When the address fails the check, email() has already shown its toast, so
                // nothing is sent and nothing more is shown.
                if (email != null) {
                    EmailRequestBean bean = new EmailRequestBean();
                    bean.setEmail(email);
                    bean.setEmailtype("1");
                    VerifyCode.send(this, "email/send", bean, tvGetAuthCode);
                }
                break;
            }
            case R.id.btn_bind: {
                String email = email();
                String code = etAuthCode.getText().toString().trim();
                // The address is checked first. A bad address gives only the address toast, even
                // when the code field is also empty. Only a valid address with a non-empty code
                // reaches bind.
                if (email != null && code.isEmpty()) {
                    T.show(mContext, "请输入验证码");
                } else if (email != null) {
                    bind(email, code);
                }
                break;
            }
        }
    }

    /** The address typed, or null (with a toast) when it is no email address. */
    private String email() {
        String email = etEmail.getText().toString().trim();
        if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            T.show(mContext, "请输入正确的邮箱");
            return null;
        }
        return email;
    }

    /**
     * Called only after both inputs pass the checks in onClick; no other check on the code is made
     * here.
     */
    private void bind(String email, String code) {
        EmailRequestBean bean = new EmailRequestBean();
        bean.setEmail(email);
        bean.setCode(code);
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(bean));
        // The callback takes the auth key from the same build that produced the posted params.
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "绑定成功");
                // The screen closes only on success; anything else leaves the typed values in
                // place.
                finish();
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/email/bindEmail"), build.getHttpParams(), callback);
    }
}
