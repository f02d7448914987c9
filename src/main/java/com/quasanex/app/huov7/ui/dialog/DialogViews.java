package com.quasanex.app.huov7.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The shared dialogs' views, built in code: a white rounded card with a title, a message and a
 * row of buttons, in a dialog as wide as the screen less a margin.
 */
final class DialogViews {
    static final int TEXT_DARK = Color.parseColor("#333333");
    static final int TEXT_GREY = Color.parseColor("#666666");
    static final int ACCENT = Color.parseColor("#FF6A1F");

    private DialogViews() {
    }

    /** A dialog holding content, the screen width less marginDp wide, closed by a touch outside. */
    static Dialog show(Context context, View content, int marginDp) {
        Dialog dialog = new Dialog(context);
        // Must come before setContentView: once content is added, the window rejects a feature
        // request. The card draws its own title.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(content);
        Window window = dialog.getWindow();
        // A transparent window lets the card's rounded corners show instead of a square frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // For example, a 1080 px wide screen at density 3 with marginDp 70 gives 1080 - 210 = 870
        // px.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - dp(context, marginDp);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        return dialog;
    }

    /** The white rounded card, a vertical list. */
    static LinearLayout card(Context context) {
        LinearLayout card = new LinearLayout(context);
        card.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 10));
        card.setBackground(bg);
        int pad = dp(context, 20);
        // Less padding at the bottom, since the buttons there carry 12 dp padding of their own.
        card.setPadding(pad, pad, pad, dp(context, 8));
        return card;
    }

    static TextView title(Context context, CharSequence text) {
        TextView view = text(context, text, 17, TEXT_DARK);
        view.getPaint().setFakeBoldText(true);
        return view;
    }

    static TextView message(Context context, CharSequence text) {
        TextView view = text(context, text, 14, TEXT_GREY);
        view.setPadding(0, dp(context, 12), 0, dp(context, 12));
        // Adds 3 dp between lines; the multiplier 1 keeps the font's own line height.
        view.setLineSpacing(dp(context, 3), 1f);
        return view;
    }

    static TextView text(Context context, CharSequence text, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /** A button of the bottom row; the last one of a row is the main one. */
    static TextView button(Context context, CharSequence text, boolean main, View.OnClickListener onClick) {
        // Only the colour differs: accent for the main button, grey for the others.
        TextView view = text(context, text, 15, main ? ACCENT : TEXT_GREY);
        int pad = dp(context, 12);
        view.setPadding(pad, pad, pad, pad);
        view.setOnClickListener(onClick);
        return view;
    }

    /** The buttons side by side, sharing the width, under the card's content. */
    static void addButtons(LinearLayout card, TextView... buttons) {
        LinearLayout row = new LinearLayout(card.getContext());
        row.setOrientation(LinearLayout.HORIZONTAL);
        for (TextView button : buttons) {
            // Width 0 with weight 1 splits the row evenly by count, not by text length. For
            // example, two buttons take half the row each.
            row.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        }
        card.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    static int dp(Context context, float value) {
        // The cast truncates. For example, 1.5 dp at density 1.5 is 2.25 px, which becomes 2.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }
}
