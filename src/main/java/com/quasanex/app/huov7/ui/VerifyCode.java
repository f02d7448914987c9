/*
 * Posts the given request bean to the given path; only when the server reports success does it
 * disable the button and count down on it, restoring its text afterwards. Callers pass their own
 * bean and button, so each account screen reuses the one helper.
 */
package com.quasanex.app.huov7.ui;

import android.app.Activity;
import android.os.CountDownTimer;
import android.widget.TextView;

import com.game.sdk.http.HttpCallbackDecode;
import com.game.sdk.http.HttpParamsBuild;
import com.game.sdk.log.T;
import com.game.sdk.util.GsonUtil;
import com.kymjs.rxvolley.RxVolley;
import com.quasanex.app.huov7.http.AppApi;

/** Sends a verification code (sms/send, email/send) for the account screens. */
final class VerifyCode {
    private VerifyCode() {
    }

    /** Asks path to send a code; once sent, the button counts down 60 s before it can ask again. */
    static void send(final Activity activity, String path, Object requestBean, final TextView button) {
        HttpParamsBuild build = new HttpParamsBuild(GsonUtil.getGson().toJson(requestBean));
        HttpCallbackDecode<Object> callback = new HttpCallbackDecode<Object>(activity, build.getAuthkey()) {
            @Override
            public void onDataSuccess(Object data) {
                T.show(activity, "验证码已发送");
                // The label is saved before the countdown replaces it, so onFinish can put it
                // back.
                final CharSequence text = button.getText();
                button.setEnabled(false);
                // 60000 ms in all, with a tick every 1000 ms.
                new CountDownTimer(60000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Whole seconds, truncated: 42700 ms left shows "42s".
                        button.setText(millisUntilFinished / 1000 + "s");
                    }

                    @Override
                    public void onFinish() {
                        button.setText(text);
                        // Re-enabled only here, so the button stays disabled for the whole minute.
                        button.setEnabled(true);
                    }
                }.start();
            }
        };
        callback.setLoadingCancel(false);
        callback.setLoadMsg("发送中...");
        RxVolley.post(AppApi.buildUrl(path), build.getHttpParams(), callback);
    }
}
