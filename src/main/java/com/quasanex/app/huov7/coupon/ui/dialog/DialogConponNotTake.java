/*
 * Shows a confirmation dialog with cancel and confirm buttons. Confirm calls the listener's
 * onConfirm() and then closes the dialog, while cancel or a tap outside closes it without telling
 * the listener.
 */
package com.quasanex.app.huov7.coupon.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class DialogConponNotTake{
    private Dialog dialog;

    /**
     * Closes any dialog from an earlier call before building a new one, so each instance has at
     * most one open.
     */
    public void show(final Context context,final ClickDownloadlisener listener) {
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_conpon_not_take, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        // This id comes from the com.jisheng.yxq R class, while the layout and tv_ok come from
        // com.quasanex.app.huov7.R.
        TextView tvCancel=view.findViewById(com.jisheng.yxq.R.id.tv_cancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
       TextView  tvOk=view.findViewById(R.id.tv_ok);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                   // The listener is called without a null check, so show() needs a non-null
                   // listener; it runs before dismiss(), while the dialog is still showing.
                   listener.onConfirm();
                dismiss();
            }
        });
        //自定义宽高
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params =
                window.getAttributes();
        // Width is the screen width minus 70 dp, and the height wraps the content.
        params.width =
                BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 70);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }
    /**
     * Does nothing until show() has created a dialog.
     */
    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ClickDownloadlisener {
        void onConfirm();
    }

}
