package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

/** The user has no small account of the game to take a gift with; the listener hears the button. */
public class DialogGiftGetNoAccount {
    private Dialog dialog;

    public void show(Context context, final View.OnClickListener listener) {
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "暂无可用小号"));
        card.addView(DialogViews.message(context, "您还没有该游戏的小号，请先进入游戏创建小号后再来领取"));
        DialogViews.addButtons(card, DialogViews.button(context, "我知道了", true, v -> {
            dismiss();
            if (listener != null) {
                listener.onClick(v);
            }
        }));
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
