package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** Downloads are set to Wi-Fi only and the device is on mobile data: offers the settings. */
public class Open4gDownHintDialog extends TipDialog {

    public void showDialog(Context context, final ConfirmDialogListener listener) {
        // Both buttons close the dialog, then call listener directly, so listener must not be
        // null.
        showTip(context, "提示", "您已设置仅在WiFi环境下下载游戏，当前为移动网络。如需使用移动网络下载，请前往设置关闭该选项。",
                "取消", v -> listener.cancel(), "去设置", v -> listener.onConfirm());
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }
}
