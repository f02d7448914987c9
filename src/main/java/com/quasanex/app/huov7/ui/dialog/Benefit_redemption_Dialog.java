package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;

/** Shows what a redeemed benefit code gave; the listener runs once the dialog is closed. */
public class Benefit_redemption_Dialog {
    private Dialog dialog;

    public void showDialog(Context context, String content, final OnCloseListener listener) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "兑换成功"));
        card.addView(DialogViews.message(context, TextUtils.isEmpty(content) ? "奖励已发放到您的账户" : content));
        DialogViews.addButtons(card, DialogViews.button(context, "确定", true, v -> dismiss()));
        dialog = DialogViews.show(context, card, 70);
        dialog.setOnDismissListener(d -> {
            if (listener != null) {
                listener.onClose();
            }
        });
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface OnCloseListener {
        void onClose();
    }
}
