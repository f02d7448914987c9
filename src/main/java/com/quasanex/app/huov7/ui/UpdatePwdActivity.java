/*
 * Checks three password fields in order and posts the current and new password to
 * user/password/update, closing the screen once the server accepts. Each failed check shows one
 * toast and stops, so the user sees only the first problem.
 */
package com.quasanex.app.huov7.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.jisheng.yxq.R;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.base.ImmerseActivity;
import com.quasanex.app.huov7.http.AppApi;
import com.quasanex.app.huov7.model.UpdatePwdRequestBean;

/** Changes the logged-in user's password: the current one and the new one, typed twice. */
public class UpdatePwdActivity extends ImmerseActivity {
    private EditText etOldPwd;
    private EditText etNewPwd;
    private EditText etNewPwdConfirm;

    public static void start(Context context) {
        context.startActivity(new Intent(context, UpdatePwdActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_pwd);
        ((TextView) findViewById(R.id.tv_titleName)).setText("修改密码");
        etOldPwd = findViewById(R.id.et_old_pwd);
        etNewPwd = findViewById(R.id.et_new_pwd);
        etNewPwdConfirm = findViewById(R.id.et_new_pwd_confirm);
        findViewById(R.id.iv_titleLeft).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.btn_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    private void submit() {
        // Both values are trimmed, so spaces around them are neither checked nor sent.
        String oldPwd = etOldPwd.getText().toString().trim();
        String newPwd = etNewPwd.getText().toString().trim();
        // The current password is only checked for being non-empty; whether it is right is left to
        // the server.
        if (oldPwd.isEmpty()) {
            T.show(mContext, "请输入当前密码");
            return;
        }
        // Whole-string match of 6 to 16 ASCII letters or digits: "abc12" (five) and "abc_123"
        // (underscore) fail, "abc123" passes.
        if (!newPwd.matches("[a-zA-Z0-9]{6,16}")) {
            T.show(mContext, "密码只能由6至16位英文或数字组成");
            return;
        }
        // The confirmation is trimmed too, so "abc123 " confirms "abc123".
        if (!newPwd.equals(etNewPwdConfirm.getText().toString().trim())) {
            T.show(mContext, "两次输入的密码不一致");
            return;
        }
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(new UpdatePwdRequestBean(oldPwd, newPwd)));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(this, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(mContext, "修改成功");
                finish();
            }
        };
        callback.setLoadingCancel(false);
        RxVolley.post(AppApi.buildUrl("user/password/update"), build.getHttpParams(), callback);
    }
}
