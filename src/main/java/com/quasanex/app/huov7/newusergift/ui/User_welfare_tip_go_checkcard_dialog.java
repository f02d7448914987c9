/*
 * Shows a tip dialog with a cancel button and a go button. The go button opens MonthCardActivity
 * with argument 0 and closes the dialog; cancel or a tap outside only closes it. show first
 * dismisses any dialog this object already holds, so only the newest one stays open, and dismiss
 * is a no-op until show has created a dialog. The width is the screen width less 30 dp, and the
 * height wraps the content.
 */
package com.quasanex.app.huov7.newusergift.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.quasanex.app.huov7.R;
import com.quasanex.app.huov7.base.BaseAppUtil;
import com.quasanex.app.huov7.monthcard.ui.MonthCardActivity;
import com.quasanex.app.huov7.util.CommonUtil;

public class User_welfare_tip_go_checkcard_dialog {

    private Dialog dialog;

    public void show(final Context context) {
        dismiss();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_user_tip_welfare_go_checkcard, null);

        dialog = new Dialog(context, R.style.dialog_bg_style);
        dialog.setContentView(view);

        TextView mtvCancel = (TextView) view.findViewById(R.id.dialog_cancel);
        TextView mtvGo = (TextView) view.findViewById(R.id.dialog_check);

        mtvGo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps for which CommonUtil.isFastClick reports true do nothing, so a quick repeat
                // tap cannot launch the card screen a second time.
                if (!CommonUtil.isFastClick()) {
                    MonthCardActivity.launch(context, 0);
                    // The dialog is closed after the launch call, so the next screen starts from
                    // the same context captured by show.
                    dismiss();
                }
            }
        });

        mtvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        Window dialogWindow = dialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // For example, a 1080 px screen at density 3 gives a dialog 1080 - 90 = 990 px wide.
        lp.width = BaseAppUtil.getScreenWidth(context)
                - BaseAppUtil.dpToPx(context, 30.0F);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dialogWindow.setAttributes(lp);
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    public interface ConfirmDialogListener {

    }
}
