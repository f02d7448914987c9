/*
 * Builds a card with the gift code in large accent text, which can also be selected by hand. Close
 * dismisses and then calls onClose; copy puts the code on the clipboard, shows a toast and
 * dismisses without calling onClose.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.game.sdk.log.T;

/** Shows the code of a gift just taken, with a button copying it; onClose (may be null) hears the close button. */
public class DialogGiftUtil_New {
    private Dialog dialog;

    public void show(final Context context, final String giftCode, final View.OnClickListener onClose) {
        // Closes a dialog still open from an earlier show, so two never stack.
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "领取成功"));
        TextView code = DialogViews.text(context, giftCode, 18, DialogViews.ACCENT);
        code.setTextIsSelectable(true);
        code.setPadding(0, DialogViews.dp(context, 14), 0, 0);
        card.addView(code);
        card.addView(DialogViews.message(context, "请复制礼包码，在游戏内兑换使用"));
        DialogViews.addButtons(card,
                DialogViews.button(context, "关闭", false, v -> {
                    dismiss();
                    if (onClose != null) {
                        onClose.onClick(v);
                    }
                }),
                DialogViews.button(context, "复制礼包码", true, v -> {
                    ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                    // The clip is labeled "giftCode" and holds the code as plain text.
                    clipboard.setPrimaryClip(ClipData.newPlainText("giftCode", giftCode));
                    T.show(context, "礼包码已复制");
                    dismiss();
                }));
        // 70 dp narrower than the screen: at density 3 a 1080 px screen gives an 870 px card.
        dialog = DialogViews.show(context, card, 70);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
