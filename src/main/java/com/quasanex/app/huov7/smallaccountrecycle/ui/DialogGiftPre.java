/*
 * Shows a confirmation dialog asking whether to spend the given number of points on a one-time
 * benefit. Cancel or a tap outside closes it. OK only calls the listener and leaves the dialog
 * open, so the caller closes it through dismiss. Only one dialog is held at a time, because each
 * show first dismisses the previous one.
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

public class DialogGiftPre {
    private Dialog dialog;

    public interface ConfirmDialogListener {
        void onConfirm();
    }

    public void showConfirmDialog(String content, Context context,
                                  final ConfirmDialogListener listener) {
        // Closes any dialog still open from an earlier call before the field is overwritten, so an
        // old dialog is not left showing with no reference to close it.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_getgift_pre, null);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_content.setText("是否使用"+ content +"转游点兑换？\n每个福利只能兑换一次");
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tv_ok = (TextView) view.findViewById(R.id.tv_ok);
        TextView tv_cancel = (TextView) view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        tv_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dismiss();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The listener must not be null, since it is called on the OK tap without a check.
                listener.onConfirm();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams p = dialogWindow.getAttributes();
        // The width is the screen width less a 60dp margin. If 60dp is 180px on a 1080px-wide
        // screen, the dialog is 900px wide.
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
