package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;

/** Tells the user that the game activity's application was refused (or could not be checked). */
public class Apply_fail_dialog extends TipDialog {

    /**
     * Only the confirm button, and no listener runs when it is pressed.
     */
    public void show(Context context) {
        showTip(context, "申请失败", "您暂不满足该活动的申请条件，请查看活动规则后再试", null, null, "我知道了", null);
    }
}
