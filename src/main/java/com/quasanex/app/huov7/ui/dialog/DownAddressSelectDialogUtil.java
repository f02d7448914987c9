/*
 * Builds a card with a title, one button per download address (labelled from 1) and a cancel
 * button, and shows it as a dialog. Tapping an address closes the dialog first, then hands that
 * address's url to the listener.
 */
package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.quasanex.app.huov7.model.GameDownResult;

import java.util.List;

/** A game has several download addresses: the user picks one, and the listener gets its url. */
public class DownAddressSelectDialogUtil {

    public static void showDialog(Context context, List<GameDownResult.ListBean> list,
                                  final SelectAddressListener listener) {
        LinearLayout card = DialogViews.card(context);
        card.addView(DialogViews.title(context, "选择下载地址"));
        final Dialog[] dialog = new Dialog[1];
        for (int i = 0; i < list.size(); i++) {
            final String url = list.get(i).getUrl();
            TextView row = DialogViews.button(context, "下载地址" + (i + 1), true, v -> {
                dialog[0].dismiss();
                listener.onSelect(url);
            });
            card.addView(row);
        }
        DialogViews.addButtons(card, DialogViews.button(context, "取消", false, v -> dialog[0].dismiss()));
        dialog[0] = DialogViews.show(context, card, 70);
    }

    public interface SelectAddressListener {
        void onSelect(String url);
    }
}
