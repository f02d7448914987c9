/*
 * Shows a two-button dialog with close and continue buttons, forwards the choice to a
 * ButtonClickListener and then closes it. Each show first dismisses any dialog still held, then
 * builds a fresh one in the field that dismiss acts on.
 */
package com.quasanex.app.huov7.util;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;

public class DownloadTipDialogUtil {

    private Dialog dialog;
    public void show(Context context, final ButtonClickListener listener) {
        // Closes a dialog left from an earlier show, so this instance keeps only one open at a
        // time.
        dismiss();
        View view = LayoutInflater.from(context).inflate(R.layout.download_tip_dialog_layout, null);
        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);
        TextView tvClose = (TextView) view.findViewById(R.id.tv_close);
        TextView tvContinue = (TextView) view.findViewById(R.id.tv_continue);

        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null) {
                    // cancel runs only for the close button; a touch outside also closes the
                    // dialog but calls neither listener method.
                    listener.cancel();
                }
                dismiss();
            }
        });

        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(listener != null) {
                    listener.onConfirm();
                }
                dismiss();
            }
        });
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // Width is the screen width less 30 dp and height wraps the content, the same sizing the
        // other tip dialogs use.
        params.width = BaseAppUtil.getScreenWidth(context) - BaseAppUtil.dpToPx(context, 30.0F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if(dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ButtonClickListener {
        void onConfirm();

        void cancel();
    }
}
