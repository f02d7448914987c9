package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;

/** A purchase went through: type 1 for half-price coupons, otherwise the gift pack's coupons. */
public class Speciial_gift_pay_success_dialog {
    private Dialog dialog;

    public void show(Context context) {
        show(context, 0);
    }

    public void show(Context context, int type) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "购买成功"));
        card.addView(DialogViews.message(context, type == 1
                ? "半价券已发放到您的账户，可在我的优惠券中查看"
                : "礼包内的优惠券已发放到您的账户，可在我的优惠券中查看"));
        DialogViews.addButtons(card, DialogViews.button(context, "我知道了", true, v -> dismiss()));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
