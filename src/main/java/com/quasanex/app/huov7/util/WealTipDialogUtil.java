/*
 * Builds the dialog's content tree from LinearLayouts and TextViews: a title, a prompt, the
 * selectable code, then a row with a close button and a copy button. One instance keeps at most
 * one dialog, in its field. show first dismisses any earlier dialog, and both buttons end by
 * dismissing, which clears the field. The window background is made transparent so the root's
 * white rounded background forms the dialog's shape, and the width is set from the screen width.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Tells the user the platform welfare was taken and shows the VIP exchange code it gave, with a
 * button that copies the code. The dialog's views are built in code.
 */
public class WealTipDialogUtil {
    private Dialog dialog;

    public void show(final Context context, final String exchangeCode) {
        // Calling show again replaces an open dialog instead of stacking a second one.
        dismiss();
        float density = context.getResources().getDisplayMetrics().density;
        // 20 dp of padding in pixels; half of it separates the text rows.
        int pad = Math.round(20 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(10 * density);
        root.setBackground(bg);

        TextView title = text(context, "领取成功", 17, Color.parseColor("#333333"));
        title.getPaint().setFakeBoldText(true);
        root.addView(title);
        TextView tip = text(context, "您的VIP兑换码", 14, Color.parseColor("#666666"));
        tip.setPadding(0, pad / 2, 0, 0);
        root.addView(tip);
        TextView code = text(context, exchangeCode, 18, Color.parseColor("#FF7A21"));
        code.setPadding(0, pad / 2, 0, pad);
        // Selectable text lets the code also be copied by long press, besides the copy button.
        code.setTextIsSelectable(true);
        root.addView(code);

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView close = text(context, "知道了", 15, Color.parseColor("#999999"));
        TextView copy = text(context, "复制兑换码", 15, Color.parseColor("#FF7A21"));
        // Width 0 with weight 1 splits the row evenly between the two buttons, each 40 dp tall.
        buttons.addView(close, new LinearLayout.LayoutParams(0, Math.round(40 * density), 1));
        buttons.addView(copy, new LinearLayout.LayoutParams(0, Math.round(40 * density), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));

        close.setOnClickListener(v -> dismiss());
        copy.setOnClickListener(v -> {
            ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
            // Puts the code on the clipboard as plain text, then confirms with a toast and closes
            // the dialog.
            clipboard.setPrimaryClip(ClipData.newPlainText("exchange code", exchangeCode));
            Toast.makeText(context, "兑换码已复制", Toast.LENGTH_SHORT).show();
            dismiss();
        });

        dialog = new Dialog(context);
        // Must come before setContentView, because Android rejects a window feature requested
        // after the content is set.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        // A transparent window background lets the root's rounded white drawable show as the
        // dialog's shape instead of the default frame.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        WindowManager.LayoutParams lp = window.getAttributes();
        // Leaves 30 dp on each side: on a 1080 px wide screen at density 3 the dialog is 1080 -
        // 180 = 900 px wide.
        lp.width = context.getResources().getDisplayMetrics().widthPixels - Math.round(60 * density);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * Nulls the field after dismissing, so a later call from a button or from show does nothing.
     */
    private void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
            dialog = null;
        }
    }

    /**
     * Makes a centred TextView with its size in sp, so the text follows the user's font scale.
     */
    private static TextView text(Context context, String value, int sp, int color) {
        TextView view = new TextView(context);
        view.setText(value);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }
}
