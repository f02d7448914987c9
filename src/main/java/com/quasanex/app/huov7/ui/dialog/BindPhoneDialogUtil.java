package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Asks the user to bind a phone number first; confirm leads to the binding screen (the caller's onConfirm). */
public class BindPhoneDialogUtil {
    private Dialog dialog;

    public void show(Context context, final Listener listener) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "温馨提示"));
        card.addView(DialogViews.message(context, "申请返利需要先绑定手机号，是否前往绑定？"));
        DialogViews.addButtons(card,
                DialogViews.button(context, "取消", false, v -> {
                    dismiss();
                    listener.cancel();
                }),
                DialogViews.button(context, "去绑定", true, v -> {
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

    public interface Listener {
        void onConfirm();

        void cancel();
    }
}
