package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** Tells the user that the game activity's application was refused (or could not be checked). */
public class Apply_fail_dialog {
    private Dialog dialog;

    public void show(Context context) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "申请失败"));
        card.addView(DialogViews.message(context, "您暂不满足该活动的申请条件，请查看活动规则后再试"));
        DialogViews.addButtons(card, DialogViews.button(context, "我知道了", true, v -> dismiss()));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
