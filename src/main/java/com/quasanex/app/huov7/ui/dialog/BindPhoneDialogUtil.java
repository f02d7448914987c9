package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** Asks the user to bind a phone number first; confirm leads to the binding screen (the caller's onConfirm). */
public class BindPhoneDialogUtil extends TipDialog {

    /**
     * Each button calls one listener method. A null listener fails only when a button is pressed.
     */
    public void show(Context context, final Listener listener) {
        showTip(context, "温馨提示", "申请返利需要先绑定手机号，是否前往绑定？",
                "取消", v -> listener.cancel(), "去绑定", v -> listener.onConfirm());
    }

    public interface Listener {
        void onConfirm();

        void cancel();
    }
}
