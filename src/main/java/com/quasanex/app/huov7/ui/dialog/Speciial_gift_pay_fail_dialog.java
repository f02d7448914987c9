package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** The gift pack cannot be bought: type 1 because it was bought already, otherwise it is not offered to this user. */
public class Speciial_gift_pay_fail_dialog {
    private Dialog dialog;

    public void show(Context context) {
        show(context, 0);
    }

    public void show(Context context, int type) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "无法购买"));
        card.addView(DialogViews.message(context, type == 1
                ? "您已购买过该礼包，每个账号仅限购买一次"
                : "您暂不符合该礼包的购买条件"));
        DialogViews.addButtons(card, DialogViews.button(context, "我知道了", true, v -> dismiss()));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
