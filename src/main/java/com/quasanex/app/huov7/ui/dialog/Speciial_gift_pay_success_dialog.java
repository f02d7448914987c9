package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** A purchase went through: type 1 for half-price coupons, otherwise the gift pack's coupons. */
public class Speciial_gift_pay_success_dialog extends TipDialog {

    public void show(Context context) {
        // No type means 0, which gives the pack's coupons message; only type 1 speaks of
        // half-price coupons.
        show(context, 0);
    }

    public void show(Context context, int type) {
        showTip(context, "购买成功", type == 1
                ? "半价券已发放到您的账户，可在我的优惠券中查看"
                : "礼包内的优惠券已发放到您的账户，可在我的优惠券中查看", null, null, "我知道了", null);
    }
}
