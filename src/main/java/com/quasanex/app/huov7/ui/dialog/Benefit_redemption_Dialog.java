package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.text.TextUtils;

/** Shows what a redeemed benefit code gave; the listener runs once the dialog is closed. */
public class Benefit_redemption_Dialog extends TipDialog {

    public void showDialog(Context context, String content, final OnCloseListener listener) {
        // Empty or null content falls back to a fixed text.
        showTip(context, "兑换成功", TextUtils.isEmpty(content) ? "奖励已发放到您的账户" : content, null, null, "确定", null)
                .setOnDismissListener(d -> {
                    // The listener is optional. It runs on every dismissal, by button or
                    // otherwise.
                    if (listener != null) {
                        listener.onClose();
                    }
                });
    }

    public interface OnCloseListener {
        void onClose();
    }
}
