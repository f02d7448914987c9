package com.quasanex.app.huov7.ui.dialog;

import android.content.Context;
import android.view.View;

/** The user has no small account of the game to take a gift with; the listener hears the button. */
public class DialogGiftGetNoAccount extends TipDialog {

    /**
     * Only an ok button; it closes the dialog, then hands the click to listener, which may be
     * null.
     */
    public void show(Context context, final View.OnClickListener listener) {
        showTip(context, "暂无可用小号", "您还没有该游戏的小号，请先进入游戏创建小号后再来领取", null, null, "我知道了", listener);
    }
}
