/*
 * Builds a card listing one row per account and keeps the choice both in selectedId and in each
 * account's status flag. A tap on a free row marks it and recolors every row; a tap on a taken row
 * only shows a toast. Confirm refuses while nothing is picked, otherwise closes and reports the
 * id; cancel and a touch outside just close.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.game.sdk.log.T;
import com.quasanex.app.huov7.model.GiftAccount_grid_bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Lets the user pick the small account that takes a gift; an account that took it already
 * (is_get 1) cannot be picked. Confirm hands the picked account's id to the listener.
 */
public class DialogGiftGetAccount {
    private Dialog dialog;
    /**
     * -1 means nothing picked; it is reset on each show.
     */
    private int selectedId = -1;

    public void show(final Context context, final List<GiftAccount_grid_bean> accountList,
                     final ConfirmDialogListener listener) {
        dismiss();
        selectedId = -1;
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "选择领取小号"));
        final LinearLayout rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        final List<TextView> rowViews = new ArrayList<>();
        for (int i = 0; i < accountList.size(); i++) {
            final GiftAccount_grid_bean account = accountList.get(i);
            // Clears flags left from an earlier showing, so only this dialog's pick ends up
            // marked.
            account.setStatus(false);
            boolean took = account.isIs_get() == 1;
            final TextView row = DialogViews.text(context,
                    took ? account.getNickname() + "（已领取）" : account.getNickname(), 15,
                    took ? DialogViews.TEXT_GREY : DialogViews.TEXT_DARK);
            int pad = DialogViews.dp(context, 12);
            row.setPadding(pad, pad, pad, pad);
            row.setOnClickListener(v -> {
                if (account.isIs_get() == 1) {
                    T.show(context, "该小号已领取");
                    return;
                }
                for (int j = 0; j < accountList.size(); j++) {
                    // Compared by reference, so only the tapped object is chosen even if two
                    // accounts hold equal values.
                    boolean chosen = accountList.get(j) == account;
                    accountList.get(j).setStatus(chosen);
                    // rowViews.get(j) is the row of accountList.get(j), since rows were added in
                    // list order.
                    rowViews.get(j).setTextColor(chosen ? DialogViews.ACCENT
                            : accountList.get(j).isIs_get() == 1 ? DialogViews.TEXT_GREY : DialogViews.TEXT_DARK);
                }
                selectedId = account.getId();
            });
            rowViews.add(row);
            rows.addView(row);
        }
        ScrollView scroll = new ScrollView(context);
        scroll.addView(rows);
        card.addView(scroll, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        DialogViews.addButtons(card,
                DialogViews.button(context, "取消", false, v -> dismiss()),
                DialogViews.button(context, "确定", true, v -> {
                    if (selectedId == -1) {
                        T.show(context, "请选择小号");
                        return;
                    }
                    // Closes before reporting, so the listener can open another dialog.
                    dismiss();
                    listener.onSelected(selectedId);
                }));
        // 60 dp narrower than the screen: at density 3 on a 1080 px screen the card is 900 px
        // wide.
        dialog = DialogViews.show(context, card, 60);
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {
        void onSelected(int accountId);
    }
}
