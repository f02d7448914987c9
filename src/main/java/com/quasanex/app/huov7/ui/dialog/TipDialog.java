package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog of a title and a message over one or two buttons: cancel (left, when given) and ok.
 * A button closes the dialog, then runs its action (if any).
 */
public abstract class TipDialog {
    private Dialog dialog;

    Dialog showTip(Context context, String title, CharSequence message,
                   String cancel, View.OnClickListener onCancel, String ok, View.OnClickListener onOk) {
        // Closes the dialog this instance still shows, so repeated calls replace it rather than
        // stack.
        dismiss();
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, title));
        card.addView(DialogViews.message(context, message));
        TextView okButton = DialogViews.button(context, ok, true, closing(onOk));
        // A null cancel text leaves the ok button alone, spanning the whole row; onCancel is then
        // ignored.
        if (cancel == null) {
            DialogViews.addButtons(card, okButton);
        } else {
            DialogViews.addButtons(card, DialogViews.button(context, cancel, false, closing(onCancel)), okButton);
        }
        dialog = DialogViews.show(context, card, 70);
        return dialog;
    }

    /**
     * Dismissing before the action matters when the action calls showTip on this instance.
     * Dismissing afterwards would close the new dialog it just opened.
     */
    private View.OnClickListener closing(View.OnClickListener action) {
        return v -> {
            dismiss();
            if (action != null) {
                action.onClick(v);
            }
        };
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
