package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Downloads are set to Wi-Fi only and the device is on mobile data: offers the settings. */
public class Open4gDownHintDialog {
    private Dialog dialog;

    public void showDialog(Context context, final ConfirmDialogListener listener) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "提示"));
        card.addView(DialogViews.message(context, "您已设置仅在WiFi环境下下载游戏，当前为移动网络。如需使用移动网络下载，请前往设置关闭该选项。"));
        DialogViews.addButtons(card,
                DialogViews.button(context, "取消", false, v -> {
                    dismiss();
                    listener.cancel();
                }),
                DialogViews.button(context, "去设置", true, v -> {
                    dismiss();
                    listener.onConfirm();
                }));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onConfirm();

        void cancel();
    }
}
