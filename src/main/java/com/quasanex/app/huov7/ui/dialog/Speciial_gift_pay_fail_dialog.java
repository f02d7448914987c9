package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** The gift pack cannot be bought: type 1 because it was bought already, otherwise it is not offered to this user. */
public class Speciial_gift_pay_fail_dialog extends TipDialog {

    public void show(Context context) {
        // No type means 0, which gives the not-eligible message; only type 1 says the pack was
        // already bought.
        show(context, 0);
    }

    public void show(Context context, int type) {
        showTip(context, "无法购买", type == 1
                ? "您已购买过该礼包，每个账号仅限购买一次"
                : "您暂不符合该礼包的购买条件", null, null, "我知道了", null);
    }
}
