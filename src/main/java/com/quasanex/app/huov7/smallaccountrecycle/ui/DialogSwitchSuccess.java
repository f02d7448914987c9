/*
 * Shows a success dialog that displays a gift code. Copy puts the code on the clipboard and shows
 * a confirmation, Check calls onCheck, and OK calls onConfirm. Neither listener button closes the
 * dialog, so the caller uses dismiss, while a tap outside closes it directly. As in the
 * confirmation dialog, each show replaces the one held before.
 */
package com.quasanex.app.huov7.smallaccountrecycle.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.game.sdk.log.T;

public class DialogSwitchSuccess {
    private Dialog dialog;

    public interface ConfirmDialogListener {
        void onConfirm();
        void onCheck();
    }

    public void showSuccessDialog(Context context, String giftCode,
                                  final ConfirmDialogListener listener) {
        // Dismisses the previously held dialog before the field is reused, so repeated calls never
        // stack two dialogs.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_switch_background_success, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        TextView tv_gift_code = (TextView) view.findViewById(R.id.tv_gift_code);
        TextView tv_check = (TextView) view.findViewById(R.id.tv_check);
        TextView tv_copy = (TextView) view.findViewById(R.id.tv_copy);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);

        tv_gift_code.setText(giftCode);

        tv_check.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onCheck();
            }
        });
        tv_copy.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // Copies the giftCode captured at show time, not whatever the text view might
                // later hold, and uses the clicked view's context.
                BaseAppUtil.copyToClipboard(v.getContext(), giftCode);
                T.show(v.getContext(), "复制成功");
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                listener.onConfirm();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // Matches the confirmation dialog's sizing: the screen width less 60dp, with a height that
        // wraps the content.
        p.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 60f);
        p.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
